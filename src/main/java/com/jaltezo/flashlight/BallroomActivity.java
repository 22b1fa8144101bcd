/*
 * Runs two endless back-and-forth rotations about their centres on two image views, at full
 * brightness with the screen kept on. loadDrawables decodes six background and six image bitmaps
 * up front. The bitmap fields, scene and currentDuration are package-private, so
 * BallroomAnimListener (attached to the first rotation) and BallroomSeekListener can reach them
 * through the activity they are given. The add and cut buttons and the seek bar set the rotation
 * duration between 500 and 10000 ms, and onDestroy stops both animations and drops the bitmap
 * references.
 */
package com.jaltezo.flashlight;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blue.free.flashlight.R;

public class BallroomActivity extends Activity implements View.OnClickListener
{
	ImageView imageView = null;
	ImageView rotatingView = null;
	/**
	 * The six backgrounds and six images are filled by loadDrawables before any view is looked up,
	 * and set back to null in onDestroy.
	 */
	Drawable background1;
	Drawable background2;
	Drawable background3;
	Drawable background4;
	Drawable background5;
	Drawable background6;
	Drawable image1;
	Drawable image2;
	Drawable image3;
	Drawable image4;
	Drawable image5;
	Drawable image6;
	
	private Handler handler = new Handler();
	RotateAnimation rotateAnim1 = null;
	RotateAnimation rotateAnim2 = null;
	/**
	 * Starts at 1; it is package-private, so other classes in this package can read and change it.
	 */
	int scene = 1;
	int maxDuration = 10000;
	private int minDuration = 500;
	/**
	 * Starts at the slowest value, matching the 10000 ms both rotations are created with.
	 */
	int currentDuration = maxDuration;
	
	private SeekBar seekBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		setContentView(R.layout.ballroom_layout);
		loadDrawables();
		rotatingView = (ImageView) findViewById(R.id.view);
		imageView = (ImageView) findViewById(R.id.image);
		// Turns from 0 to 360 degrees about the view's own centre (0.5 of its width and height).
		// With INFINITE repeats in REVERSE mode, every second pass swings back from 360 to 0
		// instead of spinning one way, and the linear interpolator keeps the speed even. At 10000
		// ms, one sweep takes ten seconds.
		rotateAnim1 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim1.setRepeatCount(Animation.INFINITE);
		rotateAnim1.setRepeatMode(Animation.REVERSE);
		rotateAnim1.setInterpolator(new LinearInterpolator());
		rotateAnim1.setDuration(maxDuration);

		// Uses the same settings as rotateAnim1 but is a separate object, so each view runs its
		// own copy; only rotateAnim1 gets a listener.
		rotateAnim2 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim2.setRepeatCount(Animation.INFINITE);
		rotateAnim2.setRepeatMode(Animation.REVERSE);
		rotateAnim2.setInterpolator(new LinearInterpolator());
		rotateAnim2.setDuration(maxDuration);
		
		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.cut_btn).setOnClickListener(this);
		
		// The listener is attached before startAnimation so that it also sees the first start.
		rotateAnim1.setAnimationListener(new BallroomAnimListener(this));
		rotatingView.startAnimation(rotateAnim1);
		imageView.startAnimation(rotateAnim2);
		
		this.seekBar = (SeekBar) this.findViewById(R.id.seekbar);
		
		// Progress runs 0..9500, covering durations from 500 to 10000 ms.
		this.seekBar.setMax(this.maxDuration - this.minDuration);
		this.seekBar.setOnSeekBarChangeListener(new BallroomSeekListener(this));
	}
	/**
	 * Decodes all twelve bitmaps at once through BitmapFactory, and they stay referenced until
	 * onDestroy.
	 */
	private void loadDrawables()
	{
		background1 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg1));
		background2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg2));
		background3 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg3));
		background4 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg4));
		background5 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg5));
		background6 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_bg6));
		image1 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img1));
		image2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img2));
		image3 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img3));
		image4 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img4));
		image5 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img5));
		image6 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.ballroom_img6));
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the animations ends their infinite repeats before the bitmap references are
		// dropped.
		rotatingView.clearAnimation();
		imageView.clearAnimation();
		background1 = null;
		background2 = null;
		background3 = null;
		background4 = null;
		background5 = null;
		background6 = null;
		image1 = null;
		image2 = null;
		image3 = null;
		image4 = null;
		image5 = null;
		image6 = null;
	}
	@Override
	public void onClick(View v) {
		// Both buttons jump to an end of the range: add pairs the fastest 500 ms with progress
		// 9500, and cut pairs the slowest 10000 ms with progress 0.
		switch (v.getId()) {
			case R.id.add_btn:
				currentDuration = minDuration;
				seekBar.setProgress(seekBar.getMax());
				break;
			case R.id.cut_btn:
				currentDuration = maxDuration;
				seekBar.setProgress(0);
				break;
			
		}

	}
	
	public void Back(View view)
	{
		finish();
	}
}
