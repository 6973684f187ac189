/*
 * Reads the installed package's versionName through the app context held by DictApp, so callers
 * need no Context of their own.
 */
package com.cyvofen.client.framework.env;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cyvofen.dict.DictApp;

/**
 * Facts about the installed app.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** The manifest's versionName, or "" when the package can't be read. */
    public static String getVersionName() {
        Context context = DictApp.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The package being looked up is this app's own, so the empty string covers the lookup
            // failing and callers never see the exception.
            return "";
        }
    }
}
