/*
 * Asks Android's per-tag log level for the fixed "app" tag at ERROR, not for whatever tag
 * AppLogger.init stored.
 */
package com.cyvofen.client.framework.log;

import android.util.Log;

/**
 * Whether error logs are written: on unless the "app" log tag is set below ERROR
 * (adb shell setprop log.tag.app SUPPRESS).
 */
public final class LogSwitch {
    private LogSwitch() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable("app", Log.ERROR);
    }
}
