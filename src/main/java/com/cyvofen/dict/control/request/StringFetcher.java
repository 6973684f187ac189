/*
 * Wraps a Volley string request in an RxJava Observable that runs the call on the io scheduler.
 * fetch asks a RequestFactory to build the request. It passes one RequestFuture as both the
 * success and the error listener, queues the request through VolleyHelper, and then blocks on the
 * future until Volley answers. ModeRequestFactory is the factory that builds multipart POST
 * requests from a MultipartBody, and it prepares the body before creating the request.
 */
package com.cyvofen.dict.control.request;

import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.cyvofen.client.framework.network.VolleyHelper;
import com.cyvofen.dict.control.request.multipart.MultipartBody;
import com.cyvofen.dict.control.request.multipart.MultipartRequest;

import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class StringFetcher {

    private StringFetcher() {}

    /**
     * Nothing runs until subscription, and each subscription builds and sends its own request. If
     * the factory returns null, nothing is sent and the Observable emits null instead of failing.
     */
    public static rx.Observable<String> fetch(final String url, final RequestFactory factory) {
        return rx.Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final RequestFuture<String> future = RequestFuture.newFuture();
                final StringRequest request = factory.createRequest(url, future, future);

                String result = null;
                if (request != null) {
                    VolleyHelper.add(request);
                    // future.get() blocks the io thread. A Volley error comes out of get as an
                    // ExecutionException thrown from call, which fromCallable turns into onError.
                    result = future.get();
                }

                return result;
            }
        }).subscribeOn(Schedulers.io());
    }

    public interface RequestFactory {

        StringRequest createRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener);
    }

    public static class ModeRequestFactory implements RequestFactory {

        public static final int MODE_MULTIPART = 0;
        public static final int MODE_UPLOAD = 1;

        private final int mode;

        private final MultipartBody bodyProvider;

        public ModeRequestFactory(final int mode, final MultipartBody bodyProvider) {
            this.mode = mode;
            this.bodyProvider = bodyProvider;
        }

        @Override
        public StringRequest createRequest(final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
            // Both modes build the same MultipartRequest. Any other mode value, or a null body,
            // yields null, which fetch turns into a null result.
            switch (mode) {
                case MODE_MULTIPART:
                case MODE_UPLOAD:
                    StringRequest request = null;
                    if (bodyProvider != null) {
                        // Reads the body stream into parts now, because MultipartRequest only
                        // reads getParts() later in getBody.
                        bodyProvider.prepare();
                        request = new MultipartRequest(bodyProvider, url, listener, errorListener);
                    }
                    return request;
                default:
                    return null;
            }
        }
    }
}
