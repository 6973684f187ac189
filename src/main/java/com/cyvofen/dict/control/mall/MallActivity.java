/*
 * Opens the mall web screen by packing the user, a start URL, a url_strategy of 0 and a fixed
 * title into the extras read by this BczWebActivity subclass.
 */
package com.cyvofen.dict.control.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.dict.control.webview.ui.BczWebActivity;
import com.cyvofen.dict.model.User;

public class MallActivity extends BczWebActivity {
    public static final String MALL_URL = "http://mall.wordapp.example";
    public static final String MALL_HOST = "mall.wordapp.example";

    /**
     * Uses the caller's context to start the activity, so the extras keys must match what the
     * parent screen expects.
     */
    public static void start(Context context, User user, String startUrl) {
        Intent intent = new Intent(context, MallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putString("default_url", startUrl);
        bundle.putInt("url_strategy", 0);
        bundle.putString("title", "单词商城");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the mall front page at MALL_URL.
     */
    public static void start(Context context, User user) {
        start(context, user, MALL_URL);
    }
}
