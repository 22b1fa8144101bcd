package com.jaltezo.flashlight;

/**
 * Narrows the text until a touch is counted, then widens it, every 100 ms.
 */
class HelpTickTask implements Runnable {
	final HelpActivity activity;
	HelpTickTask(HelpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.touchCount == 0) {
			activity.narrowText();
		} else {
			activity.widenText();
		}
		activity.handler.postDelayed(activity.touchHintTask, 100);
	}
}
