/*
 * Re-exports the generated StatsView attribute array so custom views can read their styled
 * attributes through it.
 */
package com.cyvofen.dict;

/**
 * Styleable attribute arrays of the app's custom views.
 */
public final class StyleResources {

    public static final class StyleableIds {
        /** slotCount, accentColor, valueTextColor, valueTextSize, cardHeight, labelCircleRadius, dotSize, curveWidth, labelTextSize */
        public static final int[] StatsView = R.styleable.StatsView;
    }
}
