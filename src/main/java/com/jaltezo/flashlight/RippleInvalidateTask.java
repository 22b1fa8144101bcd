/*
 * Runnable that invalidates its RippleView, asking it to redraw on the UI thread.
 */
package com.jaltezo.flashlight;

class RippleInvalidateTask implements Runnable {
  final RippleView view;

  RippleInvalidateTask(RippleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.invalidate();
  }
}
