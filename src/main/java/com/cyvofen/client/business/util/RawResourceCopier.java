/*
 * Does one static copy: it creates the target's parent directories and streams the raw resource in
 * 8192-byte chunks. On an I/O or missing-resource error it reports through Logger2.error and
 * deletes the partial file.
 */
package com.cyvofen.client.business.util;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a res/raw resource to a file. A failed copy leaves no file behind.
 */
public final class RawResourceCopier {
    private static final String TAG = RawResourceCopier.class.getSimpleName();

    private RawResourceCopier() {
    }

    public static boolean copyRawResource(Resources resources, int rawId, String dir, String fileName) {
        File target = new File(dir, fileName);
        // The result of mkdirs is not looked at; an unusable parent shows up only when
        // FileOutputStream throws, and the catch handles that.
        target.getParentFile().mkdirs();
        try (InputStream in = resources.openRawResource(rawId);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            // The loop ends when len is 0 or less; InputStream.read returns -1 at the end.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            Logger2.error(TAG, "copy raw " + rawId + " to " + target + " failed: " + e);
            target.delete();
            return false;
        }
    }
}
