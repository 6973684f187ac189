/*
 * Wraps one ZipFile opened at construction. openEntry streams entries until release closes the
 * file, after which streams already opened can no longer be read.
 */
package com.cyvofen.client.business.zpk;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zpk archive: a zip file whose entries are read by name.
 */
public class ZpkArchive {
    private final ZipFile zipFile;

    public ZpkArchive(String path, int mode) throws IOException {
        // mode is passed to ZipFile unchanged, for example ZipFile.OPEN_READ.
        zipFile = new ZipFile(new java.io.File(path), mode);
    }

    public InputStream openEntry(String name) throws IOException {
        ZipEntry entry = zipFile.getEntry(name);
        // A missing name becomes an IOException rather than a null stream.
        if (entry == null) {
            throw new IOException("no entry " + name + " in " + zipFile.getName());
        }
        return zipFile.getInputStream(entry);
    }

    public void release() {
        try {
            zipFile.close();
        } catch (IOException ignored) {
        }
    }
}
