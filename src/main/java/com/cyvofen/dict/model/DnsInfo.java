package com.cyvofen.dict.model;

import com.cyvofen.blacklist.CheckInfosV3Data;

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
        info.dataDns = data.getDataDns();
        info.otherDns = data.getOtherDns();
        info.resDns = data.getResDns();
        return info;
    }
}
