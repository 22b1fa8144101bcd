/*
 * A full-brightness screen, with the screen kept on, that starts a LoveView animation and attaches
 * an ExplosionView. playSound plays a click through a one-stream SoundPool. LoveClickListener is
 * given this activity, so it can use playSound and the package-private explosionView and
 * animButton.
 */
package com.jaltezo.flashlight;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.blue.free.flashlight.R;
import com.jaltezo.flashlight.view.ExplosionView;
import com.jaltezo.flashlight.view.LoveView;

public class LoveActivity extends Activity {
	
	private SoundPool soundPool;
	private int soundId;
	private LoveView loveView = null;
	ExplosionView explosionView = null;
	Button animButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		setContentView(R.layout.love_alyout);
		
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
		// Loading runs in the background, so a play call made before it finishes may stay silent.
		soundId = soundPool.load(this, R.raw.btnclick, 1);
		
		animButton = (Button)this.findViewById(R.id.anim_btn);
		explosionView = ExplosionView.attachTo(this);
		loveView = (LoveView)findViewById(R.id.love_view);
		loveView.setViewClick(new LoveClickListener(this));
		loveView.start();
	}
	
	public void playSound()
	{
		// A zero id means the load failed, and a null pool means onDestroy has run. The play
		// arguments are full volume on both channels, priority 1, no loop and normal rate.
		if(soundPool != null && soundId != 0)
		{
			soundPool.play(soundId, 1, 1, 1, 0, 1);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops LoveView's animation and frees the sound pool when the screen is destroyed.
		loveView.stop();
		soundPool.release();
		// Clearing the reference turns any later playSound call into a no-op.
		soundPool = null;
	}
	
	public void Back(View view)
	{
		finish();
	}
}
