/*
 * Static Android UI helpers: showing and hiding the soft keyboard for a view, checking for running
 * processes and installed packages, adding a JavaScript interface on supported API levels,
 * optional toasts, and copying plain text to the clipboard. The only shared state is toastEnabled,
 * which gates showToast.
 */
package com.cyvofen.client.business.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.List;

public class UiUtils {
    /**
     * Defaults to false, so showToast does nothing until some caller sets it to true.
     */
    public static boolean toastEnabled = false;

    private UiUtils() {
    }

    public static void showKeyboard(View fieldView) {
        if (fieldView != null) {
            InputMethodManager imm = (InputMethodManager)
                    fieldView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, for example by
            // hideKeyboard.
            imm.showSoftInput(fieldView, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideKeyboard(View fieldView) {
        if (fieldView != null) {
            InputMethodManager imm = (InputMethodManager)
                    fieldView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token, so the view must be attached to a window for the
            // keyboard to be hidden.
            imm.hideSoftInputFromWindow(fieldView.getWindowToken(), 0);
        }
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // getRunningAppProcesses can return null, hence the check. On recent Android versions it
        // lists only the caller's own processes, so other apps' process names won't match.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (TextUtils.equals(appProcess.processName, processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void addJsInterface(WebView view, Object interfaceInstance, String interfaceName) {
        // Below API 17 the interface is silently not added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.addJavascriptInterface(interfaceInstance, interfaceName);
        }
    }

    public static void showToast(final Context context, final String message) {
        // Only Activity contexts get a toast, because runOnUiThread is what lets this be called
        // from any thread. Other contexts are ignored without notice.
        if ((context instanceof Activity) && toastEnabled) {
            ((Activity) context).runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public static void copyToClipboard(@NonNull Context c, String text) {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only the clip's description, not part of the copied text.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }

    /*
     * 检测package是否已安装
     */
    public static boolean isPackageInstalled(final Context context, final String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            // The lookup itself is the check: NameNotFoundException means the package is not
            // installed, and any other outcome counts as installed.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
