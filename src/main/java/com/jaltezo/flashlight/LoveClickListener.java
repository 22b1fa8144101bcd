/*
 * Handles a tap on a heart while the animation button is hidden. It plays a sound, sizes and
 * places that button over the tapped view's screen position, and removes the tapped view. After
 * 100 ms it starts a particle burst from the button.
 */
package com.jaltezo.flashlight;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jaltezo.flashlight.view.ViewClickListener;

class LoveClickListener implements ViewClickListener {
	final LoveActivity activity;
	
	LoveClickListener(LoveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onViewClick(View v) {
		if (activity.animButton.getVisibility() == View.VISIBLE) {
			return;
		}
		activity.playSound();
		// INVISIBLE, unlike GONE, still takes part in layout, so the button gets a real size for
		// the burst while staying unseen.
		activity.animButton.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.animButton.getLayoutParams();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int left = location[0], top = location[1];
		lp.width = v.getWidth();
		// The width is used for the height too, which makes the button square.
		lp.height = v.getWidth();
		lp.leftMargin = left;
		lp.topMargin = top;
		activity.animButton.setLayoutParams(lp);
		ViewGroup parent = (ViewGroup) v.getParent();
		parent.removeView(v);

		// burstFrom reads the button's laid-out size and bounds, which the new layout params only
		// set after a layout pass.
		new Handler().postDelayed(new LoveDelayTask(this), 100);
	}
}
