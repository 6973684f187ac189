package com.cyvofen.dict.control.util;

import com.cyvofen.dict.control.database2.HostConfig;

public final class DataUtil {
    private DataUtil() {
    }

    /**
     * The first main host (HostConfig, updated from the server's host list), which serves the app's own web pages.
     */
    public static String getBaseUrl() {
        return HostConfig.getInstance().getHostsFor("/rpc/users")[0];
    }
}
