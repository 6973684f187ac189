/*
 * Looks up the current process name from ActivityManager and the status bar height from the
 * system's resources.
 */
package com.cyvofen.client.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtils {

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running list can be null. In that case, or when no entry has this pid, the method
        // falls back to the package name.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** The status bar's height from the system dimen, 0 where the system has none. */
    public static int getStatusBarHeight(Context context) {
        // A resource id of 0 means the lookup failed. Any positive id is read as a pixel size
        // already scaled for the screen.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
