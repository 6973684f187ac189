/*
 * Checks StatsView's layout and animation under Robolectric at a fixed width of 600 px. setup()
 * places the labels, and drawCurve() places one dot and one value card per point. The looper's
 * simulated clock then runs the curve, after which the last card shows and the dots take clicks.
 * Helpers reach dots and cards by child index. Further tests check that reset() cancels a pending
 * curve and that setup() rejects null, empty or short label lists.
 */
package com.cyvofen.dict.view.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatsViewTest {

    // StatsView's children: the chart layout, then per slot a dot, a curve and a value card.
    private static View dot(StatsView v, int i) { return v.getChildAt(1 + 3 * i); }
    private static ViewGroup card(StatsView v, int i) { return (ViewGroup) v.getChildAt(3 + 3 * i); }

    /** A StatsView 600 wide, shown and laid out. */
    private static StatsView laidOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StatsView stats = new StatsView(activity);
        activity.setContentView(stats, new ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the layout pass so widths, heights and positions read later are set.
        ShadowLooper.idleMainLooper();
        return stats;
    }

    @Test
    public void chartLaysOutItsValues() {
        StatsView stats = laidOut();

        stats.setup(Arrays.asList("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"));
        ViewGroup chartLayout = (ViewGroup) stats.getChildAt(0);
        View chart = chartLayout.getChildAt(0);
        ViewGroup labels = (ViewGroup) chartLayout.getChildAt(1);
        assertEquals("Su", ((TextView) labels.getChildAt(6)).getText().toString());
        // one slot wider than the chart: each label sits under its point
        assertEquals(600 / 6 * 7, labels.getLayoutParams().width);

        stats.drawCurve(Arrays.asList(0f, 0.5f, 1f), Arrays.asList("10", "20", "30"));
        ShadowLooper.idleMainLooper();
        int top = (int) chart.getY() + chart.getPaddingTop();
        int inner = chart.getHeight() - chart.getPaddingTop() - chart.getPaddingBottom();
        for (int i = 0; i < 3; i++) {
            View dot = dot(stats, i);
            // Dot centre x is chart x plus 100·i, within 1 px. The width is used for both axes, so
            // the dot is taken to be square.
            assertEquals(chart.getX() + 600 * i / 6, dot.getX() + dot.getWidth() / 2, 1);
            // Value 0 sits at the bottom of the inner area and 1 at its top. For i = 1 (value 0.5)
            // the centre is top + inner/2.
            assertEquals(top + inner * (1 - 0.5f * i), dot.getY() + dot.getWidth() / 2, 1);
            assertEquals(String.valueOf(10 * (i + 1)), ((TextView) card(stats, i).getChildAt(0)).getText().toString());
        }
        // Dots stay disabled until the curve animation has run.
        assertFalse(dot(stats, 0).isEnabled());

        // after the curve has run, the last value's card shows and the dots take clicks
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1f, card(stats, 2).getAlpha(), 0f);
        assertTrue(dot(stats, 0).isEnabled());
        // A click on dot 0 shows its card and hides the last card, so only one card shows at a
        // time.
        dot(stats, 0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, card(stats, 0).getAlpha(), 0f);
        assertEquals(0f, card(stats, 2).getAlpha(), 0f);
    }

    @Test
    public void resetBeforeTheCurveStartsCancelsIt() {
        StatsView stats = laidOut();

        stats.drawCurve(Arrays.asList(0f, 0.5f, 1f), Arrays.asList("10", "20", "30"));
        ShadowLooper.idleMainLooper();
        // The reset comes after the first idle but before the 3 s the animation needs, so no card
        // shows and the dots stay disabled.
        stats.reset();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0f, card(stats, 2).getAlpha(), 0f);
        assertFalse(dot(stats, 0).isEnabled());
    }

    @Test
    public void setupTakesExactlyOneLabelPerSlot() {
        StatsView stats = new StatsView(Robolectric.setupActivity(Activity.class));
        // null, empty and two-label lists must each throw IllegalArgumentException. fail() throws
        // an AssertionError, which the catch does not take, so any accepted list fails the test.
        for (List<String> texts : Arrays.asList(null, Collections.<String>emptyList(), Arrays.asList("1", "2"))) {
            try {
                stats.setup(texts);
                fail("accepted " + texts);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
