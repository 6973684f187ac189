/*
 * Converts density-independent pixels to screen pixels using the display density.
 */
package com.cyvofen.client.framework.util;

import android.content.Context;

/**
 * dp to px; the app's one conversion (ProcessUtils.dipToPx and CommonUtils.dpToPx name it too).
 */
public class DensityUtils {

    public static int dip2px(Context context, float dip) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dip * density + 0.5f);
    }
}
