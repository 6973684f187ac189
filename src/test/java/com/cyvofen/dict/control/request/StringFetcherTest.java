package com.cyvofen.dict.control.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvofen.dict.control.request.multipart.MultipartBody;
import com.cyvofen.dict.control.response.ApiResponse;
import com.cyvofen.standin.BackendStandIn;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multipart upload (StringFetcher, MultipartRequest over Volley) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StringFetcherTest {

    /** A text part, a part without headers (skipped) and the stream's bytes as a file part. */
    private static MultipartBody body() {
        return new MultipartBody(new ByteArrayInputStream("log line".getBytes(StandardCharsets.UTF_8))) {
            @Override
            public String getContentType() {
                return "multipart/form-data";
            }

            @Override
            public String getBoundary() {
                return "b0undary";
            }

            @Override
            protected List<Part> buildParts() {
                Part text = new Part();
                text.headers = Collections.singletonList("Content-Disposition: form-data; name=\"content\"");
                text.text = "wrong meaning";
                Part bare = new Part();
                bare.text = "no headers";
                Part file = new Part();
                file.headers = Arrays.asList("Content-Disposition: form-data; name=\"log\"; filename=\"log.txt\"",
                        "Content-Type: text/plain");
                file.data = bytes;
                return Arrays.asList(text, bare, file);
            }
        };
    }

    @Test
    public void uploadPostsThePartsAndAnOtherModeFetchesNothing() throws Exception {
        BackendStandIn standIn = BackendStandIn.start();
        String url = standIn.url() + "/upload";

        String reply = StringFetcher.fetch(url, new StringFetcher.ModeRequestFactory(
                StringFetcher.ModeRequestFactory.MODE_UPLOAD, body())).toBlocking().single();
        ApiResponse response = ApiResponse.parse(reply);
        assertEquals(0, response.errorCode);
        assertEquals("2 parts received", response.data);
        String received = standIn.uploads.get(standIn.uploads.size() - 1);
        assertTrue(received.contains("name=\"content\"\r\n\r\nwrong meaning\r\n--b0undary\r\n"));
        assertTrue(received.endsWith("Content-Type: text/plain\r\n\r\nlog line\r\n--b0undary--\r\n"));
        assertFalse(received.contains("no headers"));

        assertNull(StringFetcher.fetch(url, new StringFetcher.ModeRequestFactory(2, body())).toBlocking().single());
    }
}
