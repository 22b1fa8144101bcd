/*
 * Turns the help screen's seek bar progress into the activity's delay, inverted: for example,
 * maxDelay 500 and progress 100 give 400.
 */
package com.jaltezo.flashlight;

import android.widget.SeekBar;

class HelpSeekListener implements SeekBar.OnSeekBarChangeListener {
  final HelpActivity activity;

  HelpSeekListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    activity.currentDelay = activity.maxDelay - progress;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
