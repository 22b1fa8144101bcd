/*
 * Reapplies the flash state so it matches the on/off button's current selected state.
 */
package com.jaltezo.flashlight;

class MainRefreshTask implements Runnable {
	final MainActivity activity;
	MainRefreshTask(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.setFlashState(activity.onOffButton.isSelected());
	}
}
