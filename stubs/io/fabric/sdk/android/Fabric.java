package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting framework's entry point: it starts each kit it is given.
 */
public final class Fabric {
	private Fabric() {
	}

	public static void with(Context context, Kit... kits) {
		for (Kit kit : kits) {
			kit.onStart(context);
		}
	}
}
