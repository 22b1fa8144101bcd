/*
 * Full-screen overlay that draws particle bursts. attachTo adds it over an activity's content.
 * burstFrom takes a view's visible rectangle, shifts it into this overlay's coordinates, pads it,
 * scales the love image to the view's size and passes both to startAnimation. Each started
 * ParticleAnimator is kept in animators, onDraw draws every one of them each frame, and an end
 * listener removes the animator and hides the source view.
 */
package com.jaltezo.flashlight.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.blue.free.flashlight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExplosionView extends View {

	List<ParticleAnimator> animators = new ArrayList<ParticleAnimator>();
	private Bitmap bitmap = null;
	private int[] padding = new int[2];

	private void loadBitmap() {
		bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.love_img);
		// The 32 dp padding is added on every side: at one pixel per dp, a 100 by 100 view gives
		// 164 by 164 bounds.
		Arrays.fill(padding, DimenUtils.dpToPx(32));
	}

	public ExplosionView(Context context) {
		super(context);

		loadBitmap();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (ParticleAnimator animator : animators) {
			animator.drawFrame(canvas);
		}
	}

	public void startAnimation(View animatedView, Bitmap bitmap, Rect bounds,
			long delay, long duration) {
		ParticleAnimator animator = new ParticleAnimator(this, bitmap, bounds);
		animator.addListener(new ExplosionEndListener(this, animatedView));
		animator.setStartDelay(delay);
		animator.setDuration(duration);
		animators.add(animator);
		animator.start();
	}

	public void burstFrom(View view) {
		Rect bounds = new Rect();
		view.getGlobalVisibleRect(bounds);
		int[] location = new int[2];
		getLocationOnScreen(location);
		bounds.offset(-location[0], -location[1]);
		bounds.inset(-padding[0], -padding[1]);
		// Pixel colors are sampled from this scaled copy, so the sampled grid follows the view's
		// size.
		Bitmap clone = Bitmap.createScaledBitmap(bitmap, view.getWidth(),
				view.getHeight(), true);
		startAnimation(view, clone, bounds, 0, ParticleAnimator.duration);
	}

	public static ExplosionView attachTo(Activity activity) {
		ViewGroup parent = (ViewGroup) activity
				.findViewById(android.R.id.content);
		ExplosionView animationView = new ExplosionView(activity);
		parent.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return animationView;
	}
}
