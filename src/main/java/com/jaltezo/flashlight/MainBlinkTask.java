/*
 * Drives the flash when the on/off button is selected: steady mode sets the flash once, while
 * strobe mode flips the screen flash view, copies that state to the flash and schedules the next
 * step.
 */
package com.jaltezo.flashlight;

class MainBlinkTask implements Runnable {
	final MainActivity activity;
	MainBlinkTask(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.onOffButton.isSelected()) {
			if (!activity.strobing) {
				activity.setFlashState(activity.onOffButton.isSelected());
			} else {//strobe mode
				activity.screenFlashView.setSelected(!activity.screenFlashView.isSelected());
				activity.setFlashState(activity.screenFlashView.isSelected());
				activity.scheduleStrobe();
				if (!activity.screenFlashView.isSelected()) {
					// At flash level 11, each off phase advances sosIndex, wrapping to 0 at
					// strobeDelays' length.
					if (activity.flashLevel == 11) {
						activity.sosIndex = (++activity.sosIndex) % activity.strobeDelays.length;
					}
				}
			}
		}
	}
}
