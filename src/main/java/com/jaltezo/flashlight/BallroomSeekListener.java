/*
 * Converts seek bar progress into an inverted rotation duration and applies it to both rotate
 * animations, so more progress means a faster spin.
 */
package com.jaltezo.flashlight;

import android.widget.SeekBar;

class BallroomSeekListener implements SeekBar.OnSeekBarChangeListener {
  final BallroomActivity activity;

  BallroomSeekListener(BallroomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Example: maxDuration 3000 and progress 1000 give 2000 ms per rotation.
    activity.currentDuration = activity.maxDuration - progress;
    activity.rotateAnim1.setDuration(activity.currentDuration);
    activity.rotateAnim2.setDuration(activity.currentDuration);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
