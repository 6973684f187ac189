/*
 * Singleton that holds string settings such as the access token. It also offers two entry points:
 * updateDns passes new host data to HostConfig, and getClient builds a path's RPC client through
 * RpcRequest.
 */
package com.cyvofen.dict.control.database2;

import com.cyvofen.dict.model.DnsInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TServiceClient;

/**
 * RPC的配置: 保存token等值, 刷新DNS, 按path给出客户端
 */
public final class DbInitializer {
    public static final String METHOD_POST = "POST";

    private static final DbInitializer instance = new DbInitializer();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private DbInitializer() {
    }

    public static DbInitializer getInstance() {
        return instance;
    }

    /**
     * A null value deletes the key, because ConcurrentHashMap cannot hold null.
     */
    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String get(String key) {
        return values.get(key);
    }

    public static void updateDns(DnsInfo dnsInfo) {
        HostConfig.getInstance().updateHosts(dnsInfo);
    }

    /**
     * 带当前头信息、默认重试次数的客户端
     */
    public TServiceClient getClient(String path) {
        // RpcHeaders.current() is never null, so build skips its own refresh and uses the token
        // from the last RpcHeaders.refresh. A token put here reaches clients only after that
        // refresh; before any refresh, the headers are empty and the url gets a null token.
        return new RpcRequest<>(path).setHeaders(RpcHeaders.current()).build();
    }
}
