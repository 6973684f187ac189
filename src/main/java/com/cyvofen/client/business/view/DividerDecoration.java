/*
 * RecyclerView decoration whose two steps stay in step. getItemOffsets reserves height() pixels
 * under each item that hasDivider accepts, and onDraw paints the divider into that gap below each
 * visible child. Both steps decide through hasDivider, so space and drawing always match.
 */
package com.cyvofen.client.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under each item of a vertical list, under the last one too only when asked.
 * A divider without an intrinsic height (a ColorDrawable) is one pixel high.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null until setDivider is called; while it is null, hasDivider is false for every item and no
     * space is reserved.
     */
    private Drawable divider;
    private boolean showLastDivider;

    public DividerDecoration(Context context) {
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // A view with no adapter position, such as one being removed, gets no divider.
        int position = parent.getChildAdapterPosition(view);
        // With 5 items the last index is 4, so positions 0 to 3 get a divider and position 4 gets
        // one only when showLastDivider is set.
        return divider != null && position != RecyclerView.NO_POSITION
                && (showLastDivider || position < parent.getAdapter().getItemCount() - 1);
    }

    private int height() {
        // A ColorDrawable reports -1, so max turns it into 1 px, while a 3 px drawable stays 3.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // getBottom is the child's edge within the parent, so the divider fills the offset
                // reserved below it, inset by the parent's horizontal padding.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height());
                divider.draw(c);
            }
        }
    }
}
