/*
 * Routes log calls to Android logcat, to AppLogger, to both or to neither according to a static
 * bit-mask mode. The mode starts as MODE_NONE, so nothing is logged until setMode is called. Each
 * level method tests the two bits independently and adds the bracketed tag prefix only for
 * AppLogger output.
 */
package com.cyvofen.client.business.util;

import android.util.Log;

import com.cyvofen.client.framework.log.AppLogger;

public class Logger2 {

    public static final int MODE_NONE = 0;

    public static final int MODE_LOGCAT = 1;
    public static final int MODE_LOGGER = 2;

    /**
     * Treated as bit flags: MODE_LOGCAT | MODE_LOGGER (value 3) enables both outputs, and 0
     * silences all.
     */
    private static int mode = MODE_NONE;

    public static void setMode(int mode) {
        Logger2.mode = mode;
    }

    private static String format(String tag, String msg) {
        return String.format("[%s] %s", tag, msg);
    }

    public static void verbose(String tag, String msg) {
        // verbose maps to AppLogger's trace level. The other methods map to levels of the same
        // name.
        if ((mode & MODE_LOGCAT) > 0)
            Log.v(tag, msg);
        if ((mode & MODE_LOGGER) > 0)
            AppLogger.logger.trace(format(tag, msg));

    }

    public static void debug(String tag, String msg) {
        if ((mode & MODE_LOGCAT) > 0)
            Log.d(tag, msg);
        if ((mode & MODE_LOGGER) > 0)
            AppLogger.logger.debug(format(tag, msg));
    }

    public static void info(String tag, String msg) {
        if ((mode & MODE_LOGCAT) > 0)
            Log.i(tag, msg);
        if ((mode & MODE_LOGGER) > 0)
            AppLogger.logger.info(format(tag, msg));
    }

    public static void warn(String tag, String msg) {
        if ((mode & MODE_LOGCAT) > 0)
            Log.w(tag, msg);
        if ((mode & MODE_LOGGER) > 0)
            AppLogger.logger.warn(format(tag, msg));
    }

    public static void error(String tag, String msg) {
        if ((mode & MODE_LOGCAT) > 0)
            Log.e(tag, msg);
        if ((mode & MODE_LOGGER) > 0)
            AppLogger.logger.error(format(tag, msg));
    }
}
