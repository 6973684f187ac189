/*
 * Builds a dimmed full-screen overlay on top of a root ViewGroup, with a tip layout placed just
 * below an anchor view, and removes it on the first tap anywhere. Presenter.showListGuide does all
 * the work and is guarded by a preference flag, so the overlay appears at most once; GuideView
 * itself is only the container that receives the tap.
 */
package com.cyvofen.dict.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;

/**
 * A first-use overlay that points at a view of the screen; a tap anywhere removes it.
 */
public class GuideView extends FrameLayout {

    public GuideView(Context context) {
        super(context);
    }

    public static class Presenter {

        private static final String PREF_LIST_GUIDE_SHOWN = "pref_list_guide_shown";

        /**
         * Shows the result-list guide below the anchor row, once per install. Nothing happens
         * without an anchor (the list has not laid out its rows yet).
         */
        public static void showListGuide(Activity activity, final ViewGroup root, View anchor) {
            if (anchor == null || root == null
                    || PrefsHelper.getBoolean(activity, PREF_LIST_GUIDE_SHOWN, false)) {
                return;
            }
            // The flag is written before the overlay is built, so the guide is not shown again
            // even if the user never taps it.
            PrefsHelper.putBoolean(activity, PREF_LIST_GUIDE_SHOWN, true);

            final GuideView guide = new GuideView(activity);
            guide.setBackgroundColor(0x99000000);
            View tip = LayoutInflater.from(activity).inflate(R.layout.lookup_guide, guide, false);
            int[] anchorPos = new int[2];
            int[] rootPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            root.getLocationInWindow(rootPos);
            LayoutParams params = (LayoutParams) tip.getLayoutParams();
            // Both positions are window coordinates, so their difference puts the tip in root's
            // space: an anchor at y 300 inside a root at y 100, with the anchor 48 tall, gives a
            // top margin of 248. The cast holds because inflate was given the guide as parent,
            // which makes FrameLayout params.
            params.topMargin = anchorPos[1] - rootPos[1] + anchor.getHeight();
            guide.addView(tip, params);
            guide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.removeView(guide);
                }
            });
            root.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
