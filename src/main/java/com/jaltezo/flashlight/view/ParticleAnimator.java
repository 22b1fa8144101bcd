/*
 * Animates a value from 0 to 1.4 and turns a bitmap into 225 colored dots. The constructor samples
 * a 15 by 15 grid of pixels and gives each dot a random size, drift, rise and fade timing based on
 * the bounds. While the animator is started, drawFrame updates every particle from the current
 * value, draws the visible ones as circles and invalidates the host so another frame follows.
 * Nothing appears unless the host calls drawFrame from its draw pass.
 */
package com.jaltezo.flashlight.view;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleAnimator extends ValueAnimator {

	static long duration = 1024;
	private static final Interpolator interpolator = new AccelerateInterpolator(0.6f);
	private static final float minRadius = DimenUtils.dpToPx(1),
			maxRadius = DimenUtils.dpToPx(5), spread = DimenUtils.dpToPx(20);
	static final float baseRadius = DimenUtils.dpToPx(2);
	private View host;
	private Rect bounds;
	private Particle[] particles;
	private Paint paint = new Paint();

	public ParticleAnimator(View host, Bitmap bitmap, Rect bounds) {
		this.bounds = new Rect(bounds);
		// 225 slots, exactly the 15x15 grid filled below.
		particles = new Particle[15 * 15];
		Random random = new Random(System.currentTimeMillis());
		int w = bitmap.getWidth(), h = bitmap.getHeight(), portions = 17;
		// Splitting into 17 portions and sampling at steps 1 to 15 keeps samples off the edges: a
		// 170 px bitmap gives dw 10 and x from 10 to 150. A bitmap narrower than 17 px gives 0 and
		// samples column 0 only.
		int dw = w / portions, dh = h / portions;
		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				particles[i * 15 + j] = createParticle(
						bitmap.getPixel((j + 1) * dw, (i + 1) * dh), random);
			}
		}
		this.host = host;
		setFloatValues(0, 1.4f);
		setInterpolator(interpolator);
		setDuration(duration);
	}

	private Particle createParticle(int color, Random random) {
		Particle particle = new Particle(this);
		particle.color = color;
		particle.radius = baseRadius;

		// About one particle in five grows toward a size up to maxRadius; the rest end between
		// minRadius and baseRadius.
		float r = random.nextFloat();
		if (r < 0.2f) {
			particle.targetRadius = baseRadius
					+ (maxRadius - baseRadius) * random.nextFloat();
		} else {
			particle.targetRadius = minRadius + (baseRadius - minRadius)
					* random.nextFloat();
		}

		r = random.nextFloat();
		particle.riseHeight = bounds.height() * (0.2f + 0.18f * random.nextFloat());
		particle.riseHeight = (r < 0.2f) ? particle.riseHeight : particle.riseHeight + particle.riseHeight * 0.2f * random.nextFloat();

		// Drift spans plus or minus 0.9 of the bounds height and is then scaled by 1, 0.6 or 0.3,
		// with chances of 20%, 60% and 20% from r.
		particle.driftX = bounds.height() * (random.nextFloat() - 0.5f) * 1.8f;
		particle.driftX = (r < 0.2f) ? particle.driftX : (r < 0.8f) ? particle.driftX * 0.6f : particle.driftX * 0.3f;
		particle.curveA = 4 * particle.riseHeight / particle.driftX;
		particle.curveB = -particle.curveA / particle.driftX;

		particle.startX = bounds.centerX() + spread * (random.nextFloat() - 0.5f);
		particle.startY = bounds.centerY() + spread * (random.nextFloat() - 0.5f);
		particle.x = particle.startX;
		particle.y = particle.startY;

		particle.fadeInEnd = 0.14f * random.nextFloat();
		particle.fadeOutStart = 0.4f * random.nextFloat();

		particle.alpha = 1f;
		return particle;
	}

	public boolean drawFrame(Canvas canvas) {
		if (!isStarted()) {
			return false;
		}
		for (Particle particle : particles) {
			particle.update((Float) getAnimatedValue());

			float alpha = particle.alpha;
			if (alpha > 0) {
				paint.setColor(particle.color);
				paint.setAlpha((int) (Color.alpha(particle.color) * alpha));
				canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
			}
		}
		// Invalidating the host keeps onDraw running each frame until the animator stops being
		// started.
		host.invalidate();
		return true;
	}

	@Override
	public void start() {
		super.start();
		// The first redraw of the burst area starts the drawFrame cycle.
		host.invalidate(bounds);
	}
}
