/*
 * Launches the main screen under Robolectric and checks its torch, screen light, click sound,
 * popups, menu, interstitial ads, camera dialog and rating dialog. Torch state is read from the
 * activity's camera field, ad events from log lines tagged Ads, and analytics from hits(). Time
 * moves only through idle, so every delay is checked by stepping the main looper. giveFlash must
 * run before launch for the app to find a flash; without it the screen light comes on instead.
 */
package com.jaltezo.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.blue.free.flashlight.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTest {

	/**
	 * Reads the private camera field by name, so renaming that field breaks every test that uses
	 * this.
	 */
	static boolean torchOn(MainActivity activity) {
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
	}

	MainActivity launchMain() throws Exception {
		return this.<MainActivity>launch().get();
	}

	MainActivity launchWithFlash() throws Exception {
		giveFlash();
		return launchMain();
	}

	@Test
	public void startsWithTheScreenLightOnWithoutAFlash() throws Exception {
		MainActivity activity = launchMain();
		assertEquals("UA-00000000-1 {category=Statistics, action=install}", hits().get(0));
		assertEquals("UA-00000000-1 {category=InApp, action=Openapp}", hits().get(1));
		assertTrue(activity.findViewById(R.id.led).isSelected());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LedLayout).getVisibility());
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}

	@Test
	public void startsWithTheTorchOnWithAFlash() throws Exception {
		MainActivity activity = launchWithFlash();
		assertTrue(torchOn(activity));
		assertFalse(activity.findViewById(R.id.led).isSelected());
	}

	/**
	 * The torch changes about 300 ms after a tap: it is still on at 290 ms and off by 320 ms.
	 */
	@Test
	public void onOffTurnsTheTorchOffAndOn300msAfterEachTap() throws Exception {
		MainActivity activity = launchWithFlash();
		View onOff = activity.findViewById(R.id.on_off);
		onOff.performClick();
		idle(290);
		assertTrue(torchOn(activity));
		idle(30);
		assertFalse(torchOn(activity));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.anim_img).getVisibility());
		onOff.performClick();
		idle(320);
		assertTrue(torchOn(activity));
	}

	@Test
	public void sosStrobesOnTheDelayTableAndStopsWhenPressedAgain() throws Exception {
		MainActivity activity = launchWithFlash();
		View sos = activity.findViewById(R.id.sos_btn);
		sos.performClick();
		// The host's clock moves in frames, so each gap is read to within a few of them.
		long last = SystemClock.uptimeMillis();
		boolean on = true;
		// Each entry is the expected gap in ms between one torch change and the next, with the
		// first gap counted from the tap.
		for (int delay : new int[] { 500, 500, 500, 1000, 1000, 1000, 500, 500, 500, 500 }) {
			// Steps 5 ms at a time until the torch changes; the 2000 ms cap makes a stuck strobe
			// fail the next assert instead of looping forever.
			for (int waited = 0; torchOn(activity) == on && waited < 2000; waited += 5) {
				idle(5);
			}
			on = !on;
			// Each gap may be off by up to 30 ms.
			assertEquals(delay, SystemClock.uptimeMillis() - last, 30);
			last = SystemClock.uptimeMillis();
		}
		// After ten changes the torch is on again; the second press keeps it on, and it is still
		// on 5 s later, so the strobe has stopped.
		sos.performClick();
		assertTrue(torchOn(activity));
		idle(5000);
		assertTrue(torchOn(activity));
	}

	@Test
	public void ledAndLedCloseShowAndHideTheScreenLight() throws Exception {
		// The system's brightness runs 0..255: 102 is 40 %.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
		MainActivity activity = launchWithFlash();
		View ledLayout = activity.findViewById(R.id.LedLayout);
		activity.findViewById(R.id.led).performClick();
		assertEquals(View.VISIBLE, ledLayout.getVisibility());
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
		activity.findViewById(R.id.ledClose).performClick();
		assertEquals(View.GONE, ledLayout.getVisibility());
		// 102 / 255 = 0.4, so closing restores the stored level exactly.
		assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}

	@Test
	public void soundButtonTurnsTheClickSoundOffAndOn() throws Exception {
		MainActivity activity = launchMain();
		SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
		View sound = activity.findViewById(R.id.sound);
		assertTrue(sound.isSelected());
		// This click turns the sound off; clearing afterwards drops any sound that click played,
		// so the check below only sees the led click.
		sound.performClick();
		shadowOf(soundPool).clearPlayed();
		activity.findViewById(R.id.led).performClick();
		assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.btnclick));
		sound.performClick();
		assertTrue(sound.isSelected());
		// Nothing was cleared after the silent led click, so this sound comes from the sound
		// button's own click once sound is on again.
		assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.btnclick));
	}

	@Test
	public void screenSetPopupStoresTheCheckboxAndCloses() throws Exception {
		// Stored before launch, because launch decides whether the button shows, as the next test
		// checks.
		FlashlightPrefs.setScreenOpen(app, true);
		MainActivity activity = launchMain();
		View screenSet = activity.findViewById(R.id.screen_set_btn);
		assertEquals(View.VISIBLE, screenSet.getVisibility());
		screenSet.performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		CheckBox checkbox = popup.getContentView().findViewById(R.id.screen_checkbox);
		assertTrue(checkbox.isChecked());
		// One tap unchecks the box, stores false and dismisses the popup.
		checkbox.performClick();
		assertFalse(FlashlightPrefs.isScreenOpen(app));
		assertFalse(popup.isShowing());
	}

	@Test
	public void screenSetButtonIsHiddenUntilScreenOpenIsStored() throws Exception {
		MainActivity activity = launchMain();
		assertEquals(View.GONE, activity.findViewById(R.id.screen_set_btn).getVisibility());
	}

	@Test
	public void eachMenuButtonTurnsTheLightOffAndOpensItsScreen() throws Exception {
		MainActivity activity = launchWithFlash();
		activity.findViewById(R.id.other).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.other_bg).getVisibility());
		Dialog menu = ShadowDialog.getLatestDialog();
		int[] buttons = { R.id.led2, R.id.alarm, R.id.aid, R.id.help, R.id.ballroom, R.id.love };
		Class<?>[] screens = { LedActivity.class, AlarmActivity.class, AlarmActivity.class,
				HelpActivity.class, BallroomActivity.class, LoveActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// The torch is turned back on before each button, with 300 ms allowed for the delayed
			// toggle, so each press can be seen to turn it off.
			if (!torchOn(activity)) {
				activity.findViewById(R.id.on_off).performClick();
				idle(300);
			}
			menu.findViewById(buttons[i]).performClick();
			assertFalse(torchOn(activity));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The alarm and aid buttons both open AlarmActivity and differ only in the style
			// extra, 1 and 2.
			if (buttons[i] == R.id.alarm || buttons[i] == R.id.aid) {
				assertEquals(buttons[i] == R.id.alarm ? 1 : 2, started.getIntExtra("style", 0));
			}
		}
		menu.cancel();
		idle(20);
		assertEquals(View.GONE, activity.findViewById(R.id.other_bg).getVisibility());
	}

	@Implements(Camera.class)
	public static class BusyCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aCameraThatCannotBeOpenedShowsTheCameraDialogOnce() throws Exception {
		MainActivity activity = launchWithFlash();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.camera_useing), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(20);
		assertFalse(dialog.isShowing());
		View onOff = activity.findViewById(R.id.on_off);
		onOff.performClick();
		idle(300);
		onOff.performClick();
		idle(300);
		// The camera dialog came up only once in all, not again on either on_off tap.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_flash).getVisibility());
		assertEquals(1, Collections.frequency(hits(),
				"UA-00000000-1 {category=InApp, action=CameraAction, label=Camera not found!}"));
	}

	/**
	 * Counts the Ads log lines that end with the given text, whatever comes before it.
	 */
	static int adLogs(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			count += item.msg.endsWith(text) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void interstitialShowsWhenLoadedAndReloads5sAfterClosing() throws Exception {
		// A phone has been up for longer than the listener's 500 ms guard.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		giveFlash();
		ActivityController<MainActivity> controller = launch();
		// With the clock 1 s past boot, the ad loaded at launch is shown at once.
		assertEquals(1, adLogs("shown and closed"));
		// The value is the seconds since the activity started (the app reads the wall clock).
		String finish = "UA-00000000-1 {category=InApp, action=facebookRequest, label=show finish, value=0}";
		assertEquals(finish, hits().get(hits().size() - 1));
		// Just under 5 s after that show no new request has been made; by 5.1 s one has, and that
		// ad is shown as soon as it loads.
		idle(4900);
		assertEquals(1, adLogs("requested"));
		idle(200);
		assertEquals(2, adLogs("requested"));
		assertEquals(2, adLogs("shown and closed"));
		// The second show also carries value 0.
		assertEquals(2, Collections.frequency(hits(), finish));
		// One that loads while the screen is paused waits for the resume.
		controller.pause();
		// The third request loads while the screen is paused and is held back until a second after
		// the resume.
		idle(5100);
		assertEquals(3, adLogs("requested"));
		assertEquals(2, adLogs("shown and closed"));
		controller.resume();
		idle(1020);
		assertEquals(3, adLogs("shown and closed"));
	}

	@Test
	public void aLoadedInterstitialShowsASecondAfterResumeWhileTheAppIsOnTop() throws Exception {
		giveFlash();
		// Loaded within 500 ms of boot, the ad is kept for later.
		ActivityController<MainActivity> controller = launch();
		// Nothing is shown at launch; the pause and resume then put up ad_loading for about a
		// second before the kept ad is shown.
		assertEquals(0, adLogs("shown and closed"));
		controller.pause().resume();
		View loading = controller.get().findViewById(R.id.ad_loading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		idle(1020);
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(1, adLogs("shown and closed"));
	}

	@Test
	public void firstBackPressShowsTheRatingDialogWhoseRatingOpensTheStore() throws Exception {
		MainActivity activity = launchMain();
		// The first back press is consumed: it clears the first-launch flag and opens the rating
		// dialog instead of leaving the app.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(FlashlightPrefs.isFirstLaunch(app));
		Dialog rating = ShadowDialog.getLatestDialog();
		assertTrue(rating.isShowing());
		rating.findViewById(R.id.rating).performClick();
		assertFalse(rating.isShowing());
		Intent store = shadowOf(activity).getNextStartedActivity();
		// The rating button dismisses the dialog and opens the app's store page with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.blue.free.flashlight", store.getDataString());
	}
}
