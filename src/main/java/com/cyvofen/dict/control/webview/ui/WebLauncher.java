/*
 * Static helpers that fill a WebParams bundle with a title, a default URL and url_strategy 0, then
 * open BczWebActivity. openLittleClass builds its URL from the base URL plus the info path.
 * FeedbackLauncher keeps a cached feedback update time and writes it back to preferences each time
 * feedback is opened.
 */
package com.cyvofen.dict.control.webview.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.util.UrlUtil;
import com.cyvofen.dict.DictApp;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.util.DataUtil;
import com.cyvofen.dict.control.webview.WebContract;
import com.cyvofen.dict.control.webview.model.WebParams;

public final class WebLauncher {

    private WebLauncher() {}

    public static void openLittleClass(@NonNull Context context,  @NonNull WebContract.LittleClassInfo info) {
        WebParams arguments = new WebParams();
        Bundle options = arguments.getBundle();

        // TextUtils.equals tolerates a null type; any type other than little_class opens nothing.
        if (TextUtils.equals(info.type, "little_class")) {
            options.putString("title", TextUtils.isEmpty(info.title) ? "小讲堂" : info.title);
            options.putBoolean("display_share", true);
            options.putString("default_url", UrlUtil.appendQuery(DataUtil.getBaseUrl() + info.path, "inbczapp=android"));
            options.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public final static class FeedbackLauncher {


        /**
         * Loaded from preferences once, when the class is first used, through the application
         * context; setFeedbackUpdateTime changes only this cached copy.
         */
        private static int feedbackUpdateTime = PrefsHelper.getInt(DictApp.getAppContext(), "pref_feedback_update_time");

        private FeedbackLauncher() {}

        public static void setFeedbackUpdateTime(int updateTime) {
            feedbackUpdateTime = updateTime;
        }

        public static void openFeedback(Context context) {
            WebParams arguments = new WebParams();
            Bundle options = arguments.getBundle();

            options.putString("title", "意见反馈");
            options.putString("default_url", context.getResources().getString(R.string.b8));
            options.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
            // The cached time is persisted only after a feedback page is started, so a value set
            // earlier stays unsaved until then.
            PrefsHelper.putInt(context, "pref_feedback_update_time", feedbackUpdateTime);
        }
    }
}
