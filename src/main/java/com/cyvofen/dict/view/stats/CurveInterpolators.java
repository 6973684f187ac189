/*
 * Holds one shared linear TimeInterpolator, SEGMENT, for the package to reuse. It keeps no state,
 * so a single instance can serve every animation.
 */
package com.cyvofen.dict.view.stats;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Interpolators of the chart's animations. Segments run one after another at an even pace, so the
 * polyline grows like one stroke.
 */
final class CurveInterpolators {
    static final TimeInterpolator SEGMENT = new LinearInterpolator();

    private CurveInterpolators() {
    }
}
