/*
 * Spawns one heart per run and reposts itself every 300 ms. Each heart gets a random size, starts
 * just below the screen and rises by twice the screen height over 5 s. The head of the pool is
 * reused when it has no parent; otherwise a new button with its own animator is built. Either way
 * the heart is put at the pool's tail, so a reused heart moves from head to tail and a new one
 * grows the pool.
 */
package com.jaltezo.flashlight.view;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.blue.free.flashlight.R;

class HeartSpawner implements Runnable {
	final LoveView view;
	HeartSpawner(LoveView view) {
		this.view = view;
	}	
	@Override
	public void run() {
	
		Button heart = view.heartPool.peek();
	
		// The size is clamped to between one eighth and three quarters of the width: on a 1080 px
		// screen a random 60 becomes 135, and 900 becomes 810.
		int ovalWidth = (int) (Math.random() * view.screenWidth);
		if (ovalWidth < view.screenWidth / 8) {
			ovalWidth = view.screenWidth / 8;
		}
		if (ovalWidth > 3 * view.screenWidth / 4.0f) {
			ovalWidth = (int) (3 * view.screenWidth / 4.0f);
		}
		if (heart == null || heart.getParent() != null) {
			heart = new Button(view.context);
			heart.setBackgroundResource(R.drawable.love_img);
	
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.width = ovalWidth;
			params.height = ovalWidth;
			params.topMargin = view.screenHeight;
			params.leftMargin = (int) (Math.random() * (view.screenWidth - ovalWidth / 2));
			heart.setLayoutParams(params);
			ObjectAnimator anim = ObjectAnimator.ofFloat(
					heart, "translationY", 0.0F, -view.screenHeight * 2);
			anim.setDuration(5000);
			anim.addListener(new HeartAnimatorListener(this, heart));
			heart.setOnClickListener(view);
			// The animator is kept in the tag so a reused heart restarts the same animator from
			// translationY 0.
			heart.setTag(R.integer.anim, anim);
			view.addView(heart);
			anim.start();
		} else {
			heart = view.heartPool.poll();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) heart.getLayoutParams();
	
			params.width = ovalWidth;
			params.height = ovalWidth;
			params.topMargin = view.screenHeight;
			params.leftMargin = (int) (Math.random() * (view.screenWidth - ovalWidth / 2));
			heart.setLayoutParams(params);
			view.addView(heart);
			ObjectAnimator anim = (ObjectAnimator) heart.getTag(R.integer.anim);
			anim.start();
		}
		view.heartPool.offer(heart);
		view.handler.postDelayed(view.spawnTask, 300);
	}
}
