/*
 * When the dialog appears, slides its content view in from the left over one second, overshooting
 * slightly past its resting position before settling.
 */
package com.jaltezo.flashlight;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.blue.free.flashlight.R;

class DialogShowAnimListener implements DialogInterface.OnShowListener {
  final MainActivity activity;
  final View view;

  DialogShowAnimListener(MainActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    // 动画效果
    View contents = view.findViewById(R.id.content);
    ObjectAnimator slideIn = ObjectAnimator.ofFloat(contents, "translationX",
        -contents.getWidth(), 0);
    slideIn.setInterpolator(new OvershootInterpolator(1.2f));
    slideIn.setDuration(1000);
    AnimatorSet set = new AnimatorSet();
    set.play(slideIn);

    // Shifting the content one width to the left before starting keeps it from showing at its
    // resting spot before the first frame.
    contents.setTranslationX(-contents.getWidth());
    set.start();
  }
}
