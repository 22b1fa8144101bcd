/*
 * Holds one particle's launch values and recomputes its position, radius and alpha on each update.
 */
package com.jaltezo.flashlight.view;

class Particle {

	final ParticleAnimator owner; float x, y, alpha, radius;
	float startX, startY, riseHeight, driftX;
	float curveA, curveB, targetRadius;
	int color; float fadeInEnd, fadeOutStart;

	Particle(ParticleAnimator owner) {
		this.owner = owner;
	}

	public void update(float animatedValue) {
		float progress = animatedValue / 1.4f;

		if (progress < fadeInEnd || progress > 1f - fadeOutStart) {
			alpha = 0;
			return;
		}

		// Rescales the visible window to 0..1: with fadeInEnd 0.1 and fadeOutStart 0.2, a raw
		// progress of 0.5 becomes 0.4 / 0.7, about 0.57.
		progress = (progress - fadeInEnd) / (1f - fadeInEnd - fadeOutStart);
		animatedValue = progress * 1.4f;


		alpha = 1;
		if (progress >= 0.7f)
			alpha = 1f - (progress - 0.7f) / 0.3f;

		float xOffset = animatedValue * driftX;
		x = startX + xOffset;
		// The path is highest, riseHeight above startY, when xOffset is half of driftX, and it is
		// back at startY at animatedValue 1.
		y = (float) (startY - curveB * Math.pow(xOffset, 2)) - xOffset * curveA;
		radius = ParticleAnimator.baseRadius + (targetRadius - ParticleAnimator.baseRadius) * animatedValue;
	}
}
