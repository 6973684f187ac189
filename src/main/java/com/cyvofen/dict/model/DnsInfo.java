/*
 * Holds three groups of host names taken from a CheckInfosV3Data reply and keeps them in
 * preferences as JSON under one key, so they outlast the process. fromRemote builds the object
 * from a reply, saveCached writes it and loadCached reads it back.
 */
package com.cyvofen.dict.model;

import android.text.TextUtils;

import com.cyvofen.blacklist.CheckInfosV3Data;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.DictApp;

import java.util.List;
import java.util.Map;

/**
 * Host lists from check_infos_v3: data hosts, other hosts by key (conan, learn, assistant), resource hosts.
 */
public class DnsInfo {
    public List<String> dataDns;
    public Map<String, List<String>> otherDns;
    public List<String> resDns;

    /** Null in gives null out. */
    public static DnsInfo fromRemote(CheckInfosV3Data data) {
        if (data == null) {
            return null;
        }
        DnsInfo info = new DnsInfo();
        // The lists are the reply's own list objects, not copies.
        info.dataDns = data.getDataDns();
        info.otherDns = data.getOtherDns();
        info.resDns = data.getResDns();
        return info;
    }

    private static final String PREF_DNS_INFO = "pref_dns_info";

    /** The host lists saved by saveCached; null when none are saved. */
    public static DnsInfo loadCached() {
        String json = PrefsHelper.getString(DictApp.getAppContext(), PREF_DNS_INFO);
        // An unset or empty preference gives null without trying to parse JSON.
        return TextUtils.isEmpty(json) ? null : JsonUtils.<DnsInfo>fromJson(json, DnsInfo.class);
    }

    public static void saveCached(DnsInfo info) {
        PrefsHelper.putString(DictApp.getAppContext(), PREF_DNS_INFO, JsonUtils.toJson(info, DnsInfo.class));
    }
}
