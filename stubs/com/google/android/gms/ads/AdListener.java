package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener: every callback is empty until overridden.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
