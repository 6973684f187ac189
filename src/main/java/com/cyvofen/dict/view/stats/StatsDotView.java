/*
 * Draws a ring in the set colour, with a centre that is white or, while selected, filled with the
 * colour, and animates the dot's scale from 0 to 1. reset cancels any running animation and
 * collapses the dot to scale 0, and the constructor calls it too. A dot therefore stays invisible
 * until startAnimation grows it over 360 ms after the given delay.
 */
package com.cyvofen.dict.view.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A chart point: a ring that pops in after a delay, filled while selected.
 */
class StatsDotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private boolean selected;

    StatsDotView(Context context) {
        super(context);
        reset();
    }

    void setColor(int color) {
        this.color = color;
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

    /** Hidden and unselected until the next startAnimation. */
    void reset() {
        animate().cancel();
        selected = false;
        setScaleX(0.f);
        setScaleY(0.f);
        invalidate();
    }

    void startAnimation(long delay) {
        animate().scaleX(1.f).scaleY(1.f).setStartDelay(delay).setDuration(360).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a third of the radius, and both circles use the radius minus half the
        // stroke, so the ring's outer edge touches the view's bounds. A 30 px view gives radius
        // 15, stroke 5 and circles of radius 12.5.
        float radius = Math.min(getWidth(), getHeight()) / 2.f;
        float stroke = radius / 3.f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selected ? color : Color.WHITE);
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, radius - stroke / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, radius - stroke / 2, paint);
    }
}
