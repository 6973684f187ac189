/*
 * Writes debug and error lines to logcat, each prefixed with a bracketed sub-tag, under one tag
 * that init replaces. The slf4j logger is created separately, and none of the methods here write
 * to it.
 */
package com.cyvofen.client.framework.log;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's log: logcat under the tag given to init, and an slf4j logger (LOG and logger are the same one).
 */
public class AppLogger {

    public static final Logger logger = LoggerFactory.getLogger("app");
    public static final Logger LOG = logger;

    /**
     * Starts as "app", so calls made before init still log under a usable tag.
     */
    private static String tag = "app";

    public static void init(String saveDir, String configDir, String tag) {
        AppLogger.tag = tag;
        // The two directories are only written into this log line; nothing here keeps them.
        Log.i(tag, "log dir " + saveDir + ", config dir " + configDir);
    }

    public static void d(String subTag, String msg) {
        // Example: d("db", "open") logs "[db] open" at debug level.
        Log.d(tag, "[" + subTag + "] " + msg);
    }

    public static void e(String subTag, String msg) {
        Log.e(tag, "[" + subTag + "] " + msg);
    }

    public static void debug(String subTag, String msg) {
        d(subTag, msg);
    }

    public static void error(String subTag, String msg) {
        e(subTag, msg);
    }

    public static void error(String subTag, String msg, Throwable t) {
        Log.e(tag, "[" + subTag + "] " + msg, t);
    }
}
