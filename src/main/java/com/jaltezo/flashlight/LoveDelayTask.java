/*
 * Runs once after the click delay and starts the particle burst over the love activity's animation
 * button.
 */
package com.jaltezo.flashlight;

class LoveDelayTask implements Runnable {
	final LoveClickListener clickListener;

	LoveDelayTask(LoveClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.activity.explosionView.burstFrom(clickListener.activity.animButton);
	}
}
