/*
 * Three static steps. startLogin launches the sister app for a result under a private request
 * code, and the host activity passes its onActivityResult arguments to handleResult, which builds
 * the account. check needs no activity. Both check and startLogin depend on isInstalled, a package
 * lookup.
 */
package com.cyvofen.client.business.uniuser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Sign-in through the sister app: its login screen is started for a result that carries the
 * account. While the sister app is not installed it answers nothing and login cannot start.
 */
public final class UniUserChecker {

    public static final String SISTER_PACKAGE = "com.jiongji.andriod.card";
    /**
     * Marks the result in handleResult; any other request code there yields null.
     */
    private static final int REQUEST_LOGIN = 0x7501;

    private UniUserChecker() {
    }

    /**
     * The account the sister app holds now: with it absent, null (the caller keeps its own user);
     * with it present, the known account unchanged, as no other channel to it is served.
     */
    public static UserInfo check(Context context, UserInfo known) {
        return isInstalled(context) ? known : null;
    }

    /**
     * Returns false without the sister app, so the caller can offer to install it.
     */
    public static boolean startLogin(Activity activity) {
        if (!isInstalled(activity)) {
            return false;
        }
        // Even an installed package may have no launchable activity, and then there is nothing to
        // start.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(SISTER_PACKAGE);
        if (intent == null) {
            return false;
        }
        // The launch intent carries FLAG_ACTIVITY_NEW_TASK; clearing it keeps the started screen
        // in the caller's task, because a new-task launch would hand back a cancelled result at
        // once.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return true;
    }

    /**
     * The account from the sister app's login result; null for other requests or no account.
     */
    public static UserInfo handleResult(int requestCode, int resultCode, Intent data) {
        // The token is the one required extra; without it no UserInfo is built, even when other
        // extras are present.
        if (requestCode != REQUEST_LOGIN || resultCode != Activity.RESULT_OK || data == null
                || TextUtils.isEmpty(data.getStringExtra("token"))) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.token = data.getStringExtra("token");
        // A missing user_id becomes 0; nickname and avatar may be null.
        info.userId = data.getLongExtra("user_id", 0);
        info.nickname = data.getStringExtra("nickname");
        info.avatar = data.getStringExtra("avatar");
        return info;
    }

    private static boolean isInstalled(Context context) {
        try {
            // Flag 0 asks only for basic package info; the NameNotFoundException from this lookup
            // is what marks the app as absent.
            context.getPackageManager().getPackageInfo(SISTER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
