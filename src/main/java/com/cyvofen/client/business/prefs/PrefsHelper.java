/*
 * Static wrappers over the default SharedPreferences. Each call fetches the preferences again, and
 * writes go through apply: later reads in the process see them at once, while the write to disk
 * happens in the background.
 */
package com.cyvofen.client.business.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences; a missing string reads as null, a missing int as 0.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        // Taking the application context means a caller passing an Activity or a Service reads the
        // same default file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike getString and getInt, here the caller chooses the default.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
