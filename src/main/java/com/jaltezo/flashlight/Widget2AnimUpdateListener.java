/*
 * Passes each animation frame's integer value to the second widget, which redraws its image for
 * that progress step.
 */
package com.jaltezo.flashlight;

import android.animation.ValueAnimator;
import android.content.Context;

class Widget2AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final FlashLightAppWidget2 widget;
  final Context context;

  Widget2AnimUpdateListener(FlashLightAppWidget2 widget, Context context) {
    this.widget = widget;
    this.context = context;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast expects an int-valued animator, such as ValueAnimator.ofInt; any other value type
    // throws ClassCastException.
    int progress = (Integer) animation.getAnimatedValue();
    widget.updateWidgetImage(context, progress);
  }
}
