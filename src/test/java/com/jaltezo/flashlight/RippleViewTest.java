/*
 * Puts a RippleView that holds a Button into a plain activity at 200 × 100 px, and records its
 * click, long click and ripple callback in events. Every touch lands at (150, 50).
 */
package com.jaltezo.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.blue.free.flashlight.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.Robolectric;

public class RippleViewTest extends AppTest {
	final List<String> events = new ArrayList<String>();

	RippleView rippleView(AttributeSet attrs) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RippleView view = new RippleView(activity, attrs);
		view.addView(new Button(activity));
		activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
		// Lets layout run, so the view has its size before the ripple reads it.
		idle(20);
		view.setRippleCallback(ripple -> events.add("ripple"));
		view.setOnClickListener(v -> events.add("click"));
		view.setOnLongClickListener(v -> events.add("long click"));
		return view;
	}

	static MotionEvent touch(long downTime, int action) {
		return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 150, 50, 0);
	}

	/** The host draws nothing, so the test draws each frame that the ripple asks for. */
	static Canvas drawFrames(RippleView view, int frames) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < frames; i++) {
			view.draw(canvas);
			// 10 ms is the default frameRate, so the posted frame task runs before the next draw.
			idle(10);
		}
		return canvas;
	}

	@Test
	public void aTapDrawsARippleThatEndsWithTheCallbackAndAClick() {
		RippleView view = rippleView(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.rv_rippleDuration, "100").addAttribute(R.attr.rv_color, "#FF0000").build());
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN));
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP));
		// The click goes out with the tap, before any frame is drawn.
		assertEquals(List.of("click"), events);
		ShadowCanvas.CirclePaintHistoryEvent circle = shadowOf(drawFrames(view, 5)).getDrawnCircle(4);
		assertEquals(150f, circle.centerX, 0f);
		assertEquals(50f, circle.centerY, 0f);
		// The fifth circle belongs to frame 4: 200 × 4 × 10 / 100 = 80 px.
		assertEquals(80f, circle.radius, 0f);
		assertEquals(0xFF0000, circle.paint.getColor() & 0xFFFFFF);
		drawFrames(view, 7);
		// Twelve draws in all: the eleventh finds 10 × 10 ≥ 100, ends the ripple and calls the
		// callback.
		assertEquals(List.of("click", "ripple"), events);
	}

	@Test
	public void aLongPressSendsALongClick() {
		RippleView view = rippleView(null);
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN));
		// 600 ms is past the gesture detector's long-press timeout, so the events hold only the
		// long click.
		idle(600);
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP));
		assertEquals(List.of("long click"), events);
	}
}
