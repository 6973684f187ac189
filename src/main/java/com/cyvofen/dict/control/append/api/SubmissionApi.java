package com.cyvofen.dict.control.append.api;

import android.content.Context;

import com.cyvofen.api.error.ServerException;
import com.cyvofen.api.net.error.NetworkException;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.control.response.ApiResponse;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * What the lookup screen sends to the server: feedback on a query and reports of wrong
 * translations, each a multipart form posted to the upload path of the assistant host. The server
 * answers with an ApiResponse; a non-zero error code fails with its message.
 */
public final class SubmissionApi {

    private SubmissionApi() {
    }

    public static Observable<Void> submitFeedback(Context context, String text) {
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
        fields.put("source", String.valueOf(source));
        return post(fields);
    }

    /** Resolves the upload host ahead of the first submission; emits its address. */
    public static Observable<InetAddress> preload() {
        return Observable.fromCallable(new Callable<InetAddress>() {
            @Override
            public InetAddress call() throws Exception {
                return InetAddress.getByName(new URL(uploadUrl()).getHost());
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String uploadUrl() {
        return HostConfig.getInstance().getHostsFor("/rpc/assistant")[0] + "/upload";
    }

    private static Observable<Void> post(final Map<String, String> fields) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String boundary = UUID.randomUUID().toString();
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    body.append("--").append(boundary).append("\r\n")
                            .append("Content-Disposition: form-data; name=\"").append(field.getKey())
                            .append("\"\r\n\r\n").append(field.getValue()).append("\r\n");
                }
                body.append("--").append(boundary).append("--\r\n");

                String reply;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl()).openConnection();
                    connection.setConnectTimeout(10 * 1000);
                    connection.setReadTimeout(10 * 1000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("utf-8"));
                    }
                    InputStream in = connection.getResponseCode() < 400
                            ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    reply = bytes.toString("utf-8");
                } catch (IOException e) {
                    throw new NetworkException("网络连接失败，上报失败", e);
                }

                ApiResponse response = ApiResponse.parse(reply);
                if (response == null || response.errorCode != 0) {
                    throw new ServerException(response != null && response.data != null
                            ? response.data : "上报失败");
                }
                return null;
            }
        }).subscribeOn(Schedulers.io());
    }
}
