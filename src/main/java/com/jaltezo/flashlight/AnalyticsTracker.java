/*
 * Sends Google Analytics events through one lazily built Tracker configured from the app_tracker
 * XML resource. A shared instance comes from getInstance. Both trackEvent overloads first send a
 * one-time install event, guarded by a flag in the default shared preferences, and then send their
 * own event. trackEventWithLabel skips that install check.
 */
package com.jaltezo.flashlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.blue.free.flashlight.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

  private static AnalyticsTracker instance;
  private Context context;
  /**
   * Static, so every AnalyticsTracker shares one Tracker; getTracker builds it on first use.
   */
  private static Tracker tracker;

  public AnalyticsTracker(Context context) {
    this.context = context;
  }

  /**
   * Only the first call's context is kept; later calls return that instance and ignore their
   * argument.
   */
  public static AnalyticsTracker getInstance(Context context) {
    if (instance == null) {
      instance = new AnalyticsTracker(context);
    }
    return instance;
  }

  private synchronized Tracker getTracker() {
      if (tracker == null) {
          GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
          tracker = analytics.newTracker(R.xml.app_tracker);
      }
      return tracker;
  }

  public void trackEventWithLabel(String category, String action,
      String label) {
    getTracker().send(new HitBuilders.EventBuilder().setCategory(category)
        .setAction(action).setLabel(label).build());
  }

  private void sendEvent(String category, String action) {
    getTracker()
        .send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
  }

  private void trackInstallOnce() {
    SharedPreferences preferences = PreferenceManager
        .getDefaultSharedPreferences(this.context);
    // An absent key reads as false, so a fresh install sends the event on the first trackEvent
    // call.
    boolean tracked = preferences.getBoolean("tracked_install", false);
    if (!tracked) {
      // The flag is committed before the event is sent, so the install event goes out at most once
      // even if sending throws.
      preferences.edit().putBoolean("tracked_install", true).commit();
      Log.d("DEBUG", "track install");
      sendEvent("Statistics", "install");
    }
  }

  public void trackEvent(String category, String action) {
    trackInstallOnce();
    Log.d("DEBUG", "track event:" + category + ":" + action);
    sendEvent(category, action);
  }

  public void trackEvent(String category, String action, String label, int value) {
    trackInstallOnce();
    getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
        .setLabel(label).setValue(value).build());
  }
}
