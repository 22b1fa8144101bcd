/*
 * Frame layout that holds the floating hearts. start posts the spawn task on this view's handler,
 * and the task keeps reposting itself until stop removes it. The screen size is read once, at
 * construction, from the hosting activity's display. Taps on hearts arrive in onClick and go to
 * the listener set with setViewClick, if one is set.
 */
package com.jaltezo.flashlight.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.concurrent.LinkedBlockingQueue;

public class LoveView extends FrameLayout implements View.OnClickListener {

	LinkedBlockingQueue<Button> heartPool = new LinkedBlockingQueue<Button>();
	Handler handler = new Handler();
	Context context = null;
	Runnable spawnTask = new HeartSpawner(this);
	int screenWidth, screenHeight;

	public LoveView(Context context) {
		super(context);
		this.context = context;
		initScreenSize();
	}

	public LoveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initScreenSize();
	}

	private void initScreenSize() {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) getContext();
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	public void start() {
		handler.post(spawnTask);
	}
	public void stop() {
		handler.removeCallbacks(spawnTask);
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onViewClick(v);
		}
	}

	private ViewClickListener clickListener = null;

	public void setViewClick(ViewClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
