package com.cyvofen.client.business.dataset.provider;

import android.net.Uri;

/**
 * Authority and tables of DataSetProvider.
 */
public final class ProviderContract {
    public static final String AUTHORITY = "com.cyvofen.dict.provider";

    private ProviderContract() {
    }

    /**
     * Queued usage-stats logs: id, level (2 = critical), timestamp (ms) and the JSON content.
     */
    public static final class StatLogs {
        public static final String TABLE = "stat_logs";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
    }
}
