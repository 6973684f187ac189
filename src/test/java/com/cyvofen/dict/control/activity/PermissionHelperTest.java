/*
 * Exercises PermissionHelper under Robolectric. The result handler toasts the hint for its request
 * code when a permission is denied or the result arrays are empty, and shows nothing when it is
 * granted. The request methods either ask the system at once, show a rationale dialog first, or
 * return true when the permission is already held.
 */
package com.cyvofen.dict.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.widget.BczDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void deniedOrMissingResultShowsTheHintOfItsRequest() {
        PermissionHelper.handlePermissionResult(activity, PermissionHelper.REQUEST_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("存储权限"));
        // Empty arrays count as not granted, so the camera hint still appears.
        PermissionHelper.handlePermissionResult(activity, PermissionHelper.REQUEST_CAMERA, new String[0], new int[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("相机权限"));
        // Clearing the toast record lets the next check tell that a granted result shows no toast
        // at all.
        ShadowToast.reset();
        PermissionHelper.handlePermissionResult(activity, PermissionHelper.REQUEST_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void requestAsksAtOnceOrAfterTheRationaleDialog() {
        // With no rationale flag set, the camera request goes straight to the system and returns
        // false, since nothing is granted yet.
        assertFalse(PermissionHelper.requestCameraPermission(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionHelper.REQUEST_CAMERA, request.requestCode);

        // Turning on the rationale flag for storage makes the helper show its dialog instead of
        // asking at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertFalse(PermissionHelper.requestStoragePermission(activity));
        BczDialog dialog = (BczDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShown());
        assertEquals("权限申请", ((TextView) dialog.findViewById(R.id.bczDialog_titleText)).getText().toString());
        // left = "下次再说" (negative), right = "授权" (positive) asks for storage
        dialog.findViewById(BczDialog.BUTTON_ID_SECOND).performClick();
        assertEquals(PermissionHelper.REQUEST_STORAGE, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The positive button both asks for storage and dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Once the permission is held, the request asks nothing and returns true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionHelper.requestStoragePermission(activity));
    }
}
