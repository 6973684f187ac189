/*
 * Presents a row of share buttons plus a cancel button and forwards each click to a Sharer, which
 * does the sharing and dismissing. Instances are meant to come from Builder.build, which inflates
 * the layout, creates the Sharer from the Activity and then sets the params and listener; until
 * then every forwarding method does nothing because the sharer is null. One button is shown only
 * while the share params carry a non-empty imageUrl, and its visibility is recomputed at inflate
 * time, at build time and whenever setShareParams runs.
 */
package com.cyvofen.dict.control.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.AuthManager;
import com.cyvofen.dict.control.auth.share.ShareChannel;
import com.cyvofen.dict.control.auth.share.ShareParams;
import com.cyvofen.dict.control.auth.share.Sharer;

public class SharePickerSheetView extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned only by Builder.build; for a view inflated any other way it stays null and clicks
     * and setters are ignored.
     */
    private Sharer sharer;
    private View weiboButton;

    public SharePickerSheetView(Context context) {
        super(context);
    }

    public SharePickerSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharePickerSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.ga).setOnClickListener(this);
        findViewById(R.id.gb).setOnClickListener(this);
        findViewById(R.id.gc).setOnClickListener(this);
        findViewById(R.id.gd).setOnClickListener(this);

        weiboButton = findViewById(R.id.ge);
        weiboButton.setOnClickListener(this);
        // During inflation from Builder.build the sharer is not assigned yet, so this evaluates to
        // GONE; build sets the final visibility afterwards.
        weiboButton.setVisibility(sharer != null && sharer.getShareParams() != null && !TextUtils.isEmpty(sharer.getShareParams().imageUrl) ? View.VISIBLE : View.GONE);

        findViewById(R.id.e6).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the channel; ids other than these six are ignored.
        int id = v.getId();
        if (id == R.id.ga) { // wx friend
            shareTo(ShareChannel.WEIXIN);
        } else if (id == R.id.gb) { // wx circle
            shareTo(ShareChannel.WEIXIN_CIRCLE);
        } else if (id == R.id.gc) { // qq
            shareTo(ShareChannel.QQ);
        } else if (id == R.id.gd) { // qzone
            shareTo(ShareChannel.QZONE);
        } else if (id == R.id.ge) { // weibo
            shareTo(ShareChannel.WEIBO);
        } else if (id == R.id.e6) { // cancel
            dismiss();
        }
    }

    private void shareTo(ShareChannel channel) {
        if (null != sharer) {
            sharer.shareTo(channel);
        }
    }

    private void dismiss() {
        if (null != sharer) {
            sharer.dismiss();
        }
    }

    /**
     * Returns this for chaining. Without a sharer the params are dropped and the button's
     * visibility is left as it was.
     */
    public SharePickerSheetView setShareParams(ShareParams params) {
        if (null != sharer) {
            sharer.setShareParams(params);
            if (null != weiboButton) {
                weiboButton.setVisibility(params != null && !TextUtils.isEmpty(params.imageUrl) ? View.VISIBLE : View.GONE);
            }
        }
        return this;
    }

    public SharePickerSheetView setListener(Sharer.Listener listener) {
        if (null != sharer) {
            sharer.setListener(listener);
        }
        return this;
    }

    /**
     * Relays the host Activity's result callback to the Sharer; without a sharer the result is
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != sharer) {
            sharer.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void signOut() {
        AuthManager.getInstance().signOut();
    }

    public static class Builder {

        private ShareParams params;
        private Sharer.Listener listener;

        public Builder setParams(ShareParams params) {
            this.params = params;
            return this;
        }

        public Builder setListener(Sharer.Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The context must be an Activity or the cast below throws ClassCastException, and the
         * layout's root must be this class. The view is inflated without a parent, so the caller
         * attaches it; inflation runs onFinishInflate, which wires the click listeners before the
         * sharer exists.
         */
        public SharePickerSheetView build(Context context) {
            final SharePickerSheetView v =
                    (SharePickerSheetView) LayoutInflater.from(context).inflate(R.layout.by, null, false);
            v.sharer = Sharer.from((Activity) context)
                    .setShareParams(params)
                    .setListener(listener);
            // Needed here because onFinishInflate ran before the sharer and params were set.
            // Example: null params hide the button, params with a non-empty imageUrl show it.
            v.weiboButton.setVisibility(params == null || TextUtils.isEmpty(params.imageUrl) ? View.GONE : View.VISIBLE);
            return v;
        }

    }
}
