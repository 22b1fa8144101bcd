/*
 * Turns the alarm seek bar's progress into the activity's blink delay, inverted so that more
 * progress gives a shorter delay.
 */
package com.jaltezo.flashlight;

import android.widget.SeekBar;

class AlarmSeekListener implements SeekBar.OnSeekBarChangeListener {
  final AlarmActivity activity;

  AlarmSeekListener(AlarmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Example: maxDelay 1000 and progress 800 give a delay of 200.
    activity.currentDelay = activity.maxDelay - progress;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
