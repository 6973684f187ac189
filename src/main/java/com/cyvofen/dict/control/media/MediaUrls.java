package com.cyvofen.dict.control.media;

import android.text.TextUtils;

/**
 * Full URLs of the media files (videos, snapshots, pictures) the word server names by path.
 */
public final class MediaUrls {

    private static final String MEDIA_HOST = "http://media.wordapp.example";

    private MediaUrls() {
    }

    /** A path relative to the media host gets the host; a full URL, or null, is returned as it is. */
    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return MEDIA_HOST + (path.startsWith("/") ? "" : "/") + path;
    }
}
