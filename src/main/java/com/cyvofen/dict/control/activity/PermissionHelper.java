/*
 * Checks and requests the storage and camera runtime permissions for an activity, and tells the
 * user when one is denied. Each request method returns true only when the permission is already
 * granted. Otherwise it either shows a rationale dialog, whose right button then asks the system,
 * or asks the system directly, and returns false. The grant arrives later in the activity's
 * permission result callback, which passes it here together with the request code that was used;
 * handlePermissionResult then shows the hint that matches that code.
 */
package com.cyvofen.dict.control.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.cyvofen.client.business.widget.BczDialog;

public final class PermissionHelper {
	
    /**
     * Request codes passed to ActivityCompat.requestPermissions. handlePermissionResult switches
     * on them, so they must stay distinct.
     */
    public static final int REQUEST_STORAGE = 0;
    public static final int REQUEST_CAMERA = 1;

    /**
     * Private constructor, because the class is used only through its static members.
     */
    private PermissionHelper() {}

    /**
     * A true result lets the caller go on at once. A false result means a request or a rationale
     * dialog is pending, and the answer comes back asynchronously with REQUEST_STORAGE.
     */
    public static boolean requestStoragePermission(final Activity activity) {
        boolean hasPermission = (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            // The rationale path only runs when the system says to explain the permission first.
            // The request is then sent only from the right button, since the left button has no
            // listener.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            	
                    new BczDialog.Builder(activity)
                            .setTitle("权限申请")
                            .setMessage("示例应用需要获取【存储空间】权限，以确保查词功能可正常使用！")
                            .setLeftButton("下次再说", null)
                            .setRightButton("授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(activity,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    REQUEST_STORAGE);
                                }
                            }).setCancelable(false).create().show();
            } else {
                // No rationale is needed here, so the system prompt is requested straight away.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE);
            }

        } else {
            return true;
        }
        // Both branches where the permission is not granted reach this line, whether a dialog was
        // shown or a request was sent.
        return false;
    }

    /**
     * Follows the same flow as requestStoragePermission, but for CAMERA with REQUEST_CAMERA.
     */
    public static boolean requestCameraPermission(final Activity activity) {
        boolean hasPermission = (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                new BczDialog.Builder(activity)
                        .setTitle("权限申请")
                        .setMessage("需要授权访问相机！")
                        .setLeftButton("下次再说", null)
                        .setRightButton("授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(activity,
                                                new String[]{Manifest.permission.CAMERA},
                                                REQUEST_CAMERA);
                            }
                        }).setCancelable(false).create().show();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            }
        } else {
            return true;
        }
        return false;
    }

    public static void handlePermissionResult(Activity context, int requestCode, String permissions[], int[] grantResults) {
        // Only grantResults[0] is checked, which fits because each request asks for a single
        // permission. An empty array, as when the request is interrupted, counts as denied and
        // also shows the toast. The permissions array is never read.
        if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            switch (requestCode) {
                case PermissionHelper.REQUEST_STORAGE:
                    Toast.makeText(context, "若要正常进行查词，您可以前往系统设置中打开手机存储权限", Toast.LENGTH_LONG).show();
                    break;
                case PermissionHelper.REQUEST_CAMERA:
                    Toast.makeText(context, "若要访问相机，您可以前往系统设置中打开相机权限", Toast.LENGTH_LONG).show();
                    break;

                // Request codes other than the two above show nothing.
                default:
                    break;
            }
        }
    }
}
