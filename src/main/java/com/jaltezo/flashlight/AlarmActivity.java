/*
 * Shows two coloured halves of the screen at full brightness with the screen kept on, loops a
 * sound through a MediaPlayer, and posts alarmTask on the main-thread handler after currentDelay
 * milliseconds. The colours and sound depend on the "style" intent extra. The add and cut buttons
 * and the seek bar work on currentDelay, which alarmTask and AlarmSeekListener can reach because
 * both are given this activity. onDestroy stops and releases the player and removes the pending
 * task.
 */
package com.jaltezo.flashlight;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.blue.free.flashlight.R;

import java.io.IOException;

public class AlarmActivity extends Activity implements View.OnClickListener{
	
	View topView = null;
	View bottomView = null;

	int maxDelay = 1000;
	private int minDelay = 100;
	/**
	 * Starts at the slowest value, 1000 ms, so the first run of alarmTask waits a full second.
	 */
	int currentDelay = maxDelay;
	
	Handler handler = new Handler();
	private SeekBar seekBar;
	
	private Button backButton = null;
	private FrameLayout.LayoutParams layoutParams = null;
	private float density = 0.0f;
	
	private MediaPlayer player = null;
	
	int topColor = 0xFF011EFF;
	int bottomColor = 0xFFFE0000;
	
	Runnable alarmTask = new AlarmBlinkTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		setContentView(R.layout.alarm_layout);
		density = getResources().getDisplayMetrics().density;
		topView = findViewById(R.id.top_view);
		bottomView = findViewById(R.id.bom_view);
		backButton = (Button)findViewById(R.id.back_btn);
		handler.postDelayed(alarmTask, currentDelay);
		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.cut_btn).setOnClickListener(this);
		this.seekBar = (SeekBar) this.findViewById(R.id.seekbar);
		
		// Any style other than MainActivity.SCREEN_STYLE gets white over red and the other sound.
		if(getIntent().hasExtra("style"))
		{
			if(getIntent().getIntExtra("style", MainActivity.SCREEN_STYLE) == MainActivity.SCREEN_STYLE)
			{
				topColor = 0xFF011EFF;
				bottomColor = 0xFFFE0000;
				player = MediaPlayer.create(this, R.raw.alarm);
			}
			else
			{
				topColor = Color.WHITE;
				bottomColor = Color.RED;
				player = MediaPlayer.create(this, R.raw.aid);
			}
		}
		topView.setBackgroundColor(topColor);
		bottomView.setBackgroundColor(bottomColor);
		
		player.setLooping(true);
		// MediaPlayer.create returns an already prepared player; stop moves it to the stopped
		// state, from which prepare must run again before start.
		try {
			player.stop();
			player.prepare();
			player.start();
		} catch (IOException e) {
			
		}
		
		// Progress runs 0..900, the span between the 100 ms and 1000 ms delays.
		seekBar.setMax(maxDelay - minDelay);
		seekBar.setOnSeekBarChangeListener(new AlarmSeekListener(this));
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			player.stop();
			player.release();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Removing alarmTask keeps it from running against a destroyed activity.
		handler.removeCallbacks(alarmTask);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}
	
	public void Back(View view)
	{
		finish();
	}

	@Override
	public void onClick(View v) {
		// Both buttons jump to an end of the range: add pairs the 100 ms delay with progress 900,
		// and cut pairs 1000 ms with progress 0.
		switch (v.getId()) {
			case R.id.add_btn:
				currentDelay = minDelay;
				seekBar.setProgress(seekBar.getMax());
				break;
			case R.id.cut_btn:
				currentDelay = maxDelay;
				seekBar.setProgress(0);
				break;
			
		}

	}
}
