/*
 * Caches one string, the first host HostConfig lists for the words path, and loads it on first use
 * or on refresh.
 */
package com.cyvofen.dict.control.util;

import com.cyvofen.dict.control.database2.HostConfig;

/**
 * Values derived from the current host lists, kept until the next refresh.
 */
public final class DataUtil {

    private static String baseUrl;

    private DataUtil() {
    }

    /** Takes the base url of the app's web pages from the first main host. */
    public static void refresh() {
        // Reading index 0 requires HostConfig to return at least one host for this path.
        baseUrl = HostConfig.getInstance().getHostsFor("/rpc/words")[0];
    }

    public static String getBaseUrl() {
        if (baseUrl == null) {
            refresh();
        }
        return baseUrl;
    }
}
