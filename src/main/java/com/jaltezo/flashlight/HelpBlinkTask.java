/*
 * Makes the help text blink: each run flips the text view's selected flag, shows or hides the view
 * to match, then reposts the activity's blink task after currentDelay.
 */
package com.jaltezo.flashlight;

import android.view.View;

class HelpBlinkTask implements Runnable {
	final HelpActivity activity;
	HelpBlinkTask(HelpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// The selected flag serves as the blink phase, so no separate counter is needed.
		activity.textView.setSelected(! activity.textView.isSelected());
		if (activity.textView.isSelected()) {
			activity.textView.setVisibility(View.VISIBLE);
		} else {
			activity.textView.setVisibility(View.GONE);
		}
		activity.handler.postDelayed(activity.blinkTask, activity.currentDelay);
	}
}
