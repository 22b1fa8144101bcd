/*
 * Turns the flash on, then starts the strobe schedule, in that order.
 */
package com.jaltezo.flashlight;

class MainInitTask implements Runnable {
	final MainActivity activity;
	MainInitTask(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.turnOnFlash();
		activity.scheduleStrobe();
	}
}
