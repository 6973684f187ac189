/*
 * Small stream helpers for reading a whole stream and closing quietly.
 */
package com.cyvofen.client.business.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {
    private IoUtils() {
    }

    /** Reads the stream to its end; the caller closes it. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 only at the end of the stream, so a read of 0 bytes just loops again;
        // the 4096-byte buffer limits each chunk, not the total.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Closes c if it is not null, ignoring an IOException. */
    public static void close(Closeable c) {
        // Null is allowed so a finally block can close something that may never have been opened.
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
