/*
 * Single-method callback that is handed the RippleView a ripple concerns.
 */
package com.jaltezo.flashlight;

public interface RippleCallback {
  public void onRipple(RippleView rippleView);
}
