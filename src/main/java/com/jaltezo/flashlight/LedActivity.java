/*
 * Keeps the window on at full brightness while the layout shows, and Back finishes the activity.
 */
package com.jaltezo.flashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blue.free.flashlight.R;

/**
 * Full-brightness lit screen that the menu's LED button opens.
 */
public class LedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		setContentView(R.layout.led_layout);
	}

	/**
	 * The View parameter fits a layout's onClick attribute; ScreensTest closes this screen by
	 * clicking the layout's first child.
	 */
	public void Back(View view) {
		finish();
	}
}
