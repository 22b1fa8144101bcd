/*
 * Background task whose doInBackground does no work and returns null; it only keeps the app
 * reference.
 */
package com.jaltezo.flashlight;

import android.os.AsyncTask;

class FlashLightAppTask extends AsyncTask<Void, Void, Void> {
  final FlashLightApp app;

  FlashLightAppTask(FlashLightApp app) {
    this.app = app;
  }

  @Override
  protected Void doInBackground(Void... params) {
    return null;
  }
}
