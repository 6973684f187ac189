/*
 * Maps the active network reported by ConnectivityManager to the codes -1, 0 or 1.
 */
package com.cyvofen.client.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * -1 when not connected, 0 on wifi, 1 on any other network.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network at all and a network that exists but is not yet connected both give
        // -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Mobile, ethernet or any other type that is not wifi all give 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
    }
}
