package com.jaltezo.flashlight;

import android.app.Application;
import android.os.Build;

import com.crashlytics.android.Crashlytics;

/**
 * Runs once per process: starts the start-up task, logs an open event and starts crash reporting.
 */
public class FlashLightApp extends Application {
	
	/**
	 * MainActivity and HelpActivity load their ads only while this is true.
	 */
	public static boolean adsEnabled = true;
	
	@Override
	public void onCreate(){
		super.onCreate();
		FlashLightAppTask task = new FlashLightAppTask(this);
		task.execute();
		AnalyticsTracker tracker = AnalyticsTracker.getInstance(getApplicationContext());
		tracker.trackEvent("InApp", "Openapp");
		io.fabric.sdk.android.Fabric.with(this, new Crashlytics());
		// Ads are not loaded on these Android 5.1 devices
		if(Build.VERSION.SDK_INT == 22 && (Build.BRAND.toLowerCase().equals("xiaomi") ||   Build.DEVICE.toLowerCase().equals("a0001")||  Build.DEVICE.toLowerCase().equals("mako")))
		{
			// Stays false for the rest of the process; nothing here sets it back.
			adsEnabled = false;
		}
	}
	
}
