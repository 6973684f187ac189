/*
 * Base class for a multipart request body read from an InputStream. prepare drains the stream into
 * bytes once, closes the stream, and asks the subclass to split those bytes into Parts;
 * MultipartRequest later writes those parts between boundaries. Subclasses supply the content
 * type, the boundary and the part splitting.
 */
package com.cyvofen.dict.control.request.multipart;

import com.cyvofen.client.business.util.IoUtils;
import com.cyvofen.client.business.util.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class MultipartBody {

    /**
     * A part is written as its header lines, a blank line, then its text if that is non-empty, or
     * else its data.
     */
    public static class Part {

        public List<String> headers;

        public String text;

        public byte[] data;
    }

    protected byte[] bytes;

    protected InputStream stream;

    private List<Part> parts;

    public MultipartBody(final InputStream stream) {
        this.stream = stream;
    }

    public abstract String getContentType();

    public abstract String getBoundary();

    public void prepare() {
        // Repeat calls return early once bytes exist. A body with no stream never builds parts, so
        // getParts stays null.
        if (bytes != null || stream == null) {
            return;
        }

        try {
            bytes = IoUtils.readBytes(stream);
        } catch (IOException e) {
            Logger2.error(TAG, "request body prepare failed. " + e);
            // On a read failure, bytes and parts stay null, and the finally block still closes the
            // stream.
            return;
        } finally {
            IoUtils.close(stream);
        }

        // Runs only after bytes is filled, so buildParts can split it.
        parts = buildParts();
    }

    List<Part> getParts() {
        return parts;
    }

    protected abstract List<Part> buildParts();

    private static final String TAG = MultipartBody.class.getSimpleName();
}
