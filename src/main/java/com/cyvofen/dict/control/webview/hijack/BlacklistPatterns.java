/*
 * One package-private check, matches, that refuses any URL whose leading scheme is not http or
 * https.
 */
package com.cyvofen.dict.control.webview.hijack;

import java.util.regex.Pattern;

/**
 * URLs refused by their shape alone, before any host is parsed: a page may send the WebView only to
 * http and https addresses, not to another app's scheme (intent:, market:, ...), which java.net.URL
 * can't parse.
 */
final class BlacklistPatterns {
    private static final Pattern NON_WEB_SCHEME = Pattern.compile("^(?!https?:)[a-zA-Z][a-zA-Z0-9+.-]*:");

    private BlacklistPatterns() {
    }

    static boolean matches(String url) {
        return NON_WEB_SCHEME.matcher(url).find();
    }
}
