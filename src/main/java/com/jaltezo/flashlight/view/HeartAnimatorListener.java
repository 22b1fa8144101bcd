/*
 * Removes a heart button from the love view when its rise animation ends or is cancelled.
 * HeartSpawner reuses a heart only when it has no parent, so this removal lets the heart be
 * reused.
 */
package com.jaltezo.flashlight.view;

import android.animation.Animator;
import android.widget.Button;

class HeartAnimatorListener implements Animator.AnimatorListener {
	final HeartSpawner spawner;
	final Button heart;
	HeartAnimatorListener(HeartSpawner spawner, Button heart) {
		this.spawner = spawner;
		this.heart = heart;
	}
	@Override
	public void onAnimationCancel(Animator animation) {
		spawner.view.removeView(heart);
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		spawner.view.removeView(heart);
	}
	@Override
	public void onAnimationRepeat(Animator animation) {
	}
	@Override
	public void onAnimationStart(Animator animation) {
	}
}
