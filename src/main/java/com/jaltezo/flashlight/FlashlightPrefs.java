/*
 * Static helpers that read and write two boolean flags, screen_open and isfirst, in the private
 * "flashlight" preferences file.
 */
package com.jaltezo.flashlight;

import android.content.Context;
import android.content.SharedPreferences;

public class FlashlightPrefs {
  public static boolean isScreenOpen(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("flashlight", Context.MODE_PRIVATE);
    // Reads false until setScreenOpen has stored a value.
    return preferences.getBoolean("screen_open", false);
  }

  public static void setScreenOpen(Context context, boolean open) {
    SharedPreferences preferences = context.getSharedPreferences("flashlight", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("screen_open", open);
    // commit writes synchronously on the calling thread.
    editor.commit();
  }

  public static boolean isFirstLaunch(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("flashlight", Context.MODE_PRIVATE);
    // Defaults to true, so a fresh install counts as a first launch until markNotFirstLaunch runs.
    return preferences.getBoolean("isfirst", true);
  }
  
  public static void markNotFirstLaunch(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("flashlight", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("isfirst", false);
    editor.commit();
  }
}
