/*
 * A singleton that runs one Weibo share at a time for an activity. share builds a text message and
 * a fresh handler. handleIntent and handleActivityResult feed the SDK's result back through that
 * handler. The onWbShare methods take the stored listener out, report to it, and drop all share
 * state, so each outcome is delivered at most once.
 */
package com.cyvofen.dict.control.auth;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.dict.control.auth.share.ShareChannel;
import com.cyvofen.dict.control.auth.share.ShareParams;
import com.cyvofen.dict.control.auth.share.Sharer;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Shares through the Weibo SDK for WeiboShareActivity and tells the Sharer's listener the outcome.
 */
public final class WeiboShareManager {

    private static final WeiboShareManager INSTANCE = new WeiboShareManager();

    private WbShareHandler shareHandler;
    private WbShareCallback callback;
    private Sharer.Listener listener;

    private WeiboShareManager() {
    }

    public static WeiboShareManager getInstance() {
        return INSTANCE;
    }

    public void setListener(Sharer.Listener listener) {
        this.listener = listener;
    }

    /**
     * Without the Weibo app the share fails at once through the activity's own callback.
     */
    public void share(Activity activity, ShareParams params) {
        // Kept only when the activity implements the SDK callback; otherwise null, and
        // handleActivityResult then does nothing.
        callback = activity instanceof WbShareCallback ? (WbShareCallback) activity : null;
        if (!WbSdk.isWbInstall(activity)) {
            // Clearing the handler makes later result intents and activity results no-ops for this
            // failed share.
            shareHandler = null;
            if (callback != null) {
                callback.onWbShareFail();
            }
            return;
        }

        TextObject text = new TextObject();
        text.title = params.title;
        // The body is the description, a space, then the link: description "A" and link "B" give
        // "A B".
        text.text = params.description + " " + params.link;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = text;

        // A new handler for each share, registered before the message is sent.
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        shareHandler.shareMessage(message, false);
    }

    /**
     * Uses the callback passed in, not the stored one; ignored when no share is in flight.
     */
    public void handleIntent(Intent intent, WbShareCallback callback) {
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, callback);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are not inspected; a result is handed on only with a stored
        // handler, a stored callback and non-null data.
        if (shareHandler != null && callback != null && data != null) {
            shareHandler.doResultIntent(data, callback);
        }
    }

    public void onWbShareSuccess() {
        Sharer.Listener l = release();
        if (l != null) {
            l.onShareSuccess(ShareChannel.WEIBO);
        }
    }

    /** A cancelled share is not an error; the state is only dropped. */
    public void onWbShareCancel() {
        release();
    }

    public void onWbShareFail() {
        Sharer.Listener l = release();
        if (l != null) {
            l.onShareError(ShareChannel.WEIBO, new IllegalStateException("微博分享失败"));
        }
    }

    /**
     * Takes the listener out and drops the handler and callback together, so a second outcome
     * reaches nobody.
     */
    private Sharer.Listener release() {
        Sharer.Listener l = listener;
        listener = null;
        shareHandler = null;
        callback = null;
        return l;
    }
}
