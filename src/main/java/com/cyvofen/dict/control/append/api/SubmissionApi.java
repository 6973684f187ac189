/*
 * Sends the lookup screen's submissions. submitFeedback and reportTranslation each fill an ordered
 * field map and pass it to post, which wraps the fields as multipart parts. post fetches the first
 * assistant host's upload URL and turns the reply into success or a typed error. preload can be
 * subscribed to early so the host name is resolved on an I/O thread before the first post.
 */
package com.cyvofen.dict.control.append.api;

import android.content.Context;

import com.cyvofen.api.error.ServerException;
import com.cyvofen.api.net.error.NetworkException;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.control.response.ApiResponse;

import com.cyvofen.dict.control.request.StringFetcher;
import com.cyvofen.dict.control.request.multipart.MultipartBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * What the lookup screen sends to the server: feedback on a query and reports of wrong
 * translations, each a multipart form posted (StringFetcher, MultipartRequest) to the upload path of the assistant host. The server
 * answers with an ApiResponse; a non-zero error code fails with its message.
 */
public final class SubmissionApi {

    private SubmissionApi() {
    }

    public static Observable<Void> submitFeedback(Context context, String text) {
        // Insertion order is kept so the parts go out in the order the fields are put here.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", "lookup_feedback");
        fields.put("content", text);
        fields.put("package", context.getPackageName());
        return post(fields);
    }

    public static Observable<Void> reportTranslation(String query, String result, int source) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", "translation_report");
        fields.put("query", query);
        fields.put("result", result);
        // The int goes out as decimal text, since every part is a string.
        fields.put("source", String.valueOf(source));
        return post(fields);
    }

    /** Resolves the upload host ahead of the first submission; emits its address. */
    public static Observable<InetAddress> preload() {
        // fromCallable defers the lookup until subscription; subscribeOn moves that blocking DNS
        // call to the I/O scheduler.
        return Observable.fromCallable(new Callable<InetAddress>() {
            @Override
            public InetAddress call() throws Exception {
                return InetAddress.getByName(new URL(uploadUrl()).getHost());
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String uploadUrl() {
        // Uses the first host listed for the assistant path and appends the upload path to it.
        return HostConfig.getInstance().getHostsFor("/rpc/assistant")[0] + "/upload";
    }

    private static Observable<Void> post(final Map<String, String> fields) {
        // A fresh random boundary per request, shared by getBoundary for the whole body.
        final String boundary = UUID.randomUUID().toString();
        // The stream given to the body is empty; all content comes from buildParts.
        MultipartBody body = new MultipartBody(new ByteArrayInputStream(new byte[0])) {
            @Override
            public String getContentType() {
                return "multipart/form-data";
            }

            @Override
            public String getBoundary() {
                return boundary;
            }

            @Override
            protected List<Part> buildParts() {
                List<Part> parts = new ArrayList<>();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    Part part = new Part();
                    // Each field becomes one part whose only header names it, with the value as
                    // the part's text.
                    part.headers = Collections.singletonList(
                            "Content-Disposition: form-data; name=\"" + field.getKey() + "\"");
                    part.text = field.getValue();
                    parts.add(part);
                }
                return parts;
            }
        };
        return StringFetcher.fetch(uploadUrl(),
                new StringFetcher.ModeRequestFactory(StringFetcher.ModeRequestFactory.MODE_MULTIPART, body))
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable e) {
                        return Observable.error(new NetworkException("网络连接失败，上报失败", e));
                    }
                })
                .flatMap(new Func1<String, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(String reply) {
                        ApiResponse response = ApiResponse.parse(reply);
                        // An unparseable reply (null) or a non-zero error code fails. The message
                        // is the server's data when present, otherwise the fixed fallback text.
                        if (response == null || response.errorCode != 0) {
                            return Observable.error(new ServerException(response != null && response.data != null
                                    ? response.data : "上报失败"));
                        }
                        // Success emits a single null item, then completes.
                        return Observable.just(null);
                    }
                });
    }
}
