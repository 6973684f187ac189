/*
 * create builds the uri from the scheme, the path and one entry parameter; appendQueryParameter
 * encodes the entry name, so an image name may contain spaces or ampersands.
 */
package com.cyvofen.client.business.util;

import android.net.Uri;

/**
 * Names an image entry inside a zpk archive as a Uri: zpk://<archive path>?entry=<entry name>.
 */
public final class ZpkImageUri {
    public static final String SCHEME = "zpk";

    private ZpkImageUri() {
    }

    public static Uri create(String posterFile, String image) {
        return new Uri.Builder().scheme(SCHEME).path(posterFile)
                .appendQueryParameter("entry", image).build();
    }
}
