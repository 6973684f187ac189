/*
 * Client for the account server. Every public method passes an operation name and alternating
 * name/value strings to post, which form-encodes them and POSTs to the users host. The sign-in
 * family parses the reply as user info and stores the result as both the saved and the session
 * user before emitting it. The other calls discard the reply. All network work is deferred until
 * subscription and runs on the I/O scheduler; logout's local cleanup runs only after the server
 * call completes.
 */
package com.cyvofen.dict.control.auth;

import android.content.Context;
import android.net.Uri;

import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.control.DataInitializer;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.model.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The account server: phone sign-in, registration, SMS codes, password reset, WeChat sign-in and
 * sign-out, posted as forms to "/account/<op>" on the users host. A signed-in user becomes the
 * session user and is saved.
 */
public final class AccountService {

    private AccountService() {
    }

    public static Observable<User> login(String phone, String password) {
        // Arguments after the operation name are name/value pairs, read two at a time by post.
        return signIn("login", "phone", phone, "password", password);
    }

    public static Observable<User> register(String phone, String code, String password) {
        return signIn("register", "phone", phone, "code", code, "password", password);
    }

    public static Observable<User> loginWeixin(String code) {
        return signIn("weixin_login", "code", code);
    }

    public static Observable<Void> requestSmsCode(String phone) {
        return call("sms_code", "phone", phone);
    }

    public static Observable<Void> resetPassword(String phone, String code, String password) {
        return call("reset_password", "phone", phone, "code", code, "password", password);
    }

    /**
     * Ends the session on the server, then forgets the user here and clears what a change of user
     * clears (DataInitializer.refreshUser): the cached "user" entry (with the stored collected-words
     * version under it) and the collected words; later requests carry no token.
     */
    public static Observable<Void> logout(Context context) {
        User user = UserSession.getInstance().getUser();
        // With nobody signed in an empty token is sent. The cleanup is tied to completion, so a
        // failed server call leaves the local user in place.
        return call("logout", "token", user == null ? "" : user.token).doOnCompleted(new rx.functions.Action0() {
            @Override
            public void call() {
                User.saveLoginUser(null);
                UserSession.getInstance().setUser(null);
                // Removes the token from the shared request headers.
                DbInitializer.getInstance().put(RpcHeaders.ACCESS_TOKEN, null);
                GlobalCache.remove("user");
                CollectWordManager.clearWords();
                CollectWordCache.getInstance().clear();
            }
        });
    }

    /**
     * Lets DataInitializer.refreshUser take a user from the sister app, then emits the session
     * user (null while signed out).
     */
    public static Observable<User> refreshUser(Context context) {
        // The Boolean from refreshUser is ignored; the session is read afresh either way.
        return DataInitializer.refreshUser(context).map(new rx.functions.Func1<Boolean, User>() {
            @Override
            public User call(Boolean replaced) {
                return UserSession.getInstance().getUser();
            }
        });
    }

    /**
     * Parses the reply body as UserInfo and saves the user, then makes it the session user. Both
     * happen before emission, so subscribers already see the new session.
     */
    private static Observable<User> signIn(final String op, final String... form) {
        return Observable.fromCallable(new Callable<User>() {
            @Override
            public User call() throws Exception {
                User user = new User(JsonUtils.<UserInfo>fromJson(post(op, form), UserInfo.class));
                User.saveLoginUser(user);
                UserSession.getInstance().setUser(user);
                return user;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same transport as signIn, but the reply body is discarded; success is only the absence of an
     * exception.
     */
    private static Observable<Void> call(final String op, final String... form) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                post(op, form);
                return null;
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String post(String op, String... form) throws IOException {
        Uri.Builder body = new Uri.Builder();
        // form must hold an even number of strings; an odd count throws when the last name has no
        // value.
        for (int i = 0; i < form.length; i += 2) {
            body.appendQueryParameter(form[i], form[i + 1]);
        }
        // Always uses the first host listed for the users path.
        String host = HostConfig.getInstance().getHostsFor("/rpc/users")[0];
        HttpURLConnection conn = (HttpURLConnection) new URL(host + "/account/" + op).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connecting and reading each give up after 5 seconds, surfacing as an IOException to
            // the subscriber.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            // Uri.Builder percent-encodes names and values into a=b&c=d form: ("phone", "1 2")
            // becomes "phone=1%202".
            out.write(body.build().getEncodedQuery().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which may be null;
            // read returns an empty string then.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = read(in);
            // Any status other than 200 fails, including other 2xx and 3xx codes. The message is
            // the body, or "HTTP 404" when the body is empty.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException(text.isEmpty() ? "HTTP " + status : text);
            }
            return text;
        } finally {
            // Runs on success and on every throw, so the connection is always released.
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; bytes are decoded only once
            // all have arrived.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
        }
        return bytes.toString("UTF-8");
    }
}
