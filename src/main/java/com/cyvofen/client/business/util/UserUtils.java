/*
 * A single static check on nicknames.
 */
package com.cyvofen.client.business.util;

import android.text.TextUtils;

/**
 * Checks on what the account server gives a user.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /**
     * True for a nickname the user never chose: none at all, or the generated "用户" / "user"
     * followed by digits.
     */
    public static boolean isPlaceholderName(String nickname) {
        // matches requires the whole name to fit, so "user_42" and "用户123" are placeholders while
        // "user42x" is not.
        return TextUtils.isEmpty(nickname) || nickname.matches("(用户|user)_?\\d+");
    }
}
