/*
 * Draws an expanding ripple over its children, one frame for each draw call. A tap calls
 * animateRipple, which fixes the centre and the final radius and then invalidates. Each later draw
 * paints the shape for the current frame, counts that frame and posts invalidateTask after
 * frameRate ms. Once frame × frameRate reaches rippleDuration, frame goes back to -1 and the
 * callback runs. The frame count, centre and radius are the state these methods share.
 */
package com.jaltezo.flashlight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

/**
 * Layout that wraps a control and draws a ripple from the touched point, or from its centre when
 * rv_centered is set. A tap ripples and clicks; a long press is left to RippleGestureListener.
 */
public class RippleView extends RelativeLayout {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Runnable invalidateTask = new RippleInvalidateTask(this);
  private final GestureDetector gestureDetector;
  private final int frameRate;
  private final int rippleDuration;
  private final int zoomDuration;
  private final int ripplePadding;
  private final float zoomScale;
  private final boolean centered;
  private final boolean zoom;
  private RippleType rippleType = RippleType.SIMPLE;
  private RippleCallback rippleCallback;
  private float x;
  private float y;
  private float radiusMax;
  /** Frames drawn of the running ripple, or -1 while none runs. */
  private int frame = -1;

  public RippleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.RippleView);
    // setColor also sets the alpha, so the alpha has to be applied after it.
    paint.setColor(a.getColor(StyleableAttrs.RippleView_rv_color, Color.WHITE));
    paint.setAlpha(a.getInt(StyleableAttrs.RippleView_rv_alpha, 90));
    frameRate = a.getInt(StyleableAttrs.RippleView_rv_framerate, 10);
    rippleDuration = a.getInt(StyleableAttrs.RippleView_rv_rippleDuration, 400);
    zoomDuration = a.getInt(StyleableAttrs.RippleView_rv_zoomDuration, 200);
    ripplePadding = a.getDimensionPixelSize(StyleableAttrs.RippleView_rv_ripplePadding, 0);
    centered = a.getBoolean(StyleableAttrs.RippleView_rv_centered, false);
    zoom = a.getBoolean(StyleableAttrs.RippleView_rv_zoom, false);
    zoomScale = a.getFloat(StyleableAttrs.RippleView_rv_zoomScale, 1.03f);
    // A code that matches no type leaves the SIMPLE default in place.
    int typeCode = a.getInt(StyleableAttrs.RippleView_rv_type, RippleType.SIMPLE.type);
    for (RippleType type : RippleType.values()) {
      if (type.type == typeCode) {
        rippleType = type;
      }
    }
    a.recycle();
    gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    // Without this a ViewGroup may skip its own draw, and no ripple would be painted.
    setWillNotDraw(false);
  }

  public void setRippleCallback(RippleCallback rippleCallback) {
    this.rippleCallback = rippleCallback;
  }

  /** Touches of the wrapped control come here, so that the ripple view takes the click. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning true takes every touch away from the children, so the wrapped control's own
    // listeners never see it and this view's listeners act instead.
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only a tap returns true here: a long press is handled by the listener's onLongPress.
    if (gestureDetector.onTouchEvent(event)) {
      animateRipple(event);
      sendClickEvent(false);
    }
    // Always returns true, so the view keeps receiving the rest of each gesture.
    return true;
  }

  /** Starts a ripple from the event's point, unless one is running. */
  public void animateRipple(MotionEvent event) {
    // A tap during a running ripple still clicks but does not restart the ripple.
    if (frame >= 0) {
      return;
    }
    x = centered ? getWidth() / 2f : event.getX();
    y = centered ? getHeight() / 2f : event.getY();
    // On a 200 × 100 view the ripple grows to a radius of 200.
    radiusMax = Math.max(getWidth(), getHeight());
    frame = 0;
    // With the default scale of 1.03 and 200 ms, the view grows by 3 % and shrinks back, taking
    // 400 ms in all.
    if (zoom) {
      ScaleAnimation scale = new ScaleAnimation(1f, zoomScale, 1f, zoomScale,
          getWidth() / 2f, getHeight() / 2f);
      scale.setDuration(zoomDuration);
      scale.setRepeatMode(ScaleAnimation.REVERSE);
      scale.setRepeatCount(1);
      startAnimation(scale);
    }
    invalidate();
  }

  public void sendClickEvent(boolean longClick) {
    if (longClick) {
      performLongClick();
    } else {
      performClick();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // The children are drawn first, so the ripple lies over them.
    super.draw(canvas);
    if (frame < 0) {
      return;
    }
    // With frameRate 10 and rippleDuration 100, frames 0 to 9 are painted and the eleventh draw
    // ends the ripple.
    if (frame * frameRate >= rippleDuration) {
      frame = -1;
      if (rippleCallback != null) {
        rippleCallback.onRipple(this);
      }
      return;
    }
    // For frame 4 on a 200 × 100 view with those values: 200 × 4 × 10 / 100 = 80.
    float radius = radiusMax * frame * frameRate / rippleDuration;
    canvas.save();
    canvas.clipRect(ripplePadding, ripplePadding, getWidth() - ripplePadding,
        getHeight() - ripplePadding);
    switch (rippleType) {
    case SIMPLE:
      canvas.drawCircle(x, y, radius, paint);
      break;
    case DOUBLE:
      canvas.drawCircle(x, y, radius, paint);
      canvas.drawCircle(x, y, radius / 2, paint);
      break;
    case RECTANGLE:
      canvas.drawRect(x - radius, y - radius, x + radius, y + radius, paint);
      break;
    }
    canvas.restore();
    // frame counts draw calls, not elapsed time, so any extra redraw also moves the ripple
    // forward.
    frame++;
    postDelayed(invalidateTask, frameRate);
  }
}
