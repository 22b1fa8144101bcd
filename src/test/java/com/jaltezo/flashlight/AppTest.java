package com.jaltezo.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: the host's application, its clock and what a phone would tell it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Application app = RuntimeEnvironment.getApplication();

	/** Frames come on the host's clock instead of moving it, so idle() ends while a view animates. */
	@Before
	public void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	/** The tracker keeps its first context in static fields, which outlive a test's application. */
	@After
	public void forgetTracker() {
		ReflectionHelpers.setStaticField(AnalyticsTracker.class, "instance", null);
		ReflectionHelpers.setStaticField(AnalyticsTracker.class, "tracker", null);
	}

	/** Runs the main looper for that long, in steps short enough for each frame to come on time. */
	static void idle(long millis) {
		for (long step; millis > 0; millis -= step) {
			step = Math.min(millis, 5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
		}
	}

	/** A phone with a camera flash, whose running task is the app's. */
	void giveFlash() {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MainActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** Starts the app as a tap on its icon does: the launcher intent of the manifest. */
	@SuppressWarnings("unchecked")
	<T extends Activity> ActivityController<T> launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<T> main = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(main, intent).setup();
	}

	/** The hits the analytics stand-in wrote to the log. */
	static List<String> hits() {
		List<String> hits = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			hits.add(item.msg);
		}
		return hits;
	}
}
