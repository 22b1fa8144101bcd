/*
 * On each repeat of the animation it listens to, advances the ballroom activity's scene counter
 * and gives the rotating view and the image view that scene's background and image. Start and end
 * do nothing, so scenes change only at repeat boundaries.
 */
package com.jaltezo.flashlight;

import android.view.animation.Animation;

class BallroomAnimListener implements Animation.AnimationListener {
  final BallroomActivity activity;

  BallroomAnimListener(BallroomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // scene cycles 1 to 6, so after 6 it wraps to 1. Starting from 1, the first repeat shows
    // scene 2.
    activity.scene++;
    if (activity.scene > 6) {
      activity.scene = 1;
    }
    // Each case pairs backgroundN with imageN. A scene value below 1 matches no case and leaves
    // both views as they were.
    switch (activity.scene) {
    case 1:
      activity.rotatingView.setBackgroundDrawable(activity.background1);
      activity.imageView.setBackgroundDrawable(activity.image1);
      break;
    case 2:
      activity.rotatingView.setBackgroundDrawable(activity.background2);
      activity.imageView.setBackgroundDrawable(activity.image2);
      break;
    case 3:
      activity.rotatingView.setBackgroundDrawable(activity.background3);
      activity.imageView.setBackgroundDrawable(activity.image3);
      break;
    case 4:
      activity.rotatingView.setBackgroundDrawable(activity.background4);
      activity.imageView.setBackgroundDrawable(activity.image4);
      break;
    case 5:
      activity.rotatingView.setBackgroundDrawable(activity.background5);
      activity.imageView.setBackgroundDrawable(activity.image5);
      break;
    case 6:
      activity.rotatingView.setBackgroundDrawable(activity.background6);
      activity.imageView.setBackgroundDrawable(activity.image6);
      break;
    }
  }
}
