/*
 * Places each home-screen widget, taps its button and follows the click. The tap must start
 * AppService with the widget's action in the Action extra. The test then runs the service, which
 * broadcasts the action and stops itself, and MainActivity must open as a new task between 50 and
 * 150 ms later.
 */
package com.jaltezo.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;

import com.blue.free.flashlight.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTest {

	/** Places the widget, taps its button and lets AppService hand the click to the widget. */
	void tapOpensTheAppAfterTheAnimation(Class<? extends AppWidgetProvider> provider, int layout,
			String action) {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(provider, layout);
		widgets.getViewFor(id).findViewById(R.id.button).performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(AppService.class.getName(), service.getComponent().getClassName());
		assertEquals(action, service.getStringExtra("Action"));
		AppService appService = Robolectric.buildService(AppService.class, service).create()
				.startCommand(0, 1).get();
		assertTrue(shadowOf(appService).isStoppedBySelf());
		idle(50);
		// Nothing opens within 50 ms, because the widget's animation plays first.
		assertNull(shadowOf(app).peekNextStartedActivity());
		idle(100);
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The flags are exactly NEW_TASK, which a start from outside an activity needs.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
	}

	@Test
	public void widget1TapGoesThroughAppServiceToItsAnimationThatOpensTheApp() {
		tapOpensTheAppAfterTheAnimation(FlashLightAppWidget1.class, R.layout.appwidget_layout_1,
				"appwidget.button.click1");
	}

	@Test
	public void widget2TapGoesThroughAppServiceToItsAnimationThatOpensTheApp() {
		tapOpensTheAppAfterTheAnimation(FlashLightAppWidget2.class, R.layout.appwidget_layout_2,
				"appwidget.button.click2");
	}
}
