/*
 * Builder for one service client. The setters configure timeouts, attempts and headers, and build
 * picks the generated Thrift client for the path, wired to a HostTransport that shares this
 * request. The client writes a call into that transport; flush posts it over HTTP and tries the
 * next url on failure; the client then reads the reply from the connection that succeeded. The
 * transport reads headers, timeouts and retries from the request at each flush, so setter changes
 * made after build still apply to later calls.
 */
package com.cyvofen.dict.control.database2;

import com.cyvofen.api.resource.RpcService;
import com.cyvofen.api.stats.StatsService;
import com.cyvofen.blacklist.DomainBlacklistService;
import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.feedback.CheckFeedbackMsgService;
import com.cyvofen.search.rpc.WordSearchService;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * 一个path上的RPC请求: Thrift compact协议, 经HTTP POST发往 host + path + "/" + token + "/" + timestamp.
 * 一次调用失败时, 同一请求按UrlBuilder换host重发, 共retries次.
 */
public class RpcRequest<C extends TServiceClient> {
    /**
     * The total number of attempts, not extra ones: 2 means a first try and one more. 0 or 1 both
     * give a single try, because the loop body runs once before its check.
     */
    private static final int DEFAULT_RETRIES = 2;
    /**
     * In milliseconds, used for both the connect timeout and the read timeout of every attempt.
     */
    private static final int DEFAULT_TIMEOUT = 10000;

    private final String path;
    private Map<String, String> headers;
    private int connectTimeout = DEFAULT_TIMEOUT;
    private int readTimeout = DEFAULT_TIMEOUT;
    private int retries = DEFAULT_RETRIES;
    private boolean needLogin = true;
    private String method = DbInitializer.METHOD_POST;
    private int type;
    private boolean cacheEnabled = true;

    public RpcRequest(String path) {
        this.path = path;
    }

    public RpcRequest<C> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RpcRequest<C> setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RpcRequest<C> setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RpcRequest<C> setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    /** 同setHeaders */
    public RpcRequest<C> withHeaders(Map<String, String> headers) {
        return setHeaders(headers);
    }

    /** 同setConnectTimeout */
    public RpcRequest<C> connectTimeout(int connectTimeout) {
        return setConnectTimeout(connectTimeout);
    }

    /** 同setReadTimeout */
    public RpcRequest<C> readTimeout(int readTimeout) {
        return setReadTimeout(readTimeout);
    }

    /** 同setRetries */
    public RpcRequest<C> retries(int retries) {
        return setRetries(retries);
    }

    public RpcRequest<C> setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    public RpcRequest<C> setMethod(String method) {
        this.method = method;
        return this;
    }

    public RpcRequest<C> setType(int type) {
        this.type = type;
        return this;
    }

    public RpcRequest<C> setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    /**
     * 按path选择服务的客户端; 未知path为null. 需登录而未给头信息时, 带上当前用户的头信息(token)
     */
    @SuppressWarnings("unchecked")
    public C build() {
        // Explicit headers, even an empty map, take priority. Only a null map with needLogin true
        // triggers a refresh; with needLogin false and no headers, the url gets a null token.
        if (headers == null && needLogin) {
            RpcHeaders.refresh();
            headers = RpcHeaders.current();
        }
        // A new UrlBuilder is made for each build and given the token before the transport uses it
        // as its UrlSource.
        UrlBuilder urls = new UrlBuilder(path);
        urls.setToken(headers == null ? null : headers.get(RpcHeaders.ACCESS_TOKEN));
        TProtocol protocol = new TCompactProtocol(new HostTransport(urls, this));
        // Each known path maps to one generated client class, and the unchecked cast trusts that
        // the caller's C matches it. A mismatch shows up as a ClassCastException where the caller
        // uses the result.
        switch (path) {
            case "/rpc/words":
                return (C) new WordSearchService.Client(protocol);
            case "/rpc/users":
                return (C) new DomainBlacklistService.Client(protocol);
            case "/rpc/user_study":
                return (C) new CollectWordsService.Client(protocol);
            case "/rpc/stats":
                return (C) new StatsService.Client(protocol);
            case "/rpc/assistant":
                return (C) new CheckFeedbackMsgService.Client(protocol);
            case "/rpc/resource_api":
                return (C) new RpcService.Client(protocol);
            default:
                return null;
        }
    }

    /**
     * 缓存一次调用写出的字节, flush时经THttpClient发出; 某个url失败则换下一个url重发
     */
    private static final class HostTransport extends TTransport {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final UrlSource urls;
        private final RpcRequest<?> request;
        private THttpClient reply;

        HostTransport(UrlSource urls, RpcRequest<?> request) {
            this.urls = urls;
            this.request = request;
        }

        /**
         * Always reports open, and open does nothing, because each flush makes its own
         * THttpClient.
         */
        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public void open() {
        }

        @Override
        public void close() {
            if (reply != null) {
                reply.close();
            }
        }

        @Override
        public int read(byte[] buf, int off, int len) throws TTransportException {
            // Reading before any flush has succeeded, or after a flush failed on every url, finds
            // no reply and throws NOT_OPEN.
            if (reply == null) {
                throw new TTransportException(TTransportException.NOT_OPEN, "no response to read");
            }
            return reply.read(buf, off, len);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            body.write(buf, off, len);
        }

        @Override
        public void flush() throws TTransportException {
            // The buffered call is copied and the buffer cleared first, so the next call starts
            // empty even if this send fails. The last reply is closed because its data belongs to
            // the previous call.
            final byte[] data = body.toByteArray();
            body.reset();
            close();
            reply = null;

            TTransportException failure;
            int attempt = 0;
            do {
                // Each attempt makes a new client for the url the UrlSource gives for its index;
                // with retries 2, that is buildUrl(0, 2) and then buildUrl(1, 2). The THttpClient
                // constructor throws TTransportException for a malformed url outside the try,
                // which ends the loop at once.
                THttpClient http = new THttpClient(urls.buildUrl(attempt, request.retries));
                http.setConnectTimeout(request.connectTimeout);
                http.setReadTimeout(request.readTimeout);
                if (request.headers != null) {
                    http.setCustomHeaders(request.headers);
                }
                http.write(data, 0, data.length);
                try {
                    // THttpClient.flush performs the POST. Only TTransportException is caught and
                    // retried; other exceptions leave this method at once.
                    http.flush();
                    reply = http;
                    return;
                } catch (TTransportException e) {
                    failure = e;
                }
            } while (++attempt < request.retries);
            // After the last attempt, the most recent failure is thrown and earlier ones are
            // dropped.
            throw failure;
        }
    }
}
