// Stand-in for the analytics SDK the code calls as com.h.a.c_2 (Umeng MobclickAgent, whose served jars
// fail the JVM's bytecode verifier under Robolectric, so the code keeps this name): page start/end and
// session resume/pause, logged with their durations instead of being uploaded.
package com.h.a;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public final class c_2 {
    private static final String TAG = "Analytics";
    private static String page;
    private static long pageStart;
    private static long sessionStart;

    private c_2() {
    }

    /** onPageStart */
    public static synchronized void a(String name) {
        page = name;
        pageStart = SystemClock.elapsedRealtime();
    }

    /** onPageEnd */
    public static synchronized void b(String name) {
        if (name != null && name.equals(page)) {
            Log.i(TAG, "page " + name + " " + (SystemClock.elapsedRealtime() - pageStart) + " ms");
            page = null;
        }
    }

    /** onResume */
    public static synchronized void b(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    /** onPause */
    public static synchronized void a(Context context) {
        Log.i(TAG, "session " + context.getClass().getSimpleName() + " "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }
}
