/*
 * Builds and animates a line chart of up to slotCount points, with per-slot x-axis labels,
 * tappable dots, vertical curve views and value cards layered over an inflated chart layout.
 * Callers set axis texts with setup, then call drawCurve once the chart has been laid out, since
 * it reads the chart's size and position. drawCurve places every view, and a chain of posted and
 * delayed runnables on the shared handler then runs animateCurve, which selects the last point and
 * enables dot taps. Tapping a dot selects it together with its curve and card. reset and detaching
 * from the window cancel any pending delayed runnables.
 */
package com.cyvofen.dict.view.stats;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.client.framework.util.DensityUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.StyleResources;
import com.cyvofen.dict.databinding.StatsLayoutBinding;

import java.util.List;

public class StatsView extends FrameLayout {

    private StatsLayoutBinding binding;

    /**
     * Number of x-axis slots, read from attribute 0 with a default of 7; it sizes every per-slot
     * array, and setup requires exactly this many texts.
     */
    private int slotCount;
    private int accentColor;

    private TextView[] labels;
    private StatsDotView[] dots;
    private StatsCurveView[] curves;

    private TextView[] valueLabels;
    private CardView[] cards;

    private float cardHeight;
    private float dotSize;
    private float curveWidth;

    /**
     * Holds the delayed animation runnables so that reset and onDetachedFromWindow can cancel all
     * of them in one call.
     */
    private Handler handler;

    /**
     * Point count of the most recent drawCurve call; the dot tap handler unselects only indices
     * below it.
     */
    private int dataCount;

