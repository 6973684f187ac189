// Stand-in for the Weibo Android SDK 4.x interface com.sina.weibo.sdk.share.WbShareCallback (not served by
// any registry here).
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
