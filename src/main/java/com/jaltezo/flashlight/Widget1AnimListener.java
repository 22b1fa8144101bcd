/*
 * Handles the lifecycle of the first widget's tap animation. It sets the widget's updating flag on
 * start and clears it on cancel. On end it opens MainActivity in a new task and posts a reset of
 * the widget image for 500 ms later.
 */
package com.jaltezo.flashlight;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class Widget1AnimListener implements Animator.AnimatorListener {
  final FlashLightAppWidget1 widget;
  final Context context;

  Widget1AnimListener(FlashLightAppWidget1 widget, Context context) {
    this.widget = widget;
    this.context = context;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    widget.updating = true;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not an
    // Activity.
    context.startActivity(new Intent(context,
        MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    // Reset the widget image after a short delay
    new Handler().postDelayed(new Widget1UpdateTask(this), 500);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    widget.updating = false;
  }
}
