/*
 * Keeps the resource hosts in a volatile array that setResDns replaces whole, and joins a relative
 * media path to the first host.
 */
package com.cyvofen.dict.control.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the URLs of media files (pictures, audio, video) from the resource hosts the check-in
 * hands out. Media paths are relative to a host; a path that is already a URL is left as it is.
 */
public final class MediaUrls {
    private static volatile String[] resHosts = new String[0];

    public MediaUrls() {
    }

    /** Sets the resource hosts, in order of preference; null keeps the current ones. */
    public static void setResDns(List<String> hosts) {
        if (hosts == null) {
            return;
        }
        // Hosts are trimmed, and null or blank entries are dropped. A list with only blank entries
        // leaves the array empty, so later paths come back unchanged.
        List<String> valid = new ArrayList<>(hosts.size());
        for (String host : hosts) {
            if (host != null && !host.trim().isEmpty()) {
                valid.add(host.trim());
            }
        }
        resHosts = valid.toArray(new String[0]);
    }

    /** The resource hosts, first choice first; empty before the check-in sets them. */
    public static String[] hosts() {
        // Returns a copy, so callers cannot reorder the shared array.
        return resHosts.clone();
    }

    /** The URL of {@code path} on the first resource host; null for a null path. */
    public static String buildUrl(String path) {
        String[] hosts = resHosts;
        return buildUrl(hosts.length > 0 ? hosts[0] : null, path);
    }

    /** The URL of {@code path} on {@code host}; without a host the path itself. */
    public static String buildUrl(String host, String path) {
        if (path == null || path.contains("://") || host == null) {
            return path;
        }
        String base = host.contains("://") ? host : "http://" + host;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
