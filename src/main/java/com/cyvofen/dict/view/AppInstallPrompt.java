/*
 * Builds two bottom-sheet views for a BottomSheetLayout. showChooser asks the package manager
 * which apps handle a market link to this app, lists them, and opens the one picked. show displays
 * a message with a button that opens another package's market page. In both, the sheet is
 * dismissed before the market is started, and the callback runs only when the start did not fail.
 */
package com.cyvofen.dict.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheets that send the user to other apps: a chooser of app markets, and a prompt to install an
 * app a feature needs, with a button that opens its market page.
 */
public final class AppInstallPrompt {

    private AppInstallPrompt() {
    }

    public interface DialogCallback {
        void onSelected(String packageName);
    }

    /**
     * Lists the app markets that can open this app's page in a bottom sheet under the title; the
     * one picked opens the page, is reported to the callback, and closes the sheet.
     */
    public static void showChooser(final Activity activity, final BottomSheetLayout bottomSheet,
                                   String title, final DialogCallback callback) {
        final Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        PackageManager pm = activity.getPackageManager();
        // These are the activities that can open the market link. An empty list leaves the sheet
        // with no rows and the no-market title.
        final List<ResolveInfo> markets = pm.queryIntentActivities(market, 0);
        List<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : markets) {
            // labels are added in the same order as markets, so a row's position indexes both
            // lists.
            labels.add(info.loadLabel(pm));
        }

        View sheet = LayoutInflater.from(activity).inflate(R.layout.app_chooser, bottomSheet, false);
        ((TextView) sheet.findViewById(R.id.app_chooser_title)).setText(
                markets.isEmpty() ? "没有找到应用市场" : title);
        ListView list = (ListView) sheet.findViewById(R.id.app_chooser_list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String packageName = markets.get(position).activityInfo.packageName;
                bottomSheet.dismissSheet();
                try {
                    // A copy of the shared intent gets the chosen package, so only that market
                    // opens the page and later clicks start from the unchanged original.
                    activity.startActivity(new Intent(market).setPackage(packageName));
                } catch (ActivityNotFoundException e) {
                    // If the market can't be started, the callback is skipped; the sheet is
                    // already closed.
                    return;
                }
                if (callback != null) {
                    callback.onSelected(packageName);
                }
            }
        });
        bottomSheet.showWithSheetView(sheet);
    }

    /**
     * onInstall, if not null, runs after the market page was asked for.
     */
    public static void show(final Context context, final BottomSheetLayout layout, final String packageName,
                            String message, final Runnable onInstall) {
        View sheet = LayoutInflater.from(context).inflate(R.layout.app_install_prompt, layout, false);
        ((TextView) sheet.findViewById(R.id.install_message)).setText(message);
        sheet.findViewById(R.id.install_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.dismissSheet();
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
                    // Android starts activities from such a context only in a new task.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    // When no app can open the market link, onInstall does not run.
                    return;
                }
                if (onInstall != null) {
                    onInstall.run();
                }
            }
        });
        layout.showWithSheetView(sheet);
    }
}
