// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (flipboard bottomsheet, not served here): the
// layout that hosts a screen's content and shows sheets over it. Only the view itself so far, which the
// settings layout (a7) inflates; the sheet members come with the screens that call them.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
