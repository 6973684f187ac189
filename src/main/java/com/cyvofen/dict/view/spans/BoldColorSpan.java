/*
 * Span that renders its range in fake bold over the given background color, changing the paint for
 * measuring too so layout accounts for the bolder glyphs.
 */
package com.cyvofen.dict.view.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldColorSpan extends MetricAffectingSpan {

    private int color;

    public BoldColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        applyStyle(p);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyStyle(tp);
    }

    private void applyStyle(TextPaint tp) {
        tp.setFakeBoldText(true);
        tp.bgColor = color;
    }
}
