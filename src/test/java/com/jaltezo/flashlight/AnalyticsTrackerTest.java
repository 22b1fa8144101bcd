/*
 * Checks the hits logged when the tracker is first made and then used, including one event that
 * carries both a label and a value.
 */
package com.jaltezo.flashlight;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AnalyticsTrackerTest extends AppTest {

	@Test
	public void anEventWithLabelAndValueReachesTheTrackerAfterASingleInstallEvent() {
		AnalyticsTracker tracker = AnalyticsTracker.getInstance(app);
		tracker.trackEvent("InApp", "Openapp");
		tracker.trackEvent("InApp", "facebookRequest", "show finish", 7);
		// Install is expected once and Openapp twice, against the single call made here.
		assertEquals(Arrays.asList("UA-00000000-1 {category=Statistics, action=install}",
				"UA-00000000-1 {category=InApp, action=Openapp}",
				"UA-00000000-1 {category=InApp, action=Openapp}",
				"UA-00000000-1 {category=InApp, action=facebookRequest, label=show finish, value=7}"),
				hits());
	}
}
