/*
 * Main screen of a flashlight app: it drives the camera LED in torch mode or, when the device
 * lacks a flash feature, lights the screen instead, and adds steady, strobe and SOS blinking,
 * click sounds, a menu of other light screens, and banner and interstitial ads. onCreate forces
 * full window brightness and keeps the screen on, then initialize opens the camera and switches
 * the light on right away. The on/off button goes through setFlashState, which calls turnOnFlash
 * or turnOffFlash. strobeRunnable reads the torchOn flag those two set to decide its next toggle,
 * and flashLevel with sosIndex picks each delay through scheduleStrobe. The resumed flag, kept by
 * the lifecycle callbacks, and a running-task check decide when an interstitial may show.
 */
package com.jaltezo.flashlight;

import java.util.List;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.blue.free.flashlight.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {
	private View ledView;
	private View ledLayout;
	private View ledCloseView;
	private Camera camera;
	private Parameters params;
	private SurfaceView preview;
	private SurfaceHolder surfaceHolder;
	/**
	 * toggleScreenLight uses this to put the window back near the user's level after the screen
	 * light goes off.
	 */
	private int originalBrightness = 255;
	private SoundPool soundPool;
	private boolean soundEnabled;
	private int clickSoundId;
	private View soundButton;
	private AdView adView = null;
	Button onOffButton;
	AlertDialog.Builder alertBuilder;
	/**
	 * 1 means steady light and 11 means the SOS pattern. Any other value strobes with 1200 - 100 *
	 * level ms between toggles, so levels 12 and above give no positive delay.
	 */
	int flashLevel = 1;
	/**
	 * True while a strobe or SOS cycle is active; strobeRunnable stops rescheduling itself once
	 * this is false.
	 */
	boolean strobing = false;
	ImageView otherBackground;
	private Handler handler = new Handler();
	InterstitialAd interstitialAd;
	View adLoadingView = null;
	/**
	 * Whether the light was last switched on, by LED or by screenFlashView. strobeRunnable toggles
	 * based on it, and setFlashState skips a repeated turn-on while it is true.
	 */
	private boolean torchOn = false;
	/**
	 * Set once in initialize; onAdClosed reports the seconds elapsed since then.
	 */
	private long lastAdTime = 0L;
	private AdRequest adRequest = null;
	private final String analyticsGroup = "InApp";
	private final String facebookEvent = "facebookRequest";
	private final String appPlayEvent = "AppPlayAction";
	private final String cameraEvent = "CameraAction";

	/**
	 * SOS delays in ms, one per toggle: three short, three long, three short. sosIndex walks
	 * through them in a cycle.
	 */
	int[] strobeDelays = { 500, 500, 500, 1000, 1000, 1000, 500, 500, 500 };
	int sosIndex = 0;
	private boolean firstLaunch = true;
	View screenFlashView = null;
	private boolean cameraErrorShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ad display is gated on this flag; onPause clears it and onResume sets it again.
		resumed = true;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LayoutParams lp = getWindow().getAttributes();
		// 1F is full brightness for this window only, overriding the system setting while the
		// activity is shown.
		lp.screenBrightness = 1F;
		getWindow().setAttributes(lp);
		setContentView(R.layout.activity_main);
		initViews();
		initialize();
	}

	private void initViews() {
		adView = (AdView) findViewById(R.id.adView);
		onOffButton = (Button) findViewById(R.id.on_off);
		ledView = findViewById(R.id.led);
		soundButton = findViewById(R.id.sound);
		ledLayout = findViewById(R.id.LedLayout);
		ledCloseView = findViewById(R.id.ledClose);
		preview = (SurfaceView) findViewById(R.id.preview);
		surfaceHolder = preview.getHolder();
		adLoadingView = findViewById(R.id.ad_loading);
		screenFlashView = findViewById(R.id.screen_flash);
		sosButton = findViewById(R.id.sos_btn);
		sosButton.setOnClickListener(this);
		findViewById(R.id.screen_set_btn).setOnClickListener(this);
		animImage = (ImageView) findViewById(R.id.anim_img);
		// The screen settings button appears only when the stored preference has the screen option
		// on.
		if (!FlashlightPrefs.isScreenOpen(this)) {
			findViewById(R.id.screen_set_btn).setVisibility(View.GONE);
		}
		otherBackground = (ImageView) findViewById(R.id.other_bg);
	}

	private void initialize() {
		try {
			// System brightness runs 0..255. If the setting is missing, originalBrightness stays 255.
			originalBrightness = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
		}
		// The camera is opened before setFlashState below, because turnOnFlash only drives the
		// torch when camera is already set.
		openCamera();
		onOffButton.setOnClickListener(this);
		onOffButton.setSelected(true);// 打开灯
		setFlashState(onOffButton.isSelected());
		findViewById(R.id.other).setOnClickListener(this);
		soundButton.setOnClickListener(this);
		ledView.setOnClickListener(this);
		ledCloseView.setOnClickListener(this);
		// One stream is enough, since only the click sound is played.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
		clickSoundId = soundPool.load(this, R.raw.btnclick, 1);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// This flips the sound button, so its initial selected state in the layout decides whether
		// sound starts enabled; enabling also plays the click.
		toggleSound();
		((AnimationDrawable) animImage.getBackground()).start();
		adRequest = new AdRequest.Builder()
				.addTestDevice("863E4ABFCFD4D233377DA5A173B21973")
				.addTestDevice("E5B4CA8C35ACF312360A03B077D0741F")
				.addTestDevice("484CB0708011BD444C4DC69C1FF8DE22")
				.addTestDevice("724C2EB78BA2BFD5728CF793430C6515")
				.addTestDevice("C52ED41545EAACB034054A74C2EBD5C9")
				.addTestDevice("7C0BEFC26B1C742A1EFE35B77B53F08B")
				.addTestDevice("8FB4C6929089412942609245ECFAEB53")
				.addTestDevice("BED1AA18628FDFB023B90F585D9A44EE").build();
		// Banner and interstitial ads are only requested when FlashLightApp.adsEnabled is set.
		if (FlashLightApp.adsEnabled) {
			adView.loadAd(adRequest);
		}
		interstitialAd = new InterstitialAd(MainActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
		interstitialAd.setAdListener(adListener);
		if (FlashLightApp.adsEnabled) {
			interstitialAd.loadAd(adRequest);
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, facebookEvent,
							"facebook ad is start request!");
		}
		lastAdTime = System.currentTimeMillis();
	}

	/**
	 * Shows the interstitial only when a camera is open, the app's task is on top and the activity
	 * is resumed. The loading view covers the one-second delay, and foreground is checked again
	 * before showing, since the user may have left in the meantime.
	 */
	final void showAdIfReady() {
		if (camera != null && isAppInForeground(getApplicationContext())
				&& resumed) {
			if (interstitialAd.isLoaded()) {
				adLoadingView.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (isAppInForeground(getApplicationContext())) {
							adLoadingView.setVisibility(View.GONE);
							interstitialAd.show();
						}
					}
				}, 1000);
			}
		}
	}

	private boolean isAppInForeground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		// Asks for only the top task and compares its top activity's package with this app's
		// package.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		ComponentName componentInfo = taskInfo.get(0).topActivity;
		String pkg = componentInfo.getPackageName();
		return !TextUtils.isEmpty(pkg) && pkg.equals(getPackageName());
	}

	/**
	 * With a flash, isOn is applied as a target state, and a repeated on is ignored while torchOn
	 * is set. Without a flash, isOn is not read: each call flips the screen light, so two calls
	 * with true leave it off.
	 */
	public void setFlashState(boolean isOn) {
		if (hasFlashlight()) {
			if (isOn) {
				if (!torchOn) {
					turnOnFlash();
					// Arms the strobe timer. At level 1 the runnable finds strobing false and just
					// exits, so nothing blinks.
					scheduleStrobe();
				}
			} else {
				// Cancels a pending toggle but leaves strobing set, so strobe or SOS resumes the
				// next time the light is turned on through here.
				turnOffFlash();
				handler.removeCallbacks(strobeRunnable);
			}
		} else {
			toggleScreenLight();
		}
	}

	/**
	 * Sets the flash mode to off only when the camera reports torch mode. With no camera, it hides
	 * the screen-flash view instead. torchOn is cleared even when setting the parameters fails.
	 */
	private void turnOffFlash() {
		if (camera != null) {
			try {
				params = camera.getParameters();
				if (params.getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
					params.setFlashMode(Parameters.FLASH_MODE_OFF);
					camera.setParameters(params);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			screenFlashView.setVisibility(View.GONE);
		}
		torchOn = false;
	}

	/**
	 * Does nothing without a flash feature or while a camera is already held. A failed open leaves
	 * camera null and shows the one-time error dialog.
	 */
	public void openCamera() {
		if (hasFlashlight()) {
			if (camera == null) {
				try {
					camera = Camera.open();
					Log.v("ObjectCode", "LedCamera:whyCamera="
							+ camera.hashCode());
				} catch (Exception e) {
					e.printStackTrace();
					showCameraError();
				}
			}
		}
	}

	/**
	 * With a camera, the preview is started on the surface before torch mode is set; preview
	 * failures are ignored and the torch is still tried. Without a camera, it tries to open one
	 * for later calls and lights screenFlashView unless the screen light is selected. torchOn
	 * becomes true in both branches.
	 */
	final void turnOnFlash() {
		if (camera != null) {
			screenFlashView.setVisibility(View.GONE);
			if (handler == null)
				surfaceHolder = preview.getHolder();
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			try {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			} catch (Exception ex) {

			}
			try {
				params = camera.getParameters();
				params.setFlashMode(Parameters.FLASH_MODE_TORCH);
				camera.setParameters(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			openCamera();
			if (!ledView.isSelected()) {
				screenFlashView.setVisibility(View.VISIBLE);
			}
		}
		torchOn = true;
	}

	/**
	 * Level 0 is taken as SOS and stored as 11. Example: setFlashLevel(0) sets flashLevel to 11
	 * and schedules with strobeDelays[sosIndex], while setFlashLevel(1) stops blinking and
	 * re-applies the on/off button state.
	 */
	public void setFlashLevel(int level) {
		if (level == 0) {
			level = 11;
		}
		flashLevel = level;
		if (flashLevel == 1) {
			strobing = false;
			handler.removeCallbacks(strobeRunnable);
			setFlashState(onOffButton.isSelected());
		} else {
			// If strobing is already on, only the new level is stored, and the next scheduleStrobe
			// call picks up its delay.
			if (!strobing) {
				strobing = true;
				scheduleStrobe();
			}
		}
	}

	public void scheduleStrobe() {
		// Removing first keeps at most one pending strobeRunnable on the handler.
		handler.removeCallbacks(strobeRunnable);
		if (flashLevel == 11) {
			handler.postDelayed(strobeRunnable, strobeDelays[sosIndex]);
		} else {
			// Example: level 5 gives 1200 - 500 = 700 ms between toggles, and level 2 gives 1000
			// ms.
			handler.postDelayed(strobeRunnable,
					(1200 - (flashLevel * 100)));
		}
	}

	Runnable strobeRunnable = new Runnable() {

		@Override
		public void run() {
			if (strobing) {
				// Each run toggles the light once, so one on-off blink spans two delays.
				if (torchOn) {
					turnOffFlash();
				} else {
					turnOnFlash();
					// Keeps the on/off button showing selected whenever the strobe lights up.
					if (onOffButton.isSelected() == false)
						onOffButton.setSelected(true);
				}
				if (flashLevel == 11) {
					// Pre-increment, then wrap. At index 8 the value becomes 9 % 9 = 0, which
					// restarts the SOS pattern.
					sosIndex = ++sosIndex % strobeDelays.length;
				}
				scheduleStrobe();
			} else {
				handler.removeCallbacks(this);
			}
		}
	};

	/**
	 * Hides the screen-flash view, then flips ledView. When turning on, it shows ledLayout at
	 * 100%. When turning off, it scales the saved 0..255 brightness to a percent with integer
	 * division, e.g. 128 * 100 / 255 = 50, which gives a window brightness of 0.5.
	 */
	public void toggleScreenLight() {
		screenFlashView.setVisibility(View.GONE);
		if (ledView.isSelected() == false) {
			ledView.setSelected(true);
			ledLayout.setVisibility(View.VISIBLE);
			setScreenBrightness(100);
		} else {
			ledView.setSelected(false);
			ledLayout.setVisibility(View.GONE);
			setScreenBrightness(originalBrightness * 100 / 255);
		}
	}

	/**
	 * The state lives in the sound button's selected flag and is mirrored into soundEnabled for
	 * playClick.
	 */
	public void toggleSound() {
		if (soundButton.isSelected()) {
			soundButton.setSelected(false);
			soundEnabled = false;
		} else {
			soundButton.setSelected(true);
			soundEnabled = true;
			soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
		}
	}

	public void playClick() {
		if (soundEnabled) {
			// soundPool is nulled in onDestroy, and a sound id of 0 is skipped.
			if (soundPool != null && clickSoundId != 0) {
				soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
			}
		}
	}

	/**
	 * Builds the dialog at most once per activity instance: cameraErrorShown is never cleared, and
	 * alertBuilder stays non-null until OK is pressed.
	 */
	public void showCameraError() {
		if (alertBuilder == null) {
			if (!cameraErrorShown) {
				cameraErrorShown = true;
				alertBuilder = new AlertDialog.Builder(this,
						AlertDialog.THEME_TRADITIONAL);
				alertBuilder.setMessage(R.string.camera_useing);
				alertBuilder.setTitle(R.string.dialog_title);
				alertBuilder.setCancelable(false);
				alertBuilder.setNegativeButton(android.R.string.ok,
						new Dialog.OnClickListener() {
							public void onClick(DialogInterface dialoginterface,
									int i) {
								dialoginterface.dismiss();
								alertBuilder = null;
							}
						});
				alertBuilder.show();
				AnalyticsTracker.getInstance(
						MainActivity.this.getApplicationContext())
						.trackEventWithLabel(analyticsGroup, cameraEvent,
								"Camera not found!");
			}
		}
	}

	/**
	 * value is a percent; for example, 100 gives 1.0 and 50 gives 0.5 window brightness.
	 */
	private void setScreenBrightness(int value) {
		LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = (float) value / 100;
		getWindow().setAttributes(lp);
	}

	public boolean hasFlashlight() {
		return getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * Set in onCreate and onResume and cleared in onPause; the ad code shows interstitials only
	 * while it is true.
	 */
	private boolean resumed = false;

	/**
	 * Values sent as the "style" extra to AlarmActivity by the alarm and aid menu entries.
	 */
	static final int SCREEN_STYLE = 1;
	static final int AID_STYLE = 2;
	private View sosButton = null;
	private ImageView animImage = null;

	/**
	 * Inflates a popup whose checkbox starts from the stored screen preference. Changes go to
	 * PopupSwitchListener, which also receives the window. The popup is focusable and anchored
	 * below the pressed button.
	 */
	private void showScreenSetPopup(View button) {
		View content = getLayoutInflater().inflate(
				R.layout.screen_set_pop_layout, null);
		final PopupWindow window = new PopupWindow(content,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		CheckBox screenCheckBox = (CheckBox) content.findViewById(R.id.screen_checkbox);
		screenCheckBox.setChecked(FlashlightPrefs.isScreenOpen(this));
		screenCheckBox.setOnCheckedChangeListener(new PopupSwitchListener(this, window));
		window.setTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(button);
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.on_off:
			// The selection flips at once and drives the icon animation, while the light follows
			// 300 ms later. The delayed task reads the selected flag when it runs, so it applies
			// the latest state after rapid taps.
			onOffButton.setSelected(!onOffButton.isSelected());
			playClick();
			handler.postDelayed(new Runnable() {
				public void run() {
					setFlashState(onOffButton.isSelected());
				}
			}, 300);
			// Any on/off tap restarts SOS from its first step.
			sosIndex = 0;
			if (onOffButton.isSelected()) {
				animImage.setVisibility(View.VISIBLE);
				((AnimationDrawable) animImage.getBackground()).start();
			} else {
				animImage.setVisibility(View.INVISIBLE);
				((AnimationDrawable) animImage.getBackground()).stop();
			}
			break;
		case R.id.sos_btn:
			// SOS on maps to level 0, which is stored as 11; SOS off returns to steady level 1.
			sosButton.setSelected(!sosButton.isSelected());
			if (sosButton.isSelected()) {
				setFlashLevel(0);
			} else {
				setFlashLevel(1);
			}
			break;

		// There is no break here: led plays the click and falls through, so both led and ledClose
		// toggle the screen light.
		case R.id.led:
			playClick();
		case R.id.ledClose:
			toggleScreenLight();
			break;
		case R.id.other:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"other function btn click");
			playClick();
			showOtherDialog();
			break;
		case R.id.sound:
			toggleSound();
			break;
		case R.id.screen_set_btn:
			showScreenSetPopup(view);
			break;
		// Each menu entry from here clears the on/off button, passes false to setFlashState and
		// resets sosIndex before opening another activity.
		case R.id.led2:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"led btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			startActivity(new Intent(this, LedActivity.class));
			break;
		case R.id.alarm:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"alarm btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			intent = new Intent(this, AlarmActivity.class);
			intent.putExtra("style", SCREEN_STYLE);
			startActivity(intent);
			break;
		case R.id.aid:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"aid btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			intent = new Intent(this, AlarmActivity.class);
			intent.putExtra("style", AID_STYLE);
			startActivity(intent);
			break;
		case R.id.help:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"help btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			startActivity(new Intent(this, HelpActivity.class));
			break;
		case R.id.ballroom:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"ballroom btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			startActivity(new Intent(this, BallroomActivity.class));
			break;
		case R.id.love:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"love btn click");
			onOffButton.setSelected(false);
			playClick();
			setFlashState(onOffButton.isSelected());
			sosIndex = 0;
			startActivity(new Intent(this, LoveActivity.class));
			break;
		case R.id.head:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"head click!");
			break;
		case R.id.dislike:
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"dislike click!");
			// finish followed by System.exit ends the whole process, not just this activity.
			finish();
			System.exit(0);
			break;
		case R.id.rating:
			// The rating button carries its dialog as a tag, set in showRatingDialog.
			Dialog theDialog = (Dialog) view.getTag();
			theDialog.dismiss();
			try {
				// When nothing can handle the market URI, startActivity throws, and a toast is
				// shown instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent gotoMarket = new Intent(
						Intent.ACTION_VIEW, uri);
				gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(gotoMarket);
			} catch (Exception e) {
				Toast.makeText(
						MainActivity.this.getApplicationContext(),
						MainActivity.this
								.getString(R.string.not_found_play),
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getApplicationContext())
					.trackEventWithLabel(analyticsGroup, appPlayEvent,
							"rating click!");
			break;
		}

	}

	private Dialog otherDialog = null;

	/**
	 * Built on the first call and reused afterwards. The dim background shows with each call and is
	 * hidden when the dialog is cancelled.
	 */
	private void showOtherDialog() {
		otherBackground.setVisibility(View.VISIBLE);
		if (otherDialog != null) {
			otherDialog.show();
		} else {
			otherDialog = new Dialog(this, R.style.dialog);
			View otherView = LayoutInflater.from(this).inflate(
					R.layout.other_layout, null);
			otherView.findViewById(R.id.led2).setOnClickListener(this);
			otherView.findViewById(R.id.alarm).setOnClickListener(this);
			otherView.findViewById(R.id.aid).setOnClickListener(this);
			otherView.findViewById(R.id.help).setOnClickListener(this);
			otherView.findViewById(R.id.ballroom).setOnClickListener(this);
			otherView.findViewById(R.id.love).setOnClickListener(this);
			otherDialog.setContentView(otherView);
			otherDialog.setCancelable(true);
			// Touches outside the dialog do not cancel it; the back key still does, and the cancel
			// listener then hides the dim background.
			otherDialog.setCanceledOnTouchOutside(false);
			otherDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					otherBackground.setVisibility(View.GONE);
				}
			});
			otherDialog.setOnShowListener(new DialogShowAnimListener(this,
					otherView));
			Window win = otherDialog.getWindow();
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			// Sized to the full display so the dialog covers the screen.
			win.setLayout(wm.getDefaultDisplay().getWidth(), wm
					.getDefaultDisplay().getHeight());
			win.setWindowAnimations(R.style.dialog_anim);
			otherDialog.show();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		ledLayout.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// Releases the camera before the process is ended.
		super.onBackPressed();
		if (camera != null) {
			camera.release();
		}
		camera = null;
		finish();
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On a first launch, the back key opens the rating dialog instead. Returning true without
		// calling super keeps this press from reaching onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& FlashlightPrefs.isFirstLaunch(this)) {
			showRatingDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showRatingDialog() {
		// The flag is cleared before showing, so the dialog appears once and the next back press
		// exits normally.
		FlashlightPrefs.markNotFirstLaunch(MainActivity.this);
		Dialog dialog = new Dialog(this, R.style.dialog);
		View ratingView = LayoutInflater.from(this).inflate(
				R.layout.play_dialog_layout, null);
		ratingView.findViewById(R.id.dislike).setOnClickListener(this);
		ratingView.findViewById(R.id.rating).setOnClickListener(this);
		ratingView.findViewById(R.id.rating).setTag(dialog);
		ratingView.findViewById(R.id.head).setOnClickListener(this);
		// Scales between 80% and 120% around the top-left corner, one second each way, repeating
		// forever in reverse. The animation is handed to the cancel listener.
		ScaleAnimation sa = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f);
		sa.setDuration(1000);
		sa.setRepeatCount(ScaleAnimation.INFINITE);
		sa.setRepeatMode(ScaleAnimation.REVERSE);
		dialog.setContentView(ratingView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogCancelAnimListener(this, sa));
		Window win = dialog.getWindow();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		win.setLayout(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay()
				.getHeight());
		win.setWindowAnimations(R.style.dialog_anim);
		dialog.show();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		// The camera may already have been released and nulled by onBackPressed.
		if (camera != null) {
			camera.release();
			camera = null;
		}
		handler.removeCallbacks(strobeRunnable);
		adView.destroy();
		((AnimationDrawable) animImage.getBackground()).stop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// If the light was on before stopping, it is reapplied after 500 ms. openCamera and
		// setFlashState(true) do nothing if the camera is still held and torchOn is still set.
		if (onOffButton.isSelected()) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					openCamera();
					if (onOffButton.isSelected()) {
						setFlashState(true);
					}
				}
			}, 500);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		resumed = true;
		showAdIfReady();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing resumed blocks interstitials while paused. The strobe timer is cancelled, but
		// strobing and torchOn keep their values.
		resumed = false;
		ledLayout.setVisibility(View.GONE);
		adView.pause();
		handler.removeCallbacks(strobeRunnable);
	}

	private AdListener adListener = new AdListener() {
		private long lastLoadTime = 0;

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			try {
				// Debounce: a second onAdLoaded within 500 ms of uptime is ignored.
				if (SystemClock.uptimeMillis() - lastLoadTime < 500) {
					return;
				}
				lastLoadTime = SystemClock.uptimeMillis();
				if (resumed && isAppInForeground(getApplicationContext()) && interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			} catch (Exception e) {

			}
		}

		@Override
		public void onAdFailedToLoad(int error) {
		}

		@Override
		public void onAdClosed() {
			// Requests the next interstitial 5 seconds after one closes.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					interstitialAd.loadAd(adRequest);
				}
			}, 5 * 1000);

			// Reports whole seconds since initialize set lastAdTime; for example, 90500 ms gives
			// 90.
			AnalyticsTracker.getInstance(getApplicationContext()).trackEvent(
					analyticsGroup, facebookEvent, "show finish",
					(int) ((System.currentTimeMillis() - lastAdTime) / 1000));
		}
	};

}
