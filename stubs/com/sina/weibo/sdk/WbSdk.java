// Stand-in for the Weibo Android SDK 4.x class com.sina.weibo.sdk.WbSdk (not served by any registry here):
// only the member the app calls.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class WbSdk {
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    /** Whether the Weibo app is installed. */
    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
