/*
 * A helper owned by a host view. The view calls init from its constructor and draw after its own
 * drawing. Each setter changes one flag and invalidates the view so that draw runs again.
 * showRedDot starts false and dotEnabled starts true.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.client.framework.util.DensityUtils;

/**
 * Draws a red dot in the top-right corner of its view while the dot is shown and enabled.
 */
public class RedDotHelper implements RedDotHost {

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean showRedDot;
    private boolean dotEnabled = true;

    public RedDotHelper(View view) {
        this.view = view;
        paint.setColor(Color.RED);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        // The radius is 4 dp converted to pixels; before init it is 0, and such a circle draws
        // nothing.
        radius = DensityUtils.dip2px(context, 4);
    }

    public void draw(Canvas canvas) {
        if (showRedDot && dotEnabled) {
            // The center sits one radius inside the right and top padding, so the circle touches
            // the padded corner.
            canvas.drawCircle(view.getWidth() - view.getPaddingRight() - radius,
                    view.getPaddingTop() + radius, radius, paint);
        }
    }

    @Override
    public void setShowRedDot(boolean show) {
        showRedDot = show;
        view.invalidate();
    }

    @Override
    public void setDotEnabled(boolean enabled) {
        dotEnabled = enabled;
        view.invalidate();
    }
}
