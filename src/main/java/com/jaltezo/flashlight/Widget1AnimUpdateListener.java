/*
 * Passes each animation frame's integer value to the widget, which redraws its image for that
 * progress step.
 */
package com.jaltezo.flashlight;

import android.animation.ValueAnimator;
import android.content.Context;

class Widget1AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final FlashLightAppWidget1 widget;
  final Context context;

  Widget1AnimUpdateListener(FlashLightAppWidget1 widget, Context context) {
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
