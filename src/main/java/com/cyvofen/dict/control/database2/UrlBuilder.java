/*
 * Builds request URLs as host + path + "/" + token + "/" + current millis, and uses the backup
 * host only on the last of a series of attempts.
 */
package com.cyvofen.dict.control.database2;

import java.util.Locale;

/**
 * 用于构造携带token的url
 *
 * 格式: host + path + "/" + token + "/" + timestamp
 *
 * 例如
 *
 * http://host/rpc/action/token/1501053505018
 */
public class UrlBuilder implements UrlSource {

    private static final String URL_FORMAT = "%s%s/%s/%d";

    private String host;
    private String backupHost;
    private String path;

    private String token;

    public UrlBuilder(String path) {
        this(path, HostConfig.getInstance().getHostsFor(path));
    }

    public UrlBuilder(String path, String... hosts) {
        this.path = path;
        // An empty hosts array throws here; with a single host, the backup is that same host.
        this.host = hosts[0];
        this.backupHost = hosts.length > 1 ? hosts[1] : host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setBackupHost(String backupHost) {
        this.backupHost = backupHost;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String buildUrl(int index, int total) {
        long timestamp = System.currentTimeMillis();
        final String selectedHost = (index == total - 1 && backupHost != null) ? backupHost : host;

        return String.format(Locale.US, URL_FORMAT, selectedHost, path, token, timestamp);
    }
}
