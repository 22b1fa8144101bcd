package com.jaltezo.flashlight;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles presses on the text-size views and starts a repeating resize after a held press.
 */
class HelpTouchListener implements View.OnTouchListener {
  final HelpActivity activity;

  HelpTouchListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The view's tag must be a non-null Integer, or the cast or unboxing throws.
    activity.pressedButton = (Integer) v.getTag();
    switch (event.getAction()) {
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      // Resets the press state and removes any pending resize run, so the repetition stops on
      // release.
      activity.lastTouchTime = 0;
      activity.touching = false;
      activity.handler.removeCallbacks(activity.resizeTask);
      break;
    case MotionEvent.ACTION_MOVE:
      // Start the repeating task once the press has lasted 500 ms
      if (System.currentTimeMillis() - activity.lastTouchTime >= 500 && !activity.touching) {
        activity.touching = true;
        activity.handler.postDelayed(activity.resizeTask, 0);
      }
      break;
    case MotionEvent.ACTION_DOWN:
      activity.lastTouchTime = System.currentTimeMillis();
      // A tag of 0 narrows the text. Any other tag widens it.
      if (activity.pressedButton == 0) {
        activity.narrowText();
      } else {
        activity.widenText();
      }
      break;
    }
    // Returning true keeps the later MOVE and UP events coming to this listener.
    return true;
  }
}
