// Stand-in for android.databinding.adapters.ViewBindingAdapter of the Android data-binding runtime (not
// served here): the one adapter the bindings call.
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** Sets the top padding in pixels, rounded, keeping the other three. */
    public static void setPaddingTop(View view, float paddingFloat) {
        // Math.round turns a small nonzero value into 0, where the library gives 1 or -1.
        view.setPadding(view.getPaddingLeft(), Math.round(paddingFloat), view.getPaddingRight(), view.getPaddingBottom());
    }
}
