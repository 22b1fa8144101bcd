/*
 * Stops the given scale animation when the dialog is cancelled, for example by the back key, so it
 * does not keep running behind a closed dialog.
 */
package com.jaltezo.flashlight;

import android.content.DialogInterface;
import android.view.animation.ScaleAnimation;

class DialogCancelAnimListener implements DialogInterface.OnCancelListener {
  final MainActivity activity;
  final ScaleAnimation animation;

  DialogCancelAnimListener(MainActivity activity, ScaleAnimation animation) {
    this.activity = activity;
    this.animation = animation;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    animation.cancel();
  }
}
