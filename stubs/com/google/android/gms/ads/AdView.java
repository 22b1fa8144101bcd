package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad library's banner: an empty view that logs its requests and serves no ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner requested, " + request.testDevices.size() + " test devices");
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
