/*
 * Keeps the settings toolbar's title and navigation listener in step through dirty bits, and
 * exposes the root BottomSheetLayout so the screen can show sheets in it. Setters mark bits and
 * request a rebind; executeBindings applies only the marked values.
 */
package com.cyvofen.dict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.dict.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Binds the settings screen (layout a7): the toolbar's title and navigation click over the
 * fragment's container cs, all inside the bottom sheet the fragments show their sheets in.
 * Dirty bits: title 0x1, navigationClickListener 0x2, invalidateAll 0x4.
 */
public class SettingBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    public final BottomSheetLayout bottomSheet;
    private final Toolbar toolbar;
    private long dirtyFlags = -1L;
    private String title;
    private View.OnClickListener navigationClickListener;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tag slots: 0 is the bottom sheet at the root and 1 the toolbar; no view is found by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS);
        this.bottomSheet = (BottomSheetLayout) bindings[0];
        this.bottomSheet.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // The initial -1 is replaced by the invalidateAll bit 0x4, which matches both masks in the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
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
        // Ids 40 and 41 are shared with the other toolbar bindings; unknown ids return false, and
        // a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 40:
                setTitle((String) variable);
                return true;
            case 41:
                setNavigationClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the same lock as the setters means a change made
            // during this pass waits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(this.title);
        }
        // 0x6 means listener or invalidateAll: setTitle then setNavigationClickListener before a
        // pass leave 0x3, so both are applied in that pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }
}
