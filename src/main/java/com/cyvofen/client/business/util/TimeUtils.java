/*
 * Counts calendar days in the device's default time zone.
 */
package com.cyvofen.client.business.util;

import java.util.TimeZone;

public final class TimeUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    /**
     * Local calendar days from ts to now: 0 on the same day, 1 from yesterday, negative when ts is later.
     */
    public static long timeDiff(long now, long ts) {
        return localDay(now) - localDay(ts);
    }

    private static long localDay(long millis) {
        // Shifts UTC millis by the zone offset at that instant before dividing, so days break at
        // local midnight; at UTC+8, 23:00 on one day and 01:00 the next differ by 1.
        return (millis + TimeZone.getDefault().getOffset(millis)) / DAY_MILLIS;
    }
}
