/*
 * listRoots builds a new list on every call. The primary root comes first when present, followed
 * by each SECONDARY_STORAGE entry that is a non-empty path to an existing directory, in the order
 * the variable lists them.
 */
package com.cyvofen.client.business.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage roots of the device: the primary external storage, then the volumes listed in
 * SECONDARY_STORAGE.
 */
public final class StorageRoots {
    private StorageRoots() {
    }

    public static final class StorageRoot {
        public final String path;

        StorageRoot(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return path;
        }
    }

    public static List<StorageRoot> listRoots() {
        List<StorageRoot> roots = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            roots.add(new StorageRoot(primary.getAbsolutePath()));
        }
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            // File.pathSeparator is ":" on Android, so "/storage/sdcard1:/storage/usb" yields two
            // candidates.
            for (String path : secondary.split(File.pathSeparator)) {
                // Entries are not compared with each other or with the primary root, so a repeated
                // path appears twice.
                if (!TextUtils.isEmpty(path) && new File(path).isDirectory()) {
                    roots.add(new StorageRoot(path));
                }
            }
        }
        return roots;
    }
}
