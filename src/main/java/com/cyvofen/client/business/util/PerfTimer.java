/*
 * Measures stage durations by storing a wall-clock start time per key and later logging the time
 * since then at verbose level.
 */
package com.cyvofen.client.business.util;

import android.support.v4.util.ArrayMap;

import java.util.Locale;
import java.util.Map;

/**
 * 方便测量不同阶段的时间
 */
public class PerfTimer {
    /**
     * Calling start again for a key overwrites its earlier timestamp. Entries are never removed.
     */
    Map<String, Long> timestamps = new ArrayMap<>();

    public void start(String tag, String key) {
        Logger2.verbose(tag, String.format(Locale.US, "[[[%s]]] - start", key));
        timestamps.put(key, System.currentTimeMillis());
    }

    public long elapsedMillis(String key) {
        Long beginTimestamp = timestamps.get(key);
        if (beginTimestamp == null) {
            // -1 marks a key that was never passed to start.
            return -1;
        } else {
            return System.currentTimeMillis() - beginTimestamp;
        }
    }

    public void end(String tag, String key) {
        Logger2.verbose(tag, String.format(Locale.US, "[[[%s]]]] - end, elapsed %d", key, elapsedMillis(key)));
    }

}
