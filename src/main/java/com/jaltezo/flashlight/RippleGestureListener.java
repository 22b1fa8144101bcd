/*
 * Gesture handler for a RippleView. Single taps are consumed with no action, while a long press
 * passes its event to animateRipple and then calls sendClickEvent(true).
 */
package com.jaltezo.flashlight;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
  final RippleView view;

  RippleGestureListener(RippleView view) {
    this.view = view;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    // Returning true reports the tap as handled.
    return true;
  }

  @Override
  public void onLongPress(MotionEvent event) {
    super.onLongPress(event);
    view.animateRipple(event);
    view.sendClickEvent(true);
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    return true;
  }
}