    public StatsView(Context context) {
        super(context);
        handler = new Handler();
        initAttributes(context, null, R.style.ea);
    }

    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        initAttributes(context, attrs, R.style.ea);
    }

    public StatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        initAttributes(context, attrs, R.style.ea);
    }

    private void initAttributes(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index in the StatsView styleable order, and each dimension falls
        // back to a resource value when it is unset.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleResources.StyleableIds.StatsView, 0, defStyleAttr);
        slotCount = typedArray.getInt(0, 7);
        accentColor = typedArray.getColor(1, 0);
        final int valueTextColor = typedArray.getColor(2, 0);
        final float valueTextSize = typedArray.getDimension(3, getResources().getDimension(R.dimen.dq));
        cardHeight = typedArray.getDimension(4, getResources().getDimension(2131296418));
        final float labelCircleRadius = typedArray.getDimension(5, getResources().getDimension(R.dimen.dm));
        dotSize = typedArray.getDimension(6, getResources().getDimension(R.dimen.dn));
        curveWidth = typedArray.getDimension(7, getResources().getDimension(R.dimen.ds));
        final float labelTextSize = typedArray.getDimension(8, getResources().getDimension(R.dimen.dr));

        typedArray.recycle();

        // Inflated without attaching and then added first, so the dots, curves and cards added in
        // the loop are later children of this FrameLayout and draw above the chart.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cl, this, false);

        addView(binding.getRoot());
        binding.statsChart.configure(slotCount, accentColor, labelCircleRadius);

        labels = new TextView[slotCount];
        dots = new StatsDotView[slotCount];
        curves = new StatsCurveView[slotCount];
        valueLabels = new TextView[slotCount];
        cards = new CardView[slotCount];
        for (int i = 0; i < slotCount; i++) {
            TextView labelV = new TextView(context);
            labelV.setGravity(Gravity.CENTER);
            labelV.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            labelV.setTextColor(accentColor);

            // Zero width with weight 1 gives each label an equal share of the label row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.f;
            labelV.setLayoutParams(layoutParams);

            binding.xAxisLabels.addView(labelV);
            labels[i] = labelV;

            final StatsDotView dot = new StatsDotView(context);
            dot.setColor(accentColor);
            // dotSize acts as a radius, so the square dot view is twice that on each side.
            int diameter = (int) (dotSize * 2);
            dot.setLayoutParams(new RelativeLayout.LayoutParams(diameter, diameter));
            // The tag carries the slot index that the click handler reads back.
            dot.setTag(i);
            addView(dot);
            dots[i] = dot;
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastClickTime is shared by all dots, so any tap within 300 ms of the last
                    // accepted tap on any dot is dropped.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    dot.select();
                    Integer index = (Integer) dot.getTag();
                    curves[index].select();
                    setCardVisible(true, index);
                    for (int j = 0; j < dataCount; j++) {
                        if (j != index) {
                            dots[j].unselect();
                            curves[j].unselect();
                        }
                    }
                }
            });

            final StatsCurveView curve = new StatsCurveView(context);
            curve.setLayoutParams(new RelativeLayout.LayoutParams((int) curveWidth, LayoutParams.MATCH_PARENT));
            addView(curve);
            curves[i] = curve;

            CardView cardView = new CardView(context);
            cardView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) cardHeight));

            TextView cardLabel = new TextView(context);
            cardLabel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            cardLabel.setGravity(Gravity.CENTER);
            int labelPadding = getResources().getDimensionPixelSize(R.dimen.dp);
            cardLabel.setPadding(labelPadding, 0, labelPadding, 0);
            cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
            cardLabel.setTextColor(valueTextColor);
            cardView.addView(cardLabel);
            // Cards start fully transparent; setCardVisible fades them in.
            cardView.setAlpha(0.f);

            valueLabels[i] = cardLabel;

            addView(cardView);
            cards[i] = cardView;
        }
        // Dots stay disabled until animateCurve finishes its sequence, so taps cannot cut the
        // intro animation short.
        setDotsEnabled(false);

        // Retry until the chart has been laid out and has a width
        binding.statsChart.post(new Runnable() {
            @Override
            public void run() {
                // slotCount points span slotCount - 1 gaps. Before layout the width is 0, so slot
                // is 0 and the runnable reposts itself. With width 600 and 7 slots, slot is 100,
                // and the centered row is 700 wide with seven 100-px labels whose centers lie 100
                // px apart, like the points.
                int slot = binding.statsChart.getWidth() / (slotCount - 1);
                if (slot > 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(slot * slotCount, DensityUtils.dip2px(context, 20.0F));
                    layoutParams.topMargin = DensityUtils.dip2px(context, 6.0F);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.xAxisLabels.setLayoutParams(layoutParams);
                } else {
                    binding.statsChart.post(this);
                }
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centers curve i on slot i's x: its left edge is i * slotWidth plus the chart's x, minus
        // half of curveWidth. The chart's width from the latest layout is used.
        int slotWidth = binding.statsChart.getWidth() / (slotCount - 1);
        float startX = binding.statsChart.getX();
        for (int i = 0; i < slotCount; i++) {
            curves[i].setX(i * slotWidth + startX - curveWidth / 2);
        }
    }

    private long lastClickTime = 0;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void setup(List<String> xTexts) {
        // Throws unless there is exactly one text per slot.
        if (CollectionUtils.isEmpty(xTexts) || xTexts.size() != slotCount) {
                throw new IllegalArgumentException("cannot setup stats view for x texts size not correct.");
        }

        for (int i = 0; i < slotCount; i++) {
            labels[i].setText(xTexts.get(i));
        }
    }

    /**
     * Clears the chart, dots, curves, card texts and card alpha, and cancels pending runnables, so
     * a later drawCurve does not overlap an older animation.
     */
    public void reset() {
        if (binding != null) {
            binding.statsChart.reset2();
        }
        if (dots != null) {
            for (StatsDotView dot : dots) {
                dot.reset();
            }
        }
        if (curves != null) {
            for (StatsCurveView curve : curves) {
                curve.reset();
            }
        }
        if (valueLabels != null) {
            for (TextView valueLabel : valueLabels) {
                valueLabel.setText(null);
            }
        }
        if (cards != null) {
            for (CardView card : cards) {
                card.setAlpha(0.f);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both lists must be non-empty, of equal size and no longer than slotCount, and each percent
     * must lie in [0, 1]; otherwise this throws. It uses the chart's current size, so the chart
     * must already be laid out.
     */
    public void drawCurve(final List<Float> ypercents, final List<String> tags) {
        if (CollectionUtils.isEmpty(ypercents) || ypercents.size() > slotCount) {
            throw new IllegalArgumentException("cannot start draw curve for ypercents size is empty or more than: " + slotCount);
        }
        if (CollectionUtils.isEmpty(tags) || tags.size() > slotCount) {
            throw new IllegalArgumentException("cannot start draw curve for tags size is empty or more than: " + slotCount);
        }
        if (ypercents.size() != tags.size()) {
            throw new IllegalArgumentException("cannot start draw curve for ypercents' size not equal to tags'.");
        }
        dataCount = ypercents.size();
        final int width = binding.statsChart.getWidth();
        final int height = binding.statsChart.getHeight();
        final int paddingTop = binding.statsChart.getPaddingTop();
        final int paddingBottom = binding.statsChart.getPaddingBottom();
        final int paddingLeft = binding.statsChart.getPaddingLeft();
        final int paddingRight = binding.statsChart.getPaddingRight();
        for (int i = 0; i < ypercents.size(); i++) {
            if (ypercents.get(i) < 0.f || ypercents.get(i) > 1.f) {
                throw new IllegalArgumentException("cannot start draw curve for ypercents value is overflow.");
            }

            final float startY = binding.statsChart.getY();

            // The y axis is inverted: percent 1 maps to the top padding and 0 to the bottom. With
            // chart y 0, height 300 and paddings 10 and 10, a percent of 0.25 gives 0 + 280 * 0.75
            // + 10 = 220.
            final int dotY = (int) (startY + (height - paddingTop - paddingBottom) * (1.f - ypercents.get(i))) + paddingTop;
            // Points spread across the inner width in slotCount - 1 integer-divided gaps. With an
            // inner width of 600 and 7 slots, point 2 lies 200 px past the left padding.
            final int dotX = (int) (binding.statsChart.getX() + (width - paddingLeft - paddingRight) * i / (slotCount - 1) + paddingLeft);

            // Both offsets use the width because the dot view is square.
            dots[i].setX(dotX - dots[i].getWidth() / 2);
            dots[i].setY(dotY - dots[i].getWidth() / 2);

            // Each curve runs from the chart's inner bottom up to its dot's y.
            curves[i].setup(binding.statsChart.getBottom() - paddingBottom, dotY, accentColor);

            valueLabels[i].setText(tags.get(i));

            final int index = i;
            final CardView card = cards[i];

            // The card rests 1.2 card heights above the dot, and the tag keeps that resting y for
            // setCardVisible.
            card.setY(dots[i].getY() - cardHeight * 1.2f);
            card.setTag(card.getY());
            // Posted so that the card has been measured and getWidth returns its real width.
            card.post(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }

                    int offsetX = card.getWidth() / 2;
                    // The card is centered on its dot, except the first card, which puts the dot
                    // one third from its left edge, and the last slot's card, which puts it two
                    // thirds in. This shifts edge cards toward the inside of the chart.
                    if (index == 0) {
                        offsetX = card.getWidth() / 3;
                    } else if (index == slotCount - 1) {
                        offsetX = card.getWidth() * 2 / 3;
                    }
                    card.setX(dotX - offsetX);

                    // Only the last point's post starts the animation, 300 ms after it runs.
                    if (index == ypercents.size() - 1) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) {
                                    return;
                                }

                                animateCurve(ypercents);
                            }
                        }, 300);
                    }
                }
            });
        }
    }

    /**
     * Dot i starts its animation i * 360 ms in, and the final step runs one interval after the
     * last dot. With 7 points, dots start at 0 through 2160 ms, and the last point is selected and
     * taps are enabled at 2880 ms.
     */
    private void animateCurve(final List<Float> ypercents) {
        binding.statsChart.animatePercents(ypercents);
        for (int i = 0; i < ypercents.size(); i++) {
            dots[i].startAnimation((long) (i * 360));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }

                curves[ypercents.size() - 1].select();
                dots[ypercents.size() - 1].select();
                setCardVisible(true, ypercents.size() - 1);
                setDotsEnabled(true);
            }
        }, (ypercents.size() + 1) * 360);
    }

    /**
     * Showing a card places it half its height below its resting y at alpha 0, then over 300 ms it
     * rises to rest and fades in; hiding runs the reverse animation.
     */
    private void setCardVisible(boolean visible, int exceptIndex) {
        CardView card = cards[exceptIndex];

        int offsetY = card.getHeight() / 2;
        // Reads the Float tag that drawCurve sets, so this works only for cards that drawCurve has
        // already placed.
        float y = (float) card.getTag();
        card.setY(visible ? y + offsetY : y);
        card.setAlpha(visible ? 0.f : 1.f);
        card.animate().alpha(visible ? 1.f : 0.f).y(visible ? y : y + offsetY).setDuration(300).start();

        if (visible) {
            for (int i = 0; i < cards.length; i++) {
                CardView otherCard = cards[i];
                // Any other card with alpha above zero, shown or mid-fade, snaps to rest at full
                // alpha and then fades out while dropping by this card's half height.
                if (i != exceptIndex && otherCard.getAlpha() > 0) {
                    float otherY = (float) otherCard.getTag();
                    otherCard.setY(otherY);
                    otherCard.setAlpha(1.f);
                    otherCard.animate().alpha(0.f).y(otherY + offsetY).setDuration(300).start();
                }
            }
        }
    }

    private void setDotsEnabled(boolean enabled) {
        for (StatsDotView dot : dots) {
            dot.setEnabled(enabled);
        }
    }
}
