package com.jaltezo.flashlight;

import android.view.View;

class MainHideTask implements Runnable {
	final MainActivity activity;
	MainHideTask(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// The loading view is hidden only after interstitialAd.show() has been called.
		activity.interstitialAd.show();
		activity.adLoadingView.setVisibility(View.GONE);
	}
}
