/*
 * The opened flag, guarded by the instance lock, controls getFile: open sets it according to
 * whether the directory exists, close clears it, and getFile throws while it is false. Nothing is
 * written or deleted here; callers work with the returned File.
 */
package com.cyvofen.client.framework.cache;

import java.io.File;

/**
 * Files kept under one directory, each named by its key. Open it before reading or writing its
 * files and close it after.
 */
public class DiskCache {

    private final File directory;
    private boolean opened;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /** Opens the cache; create makes its directory when missing. False when the directory can't be had. */
    public synchronized boolean open(boolean create) {
        if (create && !directory.isDirectory()) {
            // The result of mkdirs is not used; the isDirectory check below decides.
            directory.mkdirs();
        }
        opened = directory.isDirectory();
        return opened;
    }

    /** The file of key in the open cache (it may not exist yet). */
    public synchronized File getFile(String key) {
        if (!opened) {
            throw new IllegalStateException("disk cache " + directory + " is not open");
        }
        return new File(directory, key);
    }

    public synchronized void close() {
        opened = false;
    }
}
