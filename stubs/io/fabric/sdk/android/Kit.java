package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting framework's kit: a service that Fabric.with starts.
 */
public abstract class Kit {
	protected abstract void onStart(Context context);
}
