/*
 * When a particle animation ends, hides the view that burst and removes the animator from the
 * explosion view's list, so onDraw stops drawing it.
 */
package com.jaltezo.flashlight.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExplosionEndListener extends AnimatorListenerAdapter {
	final ExplosionView owner;
	final View target;

	ExplosionEndListener(ExplosionView owner, View target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		target.setVisibility(View.GONE);
		owner.animators.remove(animation);
	}
}
