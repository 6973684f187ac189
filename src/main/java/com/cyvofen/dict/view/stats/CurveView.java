/*
 * Draws a line of straight segments between evenly spaced points, each with a translucent fill
 * down to the bottom padding edge, and reveals the segments one after another. configure must be
 * called first to size the arrays for a point count. animatePercents then maps values in 0..1 to
 * pixel positions and starts one animator per segment. Each animator writes a progress fraction
 * that onDraw uses to draw its segment only part of the way. cancelAnimations stops and detaches
 * the running animators, and reset2 zeroes positions and progress so nothing is drawn.
 */
package com.cyvofen.dict.view.stats;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.client.business.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws an animated polyline with a filled area below it.
 */
public class CurveView extends View{

    /**
     * One fill path and one stroke path per segment, reused on every draw; segment i joins point i
     * to point i+1.
     */
    private Path[] fillPaths;
    private Path[] strokePaths;
    private int[] xPositions;
    private int[] yPositions;
    /**
     * Progress of each segment from 0 to 1; onDraw skips segments still at 0.
     */
    private float[] fractions;

    private Paint fillPaint;
    private Paint strokePaint;

    /**
     * Stays zero until configure runs, which keeps the loop in onDraw empty while the arrays are
     * still null.
     */
    private int pointCount;

    private AnimatorSet animatorSet;

    private List<Animator> animators;

    public CurveView(Context context) {
        super(context);

        initPaints();
    }

    public CurveView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public CurveView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAlpha(50);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * pointCount must be at least 1, because 0 makes the arrays below negative-sized and throws.
     * Calling this again drops all earlier positions and progress.
     */
    void configure(int pointCount, int color, float stokeWidth) {
        fillPaint.setColor(color);
        // setColor also replaces the alpha, so the alpha of 50 is set again after it.
        fillPaint.setAlpha(50);

        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(stokeWidth);

        this.pointCount = pointCount;
        this.fillPaths = new Path[pointCount - 1];
        this.strokePaths = new Path[pointCount - 1];

        for (int i = 0; i < pointCount - 1; ++i) {
            fillPaths[i] = new Path();
            strokePaths[i] = new Path();
        }

        this.fractions =  new float[pointCount - 1];
        xPositions = new int[pointCount];
        yPositions = new int[pointCount];
    }

    /**
     * Zeroes progress and positions and redraws, so every segment is skipped on the next draw; it
     * does not stop running animators.
     */
    void reset2() {

        if (fractions != null) {
            for (int i = 0; i < fractions.length; ++i) {
                fractions[i] = 0.0f;
            }
        }

        if (xPositions != null) {
            for (int i = 0; i < xPositions.length; ++i) {
                xPositions[i] = 0;
            }
        }

        if (yPositions != null) {
            for (int i = 0; i < yPositions.length; ++i) {
                yPositions[i] = 0;
            }
        }

        invalidate();
    }

    void animatePercents(List<Float> yPercents) {
        // Fewer values than pointCount are allowed; only the first size points get positions, and
        // only the segments between them animate.
        if (CollectionUtils.isEmpty(yPercents) || yPercents.size() > this.pointCount) {
            throw new IllegalArgumentException("cannot start draw curve for ypercents size is empty or more than: " + this.pointCount);
        }

        final int size = yPercents.size();

        for (int i = 0; i < pointCount - 1; ++i) {
            this.fractions[i] = 0.0f;
        }

        int w = getWidth();
        int h = getHeight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        int pl = getPaddingLeft();
        int pr = getPaddingRight();

        for (int i = 0; i < size; ++i) {

            if (yPercents.get(i) < 0 || yPercents.get(i) > 1.0f) {
                throw new IllegalArgumentException("cannot start draw curve for ypercents value is overflow.");
            }

            // Example: height 200 with top and bottom padding 10 and value 0.25 gives 0.75 * 180 +
            // 10 = 145, so 1 maps to the top padding edge and 0 to the bottom.
            yPositions[i] = (int) ((1 - yPercents.get(i)) * (h - pt - pb)) + pt;
            // X spacing uses pointCount, not the number of values, so points keep their place as
            // more values arrive; e.g. width 400 with no padding, 5 points and i = 2 give 200.
            xPositions[i] = pointCount == 1? 0 : (w - pl - pr) * i / (pointCount - 1) + pl;
        }

        // Earlier animators are stopped before new ones start so that they cannot write into
        // fractions.
        cancelAnimations();

        animatorSet = new AnimatorSet();
        animators = new ArrayList<>(size  - 1);
        // each segment animates after the previous one has finished
        int index = 0;
        for (; index < size - 1; ++index) {
            final int fractionIndex = index;
            // Progress is read with getAnimatedFraction, so the 0 to 100 range of the animated
            // value itself is not used.
            ValueAnimator animator = ValueAnimator.ofFloat(0,100.0f);
            animator.setDuration(360);
            // Segment i waits 360 ms for each earlier segment; e.g. segment 2 runs from 720 to
            // 1080 ms, which makes the reveal sequential even inside playTogether.
            animator.setStartDelay(360 * index);
            animator.setInterpolator(CurveInterpolators.SEGMENT);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fractions[fractionIndex] = animation.getAnimatedFraction();
                    invalidate();
                }
            });
            animators.add(animator);
        }

        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (animators != null) {
            for (Animator animator: animators) {
                animator.removeAllListeners();
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator) animator).removeAllUpdateListeners();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        int h = getHeight();
        int pb = getPaddingBottom();

        for (int i = 0; i < pointCount - 1; ++i) {

            // Unstarted segments are skipped, which also hides segments beyond the last supplied
            // value.
            if (fractions[i] <= 0) {
                continue;
            }

            fillPaths[i].reset();
            strokePaths[i].reset();

            // The fill is a closed shape that runs from the bottom padding edge up to point i,
            // along the drawn part of the segment, then back down; e.g. with fraction 0.5 from x
            // 100 to 200 the shape ends at x 150.
            fillPaths[i].moveTo(xPositions[i], h - pb);
            fillPaths[i].lineTo(xPositions[i], yPositions[i]);
            fillPaths[i].lineTo(
                    xPositions[i] + (xPositions[i + 1] - xPositions[i]) * fractions[i],
                    yPositions[i] + (yPositions[i + 1] - yPositions[i]) * fractions[i]);
            fillPaths[i].lineTo(
                    xPositions[i] + (xPositions[i + 1] - xPositions[i]) * fractions[i],
                    h - pb);
            fillPaths[i].lineTo(xPositions[i],h - pb);

            strokePaths[i].moveTo(xPositions[i], yPositions[i]);
            strokePaths[i].lineTo(xPositions[i] + (xPositions[i + 1] - xPositions[i]) * fractions[i],
                    yPositions[i] + (yPositions[i + 1] - yPositions[i]) * fractions[i]);

            canvas.drawPath(fillPaths[i],fillPaint);
            canvas.drawPath(strokePaths[i],strokePaint);
        }
    }
}
