package com.cyvofen.client.business.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * Progress bar that fakes loading progress on a 0–1000 scale. Only one AnimatorSet is kept at a
 * time, and every public entry point cancels the previous one first.
 */
public class DisguiseProgressBar extends ProgressBar {
    /**
     * 1000 steps gives 0.1% resolution, so animateProgressTo(0.456) shows progress 456.
     */
    private static final int MAX_PROGRESS = 1000;
    private static final int RAMP_DURATION = 3000;
    private static final int SLOW_DURATION = 6000;
    private static final int FINISH_DURATION = 300;

    private AnimatorSet animatorSet;

    public DisguiseProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX_PROGRESS);
    }

    public DisguiseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX_PROGRESS);
    }

    // Fake progress: accelerates up to half, then slows down towards 90%.
    public void startSimulatedProgress() {
        // A previous finishProgress leaves the bar fully transparent and GONE, so both are reset
        // before animating again.
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        cancelAnimations();

        // Phase one climbs from 0 to 500 in 3 s and phase two from 500 to 900 in 6 s. The bar
        // never passes 900 on its own; finishProgress has to complete it.
        final ValueAnimator animator1 = ValueAnimator.ofFloat(0, 500)
                .setDuration(RAMP_DURATION);
        animator1.setInterpolator(new AccelerateInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                setProgress((int) progress);
            }
        });

        final ValueAnimator animator2 = ValueAnimator.ofFloat(500, 900)
                .setDuration(SLOW_DURATION);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                setProgress((int) progress);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2);
        animatorSet.start();
    }

    /**
     * value is a fraction from 0 to 1, and 1 or more goes to finishProgress. 0.9995 truncates to
     * 999 and still animates.
     */
    public void animateProgressTo(float value /* 0 ~ 1 */) {
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        cancelAnimations();
        final int valueInProgress = (int) (MAX_PROGRESS * value);
        if (valueInProgress >= MAX_PROGRESS) {
            finishProgress();
        } else {
            // When the bar is already past the target, base equals the target, so the duration is
            // 0 and the bar jumps straight down.
            final int base = Math.min(getProgress(), valueInProgress);
            final ValueAnimator animator = ValueAnimator.ofFloat(base, valueInProgress)
                    .setDuration((valueInProgress - base) * 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    setProgress((int) progress);
                }
            });

            animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.start();
        }
    }

    public void finishProgress() {
        cancelAnimations();
        // The fill starts from the current progress, so it always takes 300 ms wherever it begins.
        final ValueAnimator animator1 = ValueAnimator.ofFloat(getProgress(), MAX_PROGRESS)
                .setDuration(FINISH_DURATION);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                setProgress((int) progress);
            }
        });

        final ValueAnimator animator2 = ValueAnimator.ofFloat(1f, 0f)
                .setDuration(FINISH_DURATION);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setAlpha(alpha);
                // The fade's last update delivers exactly 0f, and that hides the view. If the fade
                // is cancelled midway, the bar stays visible and partly transparent.
                if (alpha <= 0f) {
                    setVisibility(View.GONE);
                }
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * Safe to call before any animation has started. Stripping the listeners keeps cancelled
     * animators from writing progress or alpha again.
     */
    public void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
            final ArrayList<Animator> animatorList = animatorSet.getChildAnimations();
            if (animatorList != null) {
                for (Animator animator : animatorList) {
                    animator.removeAllListeners();
                    if (animator instanceof ValueAnimator) {
                        ((ValueAnimator) animator).removeAllUpdateListeners();
                    }
                }
            }
        }
    }
}
