/*
 * Hosts one Weibo share in its own activity. start packs the ShareParams into an Intent extra, and
 * onCreate hands them with this activity to WeiboShareManager. Results coming back through
 * onNewIntent and onActivityResult are forwarded to the manager. Each WbShareCallback outcome
 * closes the activity and relays that outcome to the manager.
 */
package com.cyvofen.dict.control.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cyvofen.dict.control.auth.share.ShareParams;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * 微博分享应用通过WBShareActivity分享
 */
public class WeiboShareActivity extends Activity implements WbShareCallback {
    @SuppressWarnings("unused")
    public static final String TAG = "WBShareActivity";
    /**
     * One key serves both start and onCreate, so renaming it in one place breaks the hand-off.
     */
    private static final String shareParamKey = "share_param_key";

    public static void start(Context context, ShareParams shareParams) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra(shareParamKey, shareParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Yields null when the extra is absent, and then the else branch closes the activity.
        ShareParams shareParams = getIntent().getParcelableExtra(shareParamKey);
        if (shareParams != null) {
            WeiboShareManager.getInstance().share(this, shareParams);
        } else {
            finish();
        }

        // 覆盖分享参数，避免再次读取时重复分享
        getIntent().putExtra(shareParamKey, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes this as the WbShareCallback, so the parsed share result arrives in the onWbShare
        // methods below.
        WeiboShareManager.getInstance().handleIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeiboShareManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWbShareSuccess() {
        // Every outcome, whether success, cancel or fail, first finishes the activity and then
        // notifies the manager.
        finish();
        WeiboShareManager.getInstance().onWbShareSuccess();
    }

    @Override
    public void onWbShareCancel() {
        finish();
        WeiboShareManager.getInstance().onWbShareCancel();
    }

    @Override
    public void onWbShareFail() {
        finish();
        WeiboShareManager.getInstance().onWbShareFail();
    }
}
