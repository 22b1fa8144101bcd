/*
 * Each run toggles the top view's selected flag, paints the two views in swapped or normal colours
 * by that flag, then posts the activity's alarmTask again after the activity's currentDelay.
 */
package com.jaltezo.flashlight;

class AlarmBlinkTask implements Runnable {
  final AlarmActivity activity;

  AlarmBlinkTask(AlarmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.topView.setSelected(!activity.topView.isSelected());
    if (activity.topView.isSelected()) {
      activity.bottomView.setBackgroundColor(activity.topColor);
      activity.topView.setBackgroundColor(activity.bottomColor);
    } else {
      activity.topView.setBackgroundColor(activity.topColor);
      activity.bottomView.setBackgroundColor(activity.bottomColor);
    }
    activity.handler.postDelayed(activity.alarmTask, activity.currentDelay);
  }
}
