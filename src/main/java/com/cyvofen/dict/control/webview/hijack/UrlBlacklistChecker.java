/*
 * Decides whether a URL is blacklisted, either by BlacklistPatterns or by its host, or host and
 * port, appearing in a host list. The host list comes from the process-wide singleton's cache
 * field, which fetchBlacklist fills. fetchBlacklist reads a copy stored in GlobalCache and asks
 * the domain blacklist service for a new list when none is stored or the stored one has expired.
 * Until a fetch has run, or when the fetched list has no hosts, DEFAULT_HOSTS is used instead.
 */
package com.cyvofen.dict.control.webview.hijack;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.business.util.TimeUtils;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.blacklist.DomainBlacklistService;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.thrift.TException;

public final class UrlBlacklistChecker {
    private static final String TAG = UrlBlacklistChecker.class.getSimpleName();

    // Used when no blacklist has been fetched from the server yet.
    private static final String[] DEFAULT_HOSTS = {
            "119.4.249.166:8080",
            "www.tjqonline.cn",
            "221.179.140.145:9090",
            "220.196.52.141:30000",
            "101.251.211.235",
            "jdwx01.b0.upaiyun.com",
            "wap.zjtoolbarc60.10086.cn:8080"
    };

    private static final UrlBlacklistChecker INSTANCE = new UrlBlacklistChecker();

    private CachedBlacklist cache;

    private UrlBlacklistChecker() {

    }

    public static UrlBlacklistChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true when checkPatterns is set and BlacklistPatterns.matches accepts the whole URL,
     * or when the parsed host matches a list entry; a URL that cannot be parsed counts as not
     * blacklisted.
     */
    public boolean isBlacklisted(String url, boolean checkPatterns) {
        if (checkPatterns && BlacklistPatterns.matches(url)) {
            return true;
        }

        String host;
        int port;
        try {
            URL myUrl = new URL(url);
            host = myUrl.getHost();
            port = myUrl.getPort();
            port = port >= 0 ? port : 80;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger2.error(TAG, "check if url black error: " + e);
            return false;
        }

        String[] blacklist = null;
        if (cache != null && cache.hosts != null) {
            // toArray copies the list, so the loop runs over a copy of the cached hosts.
            blacklist = cache.hosts.toArray(new String[cache.hosts.size()]);
        }

        if (blacklist == null) {
            blacklist = DEFAULT_HOSTS;
        }

        // An entry matches either the bare host or "host:port".
        for (String h : blacklist) {
            if (TextUtils.equals(host, h) ||
                    TextUtils.equals(host + ':' + port, h)) {
                return true;
            }
        }

        return false;
    }

    public void setCache(CachedBlacklist cache) {
        this.cache = cache;
    }

    public static Observable<CachedBlacklist> fetchBlacklist(Context context) {
        return RpcClient.request("/rpc/users")
                .subscribeOn(Schedulers.computation())
                .map(new Func1<DomainBlacklistService.Client, CachedBlacklist>() {
                    @Override
                    public CachedBlacklist call(DomainBlacklistService.Client client) {
                        final Type cachedBlacklistType = new TypeToken<CachedBlacklist>() {}.getType();

                        CachedBlacklist cache = (CachedBlacklist) GlobalCache.get(
                                "global.net_hijack_black_list", cachedBlacklistType, true);

                        // Refresh from the server when nothing is cached or the cached copy has expired.
                        if (cache == null || cache.isExpired()) {
                            try {
                                // If the request throws, this object keeps null hosts and
                                // timestamp 0. It is not stored in GlobalCache but is still handed
                                // to the singleton, so isBlacklisted falls back to DEFAULT_HOSTS.
                                cache = new CachedBlacklist();
                                cache.hosts = client.getDomainBlacklist();
                                cache.timestamp = System.currentTimeMillis();
                                GlobalCache.put("global.net_hijack_black_list", cache,
                                        cachedBlacklistType, true);
                            } catch (TException e) {
                                e.printStackTrace();
                            }
                        }

                        // The singleton is updated only inside map, so nothing changes until the
                        // returned Observable is subscribed.
                        INSTANCE.setCache(cache);
                        return cache;
                    }
                });
    }

    /**
     * A host list with the millisecond time it was fetched; this is the type stored in GlobalCache
     * under the blacklist key.
     */
    public static class CachedBlacklist {
        public long timestamp;
        public List<String> hosts;

        public boolean isExpired() {
            // The list counts as expired when TimeUtils.timeDiff between now and the fetch time is
            // positive.
            return TimeUtils.timeDiff(System.currentTimeMillis(), timestamp) > 0;
        }
    }
}
