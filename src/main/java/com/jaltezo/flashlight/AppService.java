package com.jaltezo.flashlight;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The widgets' click target: broadcasts the click action from the "Action" extra, which the
 * matching widget's onReceive handles, then stops.
 */
public class AppService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		sendBroadcast(new Intent(intent.getStringExtra("Action")));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
