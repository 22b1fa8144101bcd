package com.jaltezo.flashlight;

/**
 * Narrows or widens the text, as the held square asks, every 100 ms.
 */
class HelpTickTask implements Runnable {
	final HelpActivity activity;
	HelpTickTask(HelpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.pressedButton == 0) {
			activity.narrowText();
		} else {
			activity.widenText();
		}
		activity.handler.postDelayed(activity.resizeTask, 100);
	}
}
