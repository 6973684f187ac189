/*
 * Keeps an immutable header map in a volatile field that refresh replaces whole. Readers on other
 * threads therefore see either the old map or the new one, never a half-built map.
 */
package com.cyvofen.dict.control.database2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 每次RPC请求携带的头信息, 其中access_token也是url中的token
 */
public final class RpcHeaders {
    public static final String ACCESS_TOKEN = "access_token";

    private static volatile Map<String, String> current = Collections.emptyMap();

    private RpcHeaders() {
    }

    /**
     * 从DbInitializer取最新的token
     */
    public static void refresh() {
        // With no token stored, the new map is empty rather than null.
        Map<String, String> headers = new HashMap<>();
        String token = DbInitializer.getInstance().get(ACCESS_TOKEN);
        if (token != null) {
            headers.put(ACCESS_TOKEN, token);
        }
        current = Collections.unmodifiableMap(headers);
    }

    /**
     * @return 上次refresh时的头信息
     */
    public static Map<String, String> current() {
        return current;
    }

    /**
     * @return 同current()
     */
    public static Map<String, String> defaults() {
        return current();
    }
}
