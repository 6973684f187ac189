/*
 * Thin static wrapper over the private SharedPreferences file "stat_prefs" that reads and writes
 * long and int values by key.
 */
package com.cyvofen.dict.control.stats;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upload's own preferences (mobile quota); a missing value reads as 0.
 */
final class StatPrefs {
  private StatPrefs() {
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("stat_prefs", Context.MODE_PRIVATE);
  }

  static long getLong(Context context, String key) {
    return prefs(context).getLong(key, 0);
  }

  static void putLong(Context context, String key, long value) {
    // apply updates the in-memory values at once and writes to disk in the background, so a
    // following get already sees the new value. A key must be read with the type it was written
    // with; otherwise SharedPreferences throws ClassCastException.
    prefs(context).edit().putLong(key, value).apply();
  }

  static int getInt(Context context, String key) {
    return prefs(context).getInt(key, 0);
  }

  static void putInt(Context context, String key, int value) {
    prefs(context).edit().putInt(key, value).apply();
  }
}
