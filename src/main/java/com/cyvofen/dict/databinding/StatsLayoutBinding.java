/*
 * Finds the chart and its label row by id and exposes them to their user; with no variables, the
 * dirty-bit cycle only ever carries the invalidateAll bit.
 */
package com.cyvofen.dict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvofen.dict.R;
import com.cyvofen.dict.view.stats.CurveView;

/**
 * Binds the vocabulary chart (layout cl): the curve and the row of x-axis labels under it. It has
 * no variables; StatsView drives both views itself.
 */
public class StatsLayoutBinding extends ViewDataBinding {
    /**
     * Maps the chart to slot 1 and the label row to slot 2; both are found by id, so only the
     * root's tag is cleared.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout root;
    public final CurveView statsChart;
    public final LinearLayout xAxisLabels;
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.stats_chart, 1);
        VIEWS_WITH_IDS.put(R.id.x_axis_labels, 2);
    }

    public StatsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statsChart = (CurveView) bindings[1];
        this.xAxisLabels = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding ever sets.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, because the layout declares nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // There is nothing to apply; clearing the bits is what makes hasPendingBindings false
            // after the first pass.
            this.dirtyFlags = 0;
        }
    }
}
