/*
 * Builds provider call uris from a method name and one argument.
 */
package com.cyvofen.client.business.dataset.provider;

import android.net.Uri;

public final class ProviderUris {
    private ProviderUris() {
    }

    /**
     * A call on the provider: content://authority/method?arg=arg.
     */
    public static Uri buildUri(String method, String arg) {
        return Uri.parse("content://" + ProviderContract.AUTHORITY).buildUpon()
                .appendPath(method).appendQueryParameter("arg", arg).build();
    }
}
