package com.cyvofen.dict.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Asks for an app a feature needs: a bottom sheet with the reason and a button that opens the
 * app's page in the market.
 */
public final class AppInstallPrompt {

    private AppInstallPrompt() {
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
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (onInstall != null) {
                    onInstall.run();
                }
            }
        });
        layout.showWithSheetView(sheet);
    }
}
