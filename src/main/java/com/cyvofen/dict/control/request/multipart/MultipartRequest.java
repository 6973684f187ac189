/*
 * Volley POST request whose body is the MultipartBody's parts encoded as multipart text, with a
 * content type that carries the body's boundary. When a user session exists, the headers are only
 * a Cookie holding that user's access token. The body must already be prepared, because getBody
 * only reads getParts().
 */
package com.cyvofen.dict.control.request.multipart;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.model.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipartRequest extends StringRequest {

    private final MultipartBody body;

    public MultipartRequest(@NonNull final MultipartBody body, final String url,
                            final Response.Listener<String> listener,
                            final Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // With a logged-in user, the returned map replaces the parent's headers rather than adding
        // to them.
        final User user = UserSession.getInstance().getUser();
        if (user == null) {
            return super.getHeaders();
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", "access_token=" + user.token);
            return headers;
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();

        StringBuilder sb = new StringBuilder();

        final List<MultipartBody.Part> parts = body != null ? body.getParts() : null;
        // With a null body, or with null or empty parts, the result is an empty byte array.
        if (parts != null && !parts.isEmpty()) {
            try {
                final String boundary = body.getBoundary();

                for (final MultipartBody.Part part : parts) {
                    // A part with no header lines is skipped entirely, and no boundary is written
                    // for it.
                    if (part.headers == null || part.headers.isEmpty()) {
                        continue;
                    }

                    sb.append("--").append(boundary).append("\r\n");

                    for (final String header : part.headers) {
                        sb.append(header).append("\r\n");
                    }
                    sb.append("\r\n");

                    // Text wins when both text and data are set. A part with neither still gets
                    // its boundary, headers, blank line and trailing CRLF.
                    if (!TextUtils.isEmpty(part.text)) {
                        sb.append(part.text);
                    } else if (part.data != null) {
                        // Writes the text built so far as UTF-8 before the raw bytes, so binary
                        // data is copied unchanged instead of going through string encoding. The
                        // builder is then reset for what follows.
                        stream.write(sb.toString().getBytes("utf-8"));
                        stream.write(part.data);
                        sb = new StringBuilder();
                    }

                    sb.append("\r\n");
                }

                // Example with boundary "B" and one part with header "Content-Disposition:
                // form-data; name=\"a\"" and text "x": the body is "--B\r\nContent-Disposition:
                // form-data; name=\"a\"\r\n\r\nx\r\n--B--\r\n".
                sb.append("--").append(boundary).append("--").append("\r\n");

                stream.write(sb.toString().getBytes("utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return stream.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Appends the boundary so the receiver can split the body, e.g. "multipart/form-data;
        // boundary=B".
        return body != null ? body.getContentType() + "; boundary=" + body.getBoundary() : null;
    }
}
