package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad library's AdRequest (no registry serves that library under the names the
 * app calls). It only carries the test devices that the app names.
 */
public final class AdRequest {
	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		/** Adds a test device. */
		public Builder b(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		/** Builds the request, as build() does. */
		public AdRequest a() {
			return build();
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
