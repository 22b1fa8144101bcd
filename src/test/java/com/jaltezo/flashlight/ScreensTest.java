/*
 * Opens each secondary screen under Robolectric and checks it through its package-private fields,
 * the background colours of its views and the main looper's clock. The screens covered are the
 * alarm screen in both styles, the help text, the ballroom spin, the rising hearts and the lit LED
 * screen.
 */
package com.jaltezo.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.SeekBar;

import com.blue.free.flashlight.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class ScreensTest extends AppTest {

	/** A phone knows its raw sounds; the host is told their length. */
	@Before
	public void describeSounds() {
		// Every sound reports a length of 100 s with no preparation delay, so MediaPlayer can
		// prepare and play on the host.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
	}

	static int color(View view) {
		// Throws ClassCastException unless the background is a plain ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	ActivityController<AlarmActivity> alarm(int style) {
		Intent intent = new Intent(app, AlarmActivity.class).putExtra("style", style);
		return Robolectric.buildActivity(AlarmActivity.class, intent).setup();
	}

	@Test
	public void alarmSwapsItsBandsOnTheDelayThatItsControlsSetAndLoopsItsSound() {
		ActivityController<AlarmActivity> controller = alarm(MainActivity.SCREEN_STYLE);
		AlarmActivity activity = controller.get();
		View top = activity.findViewById(R.id.top_view);
		// The top band swaps colour after the starting delay of about 1 s.
		assertEquals(0xFF011EFF, color(top));
		idle(1020);
		assertEquals(0xFFFE0000, color(top));
		SeekBar seekBar = activity.findViewById(R.id.seekbar);
		assertEquals(900, seekBar.getMax());
		seekBar.setProgress(300);
		// Progress 300 gives 700 ms, which fits delay = 1000 − progress; after add the delay reads
		// 100 ms with the bar at 900, and after cut it reads 1000 ms.
		assertEquals(700, activity.currentDelay);
		idle(1000);
		assertEquals(0xFF011EFF, color(top));
		activity.findViewById(R.id.add_btn).performClick();
		assertEquals(100, activity.currentDelay);
		assertEquals(900, seekBar.getProgress());
		activity.findViewById(R.id.cut_btn).performClick();
		assertEquals(1000, activity.currentDelay);
		MediaPlayer player = ReflectionHelpers.getField(activity, "player");
		assertTrue(player.isLooping());
		assertTrue(player.isPlaying());
		controller.destroy();
		// Destroying the screen releases the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void aidShowsWhiteAndRedBands() {
		AlarmActivity activity = alarm(MainActivity.AID_STYLE).get();
		assertEquals(Color.WHITE, color(activity.findViewById(R.id.top_view)));
		assertEquals(Color.RED, color(activity.findViewById(R.id.bom_view)));
	}

	static MotionEvent touch(int action) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0, 0, 0);
	}

	/** Holds a text button for longer than the 500 ms that start the repeat (the app reads the wall clock). */
	static void hold(View button, long millis) throws InterruptedException {
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		// The real sleep pushes the hold past 500 ms of wall clock before idle lets the step
		// repeat.
		Thread.sleep(510);
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE));
		idle(millis);
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
	}

	@Test
	public void helpTextGrowsAndShrinksWithinItsBoundsBlinksAndATapTogglesTheTouchView() throws Exception {
		ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
		HelpActivity activity = controller.get();
		idle(20);
		View text = activity.textView;
		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// One step is 20 dp in pixels, the width change the asserts allow for each repeat.
		float step = 20 * activity.getResources().getDisplayMetrics().density;
		hold(activity.findViewById(R.id.text_add_btn), 800);
		// Growing stops within one step of the screen width.
		assertTrue(text.getWidth() < screenWidth && text.getWidth() + step >= screenWidth);
		hold(activity.findViewById(R.id.text_cut_btn), 900);
		// Shrinking stops within one step above 7.5 steps, which is 150 dp.
		assertTrue(text.getWidth() > 7.5 * step && text.getWidth() - step <= 7.5 * step);
		// The text then blinks: it is gone about 300 ms later and shown again 1 s after that.
		idle(300);
		assertEquals(View.GONE, text.getVisibility());
		idle(1000);
		assertEquals(View.VISIBLE, text.getVisibility());
		View touchView = activity.findViewById(R.id.touch_view);
		// Each ACTION_DOWN on the activity toggles touch_view.
		activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(View.GONE, touchView.getVisibility());
		activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(View.VISIBLE, touchView.getVisibility());
		controller.pause().stop().destroy();
		// Tearing the screen down leaves no blink task waiting on its handler.
		assertFalse(activity.handler.hasCallbacks(activity.blinkTask));
	}

	@Test
	public void ballroomMovesToTheNextSceneOnEachRepeatAndItsSeekBarSetsBothSpins() {
		BallroomActivity activity = Robolectric.buildActivity(BallroomActivity.class).setup().get();
		SeekBar seekBar = activity.findViewById(R.id.seekbar);
		// Progress 9000 gives both spins 1000 ms.
		seekBar.setProgress(9000);
		assertEquals(1000, activity.rotateAnim1.getDuration());
		assertEquals(1000, activity.rotateAnim2.getDuration());
		// The scenes run 2 to 6 and then 1, so the sixth repeat brings back the first scene.
		Drawable[][] scenes = { { activity.background2, activity.image2 }, { activity.background3, activity.image3 },
				{ activity.background4, activity.image4 }, { activity.background5, activity.image5 },
				{ activity.background6, activity.image6 }, { activity.background1, activity.image1 } };
		// The host draws nothing, so the test asks the spin for its frames as drawing would.
		Transformation frame = new Transformation();
		for (Drawable[] scene : scenes) {
			int shown = activity.scene;
			// Waits for the scene to change, for up to 1100 ms, just over one 1000 ms turn.
			for (int waited = 0; activity.scene == shown && waited < 1100; waited += 15) {
				idle(15);
				// The scene changes on the spin's repeat, which happens as the animation is asked
				// for a frame.
				activity.rotateAnim1.getTransformation(SystemClock.uptimeMillis(), frame);
			}
			assertSame(scene[0], activity.rotatingView.getBackground());
			assertSame(scene[1], activity.imageView.getBackground());
		}
	}

	@Test
	public void loveReusesItsHeartsAndATappedHeartBurstsWithASound() {
		LoveActivity activity = Robolectric.buildActivity(LoveActivity.class).setup().get();
		ViewGroup love = activity.findViewById(R.id.love_view);
		Set<View> hearts = new HashSet<View>();
		// 60 spawns at 300 ms span 18 s; counting distinct child views shows that the hearts are
		// reused.
		for (int i = 0; i < 60; i++) {
			idle(300);
			for (int child = 0; child < love.getChildCount(); child++) {
				hearts.add(love.getChildAt(child));
			}
		}
		// 60 spawns, while about 17 hearts rise at once for their 5 s.
		assertTrue(hearts.size() + " hearts", hearts.size() < 25);
		View heart = love.getChildAt(0);
		heart.performClick();
		SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
		assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.btnclick));
		// The tapped heart plays the click sound and leaves its parent at once.
		assertSame(null, heart.getParent());
		idle(100);
		// The burst's button is invisible 100 ms later and gone by 1.2 s.
		assertEquals(View.INVISIBLE, activity.animButton.getVisibility());
		idle(1100);
		assertEquals(View.GONE, activity.animButton.getVisibility());
	}

	@Test
	public void ledScreenIsLitAndItsBackButtonClosesIt() {
		LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}
}
