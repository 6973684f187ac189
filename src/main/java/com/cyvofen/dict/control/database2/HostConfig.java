/*
 * Process-wide registry of base host lists, split into four groups: main, conan, learn and
 * assistant. getHostsFor maps a request path to one group, starting from the built-in defaults.
 * updateHosts swaps in server-supplied lists, and a system property can force one host for every
 * group. UrlBuilder takes the first two entries of the returned array as its primary and backup
 * host.
 */
package com.cyvofen.dict.control.database2;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.dict.model.DnsInfo;

import java.util.List;
import java.util.Map;

public final class HostConfig {

    private static HostConfig instance;

    public static final String[] DEFAULT_HOSTS = new String[] {
            "http://www.wordapp.example",
            "http://wordapp-mirror.example"
    };

    public static final String[] CONAN_HOSTS = new String[] {
            "http://conan.wordapp.example"
    };

    public static final String[] LEARN_HOSTS = new String[] {
            "http://learn.wordapp.example",
            "http://learn.wordapp-mirror.example"
    };

    public static final String[] ASSISTANT_HOSTS = new String[] {
            "http://assistant.wordapp.example",
            "http://assistant.wordapp-mirror.example"
    };

    /**
     * This class only reassigns these fields and never writes into the arrays, so an array already
     * handed out keeps its contents.
     */
    private String[] mainHosts = DEFAULT_HOSTS;
    private String[] conanHosts = CONAN_HOSTS;
    private String[] learnHosts = LEARN_HOSTS;
    private String[] assistantHosts = ASSISTANT_HOSTS;

    private HostConfig() {
        // dict.hosts: one host that every path starts with, e.g. the loopback backend stand-in
        String local = System.getProperty("dict.hosts");
        if (local != null) {
            // All four groups share one single-element array, so every path resolves to that host
            // until updateHosts replaces a group.
            mainHosts = conanHosts = learnHosts = assistantHosts = new String[] {local};
        }
    }

    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                if (instance == null) {
                    instance = new HostConfig();
                }
            }
        }

        return instance;
    }

    /**
     * 查询对应path的Hosts
     * @param path 接口path
     * @return hosts
     */
    public String[] getHostsFor(String path) {
        // A null path returns null, which UrlBuilder(String) would then index into, so callers
        // must pass a path.
        String[] hosts = null;
        if (path != null) {
            switch (path) {
                case "/rpc/users":
                case "/rpc/words":
                    hosts = mainHosts;
                    break;
                case "/rpc/stats":
                    hosts = conanHosts;
                    break;
                case "/rpc/user_study":
                    hosts = learnHosts;
                    break;
                case "/rpc/assistant":
                    hosts = assistantHosts;
                    break;
                // Any unlisted path, for example "/rpc/other", goes to the main hosts.
                default:
                    hosts = mainHosts;
                    break;
            }
        }

        return hosts;
    }

    /**
     * 刷新主机列表
     * @param dnsInfo DNS列表
     */
    public void updateHosts(DnsInfo dnsInfo) {
        // A null DnsInfo, a null or empty list, or a missing map key leaves that group unchanged.
        // For example, otherDns holding only "learn" replaces learnHosts and keeps the other
        // groups as they were.
        if (dnsInfo != null) {
            if (!CollectionUtils.isEmpty(dnsInfo.dataDns)) {
                mainHosts = dnsInfo.dataDns.toArray(new String[dnsInfo.dataDns.size()]);
            }

            Map<String, List<String>> otherDns = dnsInfo.otherDns;
            if (otherDns != null) {
                List<String> conans = otherDns.get("conan");
                if (!CollectionUtils.isEmpty(conans)) {
                    conanHosts = conans.toArray(new String[conans.size()]);
                }

                List<String> learns = otherDns.get("learn");
                if (!CollectionUtils.isEmpty(learns)) {
                    learnHosts = learns.toArray(new String[learns.size()]);
                }

                List<String> assistants = otherDns.get("assistant");
                if (!CollectionUtils.isEmpty(assistants)) {
                    assistantHosts = assistants.toArray(new String[assistants.size()]);
                }
            }
        }
    }
}
