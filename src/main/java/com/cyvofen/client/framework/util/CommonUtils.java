/*
 * Percent-encodes text so it can be placed inside a url path segment.
 */
package com.cyvofen.client.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * URL-encodes the text as UTF-8, so it can stand in a url path.
     */
    public static String encode(String text) {
        try {
            // URLEncoder writes spaces as "+" in form style, and the replace turns them into %20.
            // For example, "a b" becomes "a+b" and then "a%20b"; a literal plus is already %2B, so
            // the replace leaves it alone.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on Java, so this only rethrows the checked exception
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
