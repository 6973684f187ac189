/*
 * A constant built once when the class loads, from the Build fields joined by spaces.
 */
package com.cyvofen.client.framework.device;

import android.os.Build;

/**
 * What the app runs on, for log and error messages.
 */
public final class DeviceInfo {

    /** Maker, model and Android version, e.g. "Google Pixel 8 Android 15". */
    public static final String description = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;

    private DeviceInfo() {
    }
}
