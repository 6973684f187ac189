/*
 * Joins strings only: query is appended as given, with no encoding, so appendQuery("a?x=1", "y=2")
 * gives "a?x=1&y=2".
 */
package com.cyvofen.client.business.util;

public final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * Appends query ("key=value") after "?", or after "&" when the URL has a query already.
     */
    public static String appendQuery(String url, String query) {
        return url + (url.indexOf('?') >= 0 ? '&' : '?') + query;
    }
}
