/*
 * ImageView that hands its red dot to a RedDotHelper. Every constructor chains to the
 * three-argument one, which calls init after super. onDraw paints the image first, so the dot lies
 * on top of it.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RedDotImageView extends ImageView implements RedDotHost {

    /**
     * Field initializers run after super() but before the constructor body, so init can already
     * use the helper.
     */
    private RedDotHelper redDotHelper = new RedDotHelper(this);

    public RedDotImageView(Context context) {
        this(context, null);
    }

    public RedDotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        redDotHelper.init(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        redDotHelper.draw(canvas);
    }

    @Override
    public void setShowRedDot(boolean show) {
        redDotHelper.setShowRedDot(show);
    }

    @Override
    public void setDotEnabled(boolean enabled) {
        redDotHelper.setDotEnabled(enabled);
    }
}
