/*
 * After the base class handles an ad-loaded event, asks the main activity to show the ad through
 * showAdIfReady.
 */
package com.jaltezo.flashlight;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity activity;
	MainAdListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
    public void onAdLoaded() {
        super.onAdLoaded();
		activity.showAdIfReady();
    }
}
