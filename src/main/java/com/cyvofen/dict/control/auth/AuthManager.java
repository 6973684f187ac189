/*
 * Starts WeChat sign-in. It fetches the shared WeChat API from ShareSheetController and registers
 * the caller's callback there. Then it sends an authorization request whose answer
 * ShareSheetController later routes to that callback. signOut drops both the WeChat waiters and
 * the Weibo share listener.
 */
package com.cyvofen.dict.control.auth;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Third-party sign-in: asks WeChat for an authorization code. The answer comes back through
 * WXEntryActivity to ShareSheetController, which hands it to the callback given here.
 */
public final class AuthManager {

    public interface AuthCallback {
        void onAuthSuccess(String code);

        void onAuthFailed();

        void onAuthCanceled();
    }

    private static final AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, asking nothing, when WeChat is not installed.
     */
    public boolean authorizeWeixin(Context context, AuthCallback callback) {
        IWXAPI api = ShareSheetController.getInstance().getWxApi(context);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time makes each request's state value distinct.
        req.state = "login" + System.currentTimeMillis();
        // Registered before the request is sent, so an answer cannot arrive while nobody is
        // waiting.
        ShareSheetController.getInstance().startAuth(callback);
        // The result is whatever WeChat's sendReq reports for handing the request off.
        return api.sendReq(req);
    }

    /**
     * Drops the third-party state held for the screens: pending WeChat authorization and share.
     */
    public void signOut() {
        ShareSheetController.getInstance().release();
        WeiboShareManager.getInstance().setListener(null);
    }
}
