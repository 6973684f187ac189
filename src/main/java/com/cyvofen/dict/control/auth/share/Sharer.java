/*
 * Routes one share to the channel chosen by shareTo, using the params and listener set beforehand
 * through the chained setters. WeChat and Weibo hand off to singletons (ShareSheetController,
 * WeiboShareManager) that later report the outcome. QQ and QZone launch an ACTION_SEND screen and
 * wait for the host activity to pass its result into onActivityResult. setShareParams must come
 * before shareTo, because every channel reads the shareParams fields. Callbacks made from this
 * class are skipped when no listener is set.
 */
package com.cyvofen.dict.control.auth.share;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.dict.control.auth.ShareSheetController;
import com.cyvofen.dict.control.auth.WeiboShareActivity;
import com.cyvofen.dict.control.auth.WeiboShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sends the share params to one channel. WeChat goes through its OpenSDK (the result comes back
 * through WXEntryActivity and ShareSheetController), Weibo through WeiboShareActivity, QQ and
 * QZone through their apps' send screens. Each outcome reaches the listener.
 */
public class Sharer {

    public interface Listener {
        void onPickerShown();

        void onPickerCancelled();

        void onShareStart(ShareChannel channel);

        void onShareSuccess(ShareChannel channel);

        void onShareError(ShareChannel channel, Throwable error);
    }

    /**
     * The request code given to startActivityForResult. onActivityResult ignores results that
     * carry any other code, so the host activity can forward all its results here.
     */
    private static final int REQUEST_SHARE_QQ = 0x5151;
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_QZONE = "com.qzone";

    private final Activity activity;
    private ShareParams shareParams;
    private Listener listener;
    /**
     * The QQ or QZone channel whose result is awaited. It is set just before the send screen opens
     * and cleared when the result is read. There is only one slot, so a second send before the
     * first returns replaces it.
     */
    private ShareChannel pendingChannel;

    private Sharer(Activity activity) {
        this.activity = activity;
    }

    public static Sharer from(Activity activity) {
        return new Sharer(activity);
    }

    public Sharer setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
        return this;
    }

    public Sharer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public ShareParams getShareParams() {
        return shareParams;
    }

    /**
     * onShareStart is reported before any check, so a listener sees a start even when the channel
     * then fails because its app is missing. For Weibo the listener is handed to WeiboShareManager
     * before the activity starts, because the outcome arrives there and not here.
     */
    public void shareTo(ShareChannel channel) {
        if (listener != null) {
            listener.onShareStart(channel);
        }
        switch (channel) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                shareToWeixin(channel);
                break;
            case QQ:
            case QZONE:
                shareToQQ(channel);
                break;
            case WEIBO:
                WeiboShareManager.getInstance().setListener(listener);
                WeiboShareActivity.start(activity, shareParams);
                break;
        }
    }

    private void shareToWeixin(ShareChannel channel) {
        IWXAPI api = ShareSheetController.getInstance().getWxApi(activity);
        if (!api.isWXAppInstalled()) {
            onError(channel, new IllegalStateException("微信未安装"));
            return;
        }

        // Shares as a web page: the link is the page URL, and the title and description become the
        // card text.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareParams.link));
        message.title = shareParams.title;
        message.description = shareParams.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is built from the current time in milliseconds, which gives each
        // request its own tag.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // WEIXIN sends to a chat (session). WEIXIN_CIRCLE, the only other channel routed here,
        // sends to the timeline.
        req.scene = channel == ShareChannel.WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The controller receives the channel and listener before sendReq, so a send that fails at
        // once can be reported through onShareFailed on the same controller.
        ShareSheetController.getInstance().startShare(channel, listener);
        if (!api.sendReq(req)) {
            ShareSheetController.getInstance().onShareFailed();
        }
    }

    private void shareToQQ(ShareChannel channel) {
        // The text body joins description and link with one space. A null field appears as the
        // word null, by string concatenation.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(channel == ShareChannel.QQ ? PACKAGE_QQ : PACKAGE_QZONE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareParams.title)
                .putExtra(Intent.EXTRA_TEXT, shareParams.description + " " + shareParams.link);
        // resolveActivity returns null when no installed app of that package handles a plain-text
        // ACTION_SEND. The missing app is then reported as an error, and nothing is launched or
        // left pending.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            onError(channel, new IllegalStateException("QQ未安装"));
            return;
        }
        pendingChannel = channel;
        activity.startActivityForResult(intent, REQUEST_SHARE_QQ);
    }

    private void onError(ShareChannel channel, Throwable error) {
        if (listener != null) {
            listener.onShareError(channel, error);
        }
    }

    public void dismiss() {
        if (listener != null) {
            listener.onPickerCancelled();
        }
    }

    /**
     * Only the result of a QQ or QZone send is read here; the others come back on their own paths.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Also returns when no channel is pending, which covers a result that arrives twice or
        // after a share that did not go through QQ.
        if (requestCode != REQUEST_SHARE_QQ || pendingChannel == null) {
            return;
        }
        ShareChannel channel = pendingChannel;
        pendingChannel = null;
        // Only RESULT_OK reports success. Any other code clears the pending channel without
        // calling the listener.
        if (resultCode == Activity.RESULT_OK && listener != null) {
            listener.onShareSuccess(channel);
        }
    }
}
