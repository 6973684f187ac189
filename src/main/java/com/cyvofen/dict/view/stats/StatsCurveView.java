/*
 * Draws one vertical stroke as wide as the view, between two y values given in the parent's
 * coordinates. setup sets those values and the colour, select and unselect change only the alpha,
 * and reset hides the line.
 */
package com.cyvofen.dict.view.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The vertical line of one slot, from the chart's inner bottom up to its dot: faint, or full colour
 * while selected.
 */
class StatsCurveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bottomY;
    private int topY;
    private boolean hasLine;
    private boolean selected;

    StatsCurveView(Context context) {
        super(context);
    }

    void setup(int bottomY, int topY, int color) {
        this.bottomY = bottomY;
        this.topY = topY;
        paint.setColor(color);
        hasLine = true;
        invalidate();
    }

    void select() {
        selected = true;
        invalidate();
    }

    void unselect() {
        selected = false;
        invalidate();
    }

    void reset() {
        hasLine = false;
        selected = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasLine) {
            return;
        }
        paint.setAlpha(selected ? 255 : 60);
        paint.setStrokeWidth(getWidth());
        // bottomY and topY are in the parent's space, so subtracting getY moves them into this
        // view: bottomY 400 in a view at y 100 is drawn from 300. A centred stroke as wide as the
        // view fills it from side to side.
        canvas.drawLine(getWidth() / 2.f, bottomY - getY(), getWidth() / 2.f, topY - getY(), paint);
    }
}
