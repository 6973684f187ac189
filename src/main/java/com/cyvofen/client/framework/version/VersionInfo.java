/*
 * Exposes the bundled database's version string, a constant, through a static getter.
 */
package com.cyvofen.client.framework.version;

/**
 * Versions of what ships inside the app.
 */
public final class VersionInfo {
    /** Version of the bundled dictionary (res/raw/a); a new value makes DatabaseManager copy it again. */
    private static final String RAW_DB_VERSION = "1";

    private VersionInfo() {
    }

    public static String getRawDbVersion() {
        return RAW_DB_VERSION;
    }
}
