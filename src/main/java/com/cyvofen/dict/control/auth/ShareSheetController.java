/*
 * A singleton that owns the WeChat API and the callers waiting on it. startShare and startAuth
 * store a waiter. The onShare/onAuth methods are called with WeChat's outcome; each takes its
 * waiter out before notifying, so one answer reaches one waiter and a repeat reaches nobody.
 * release forgets all waiters at once.
 */
package com.cyvofen.dict.control.auth;

import android.content.Context;

import com.cyvofen.dict.control.auth.share.ShareChannel;
import com.cyvofen.dict.control.auth.share.Sharer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API and whoever waits for a WeChat answer: the share in flight and the
 * authorization in flight. WXEntryActivity hands the answers in; each reaches its waiter once.
 */
public final class ShareSheetController {

    /** The WeChat app id WXEntryActivity uses. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final ShareSheetController INSTANCE = new ShareSheetController();

    /**
     * Created lazily on first use and reused afterwards.
     */
    private IWXAPI wxApi;
    private ShareChannel shareChannel;
    private Sharer.Listener shareListener;
    private AuthManager.AuthCallback authCallback;

    private ShareSheetController() {
    }

    public static ShareSheetController getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two first callers cannot both create and register an API. The application
     * context keeps no activity alive through the singleton.
     */
    public synchronized IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, false);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    /**
     * A new share replaces any earlier waiter, which then never hears its outcome.
     */
    public void startShare(ShareChannel channel, Sharer.Listener listener) {
        shareChannel = channel;
        shareListener = listener;
    }

    void startAuth(AuthManager.AuthCallback callback) {
        authCallback = callback;
    }

    /** Forgets every waiter; a late answer then reaches nobody. */
    void release() {
        shareChannel = null;
        shareListener = null;
        authCallback = null;
    }

    public void onAuthFailed() {
        AuthManager.AuthCallback callback = takeAuthCallback();
        if (callback != null) {
            callback.onAuthFailed();
        }
    }

    public void onAuthCanceled() {
        AuthManager.AuthCallback callback = takeAuthCallback();
        if (callback != null) {
            callback.onAuthCanceled();
        }
    }

    public void onAuthSuccess(String code) {
        AuthManager.AuthCallback callback = takeAuthCallback();
        if (callback != null) {
            callback.onAuthSuccess(code);
        }
    }

    /** A cancelled share is not an error; the waiter is only forgotten. */
    public void onShareCanceled() {
        takeShareListener();
    }

    public void onShareSuccess() {
        // The channel is read before takeShareListener, which nulls it.
        ShareChannel channel = shareChannel;
        Sharer.Listener listener = takeShareListener();
        if (listener != null) {
            listener.onShareSuccess(channel);
        }
    }

    public void onShareFailed() {
        ShareChannel channel = shareChannel;
        Sharer.Listener listener = takeShareListener();
        if (listener != null) {
            listener.onShareError(channel, new IllegalStateException("微信分享失败"));
        }
    }

    /**
     * Clears the field while returning its old value, so a second auth answer finds null and is
     * dropped.
     */
    private AuthManager.AuthCallback takeAuthCallback() {
        AuthManager.AuthCallback callback = authCallback;
        authCallback = null;
        return callback;
    }

    /**
     * Clears the channel with the listener so a stale channel is never reported for a later share.
     */
    private Sharer.Listener takeShareListener() {
        Sharer.Listener listener = shareListener;
        shareListener = null;
        shareChannel = null;
        return listener;
    }
}
