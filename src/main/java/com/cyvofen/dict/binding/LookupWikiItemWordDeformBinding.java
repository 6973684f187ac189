/*
 * Wraps a layout that has no binding variables. It maps two id-bearing views into the public
 * fields firstRow and divider and exposes the root LinearLayout, leaving their content to other
 * code. The dirty-flag and rebind steps still run, but executeBindings only clears the flags.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvofen.dict.R;

public class LookupWikiItemWordDeformBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null and fills only the root and the
     * two id slots.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * The two ids fill slots 1 and 2 of the three-slot array, with slot 0 holding the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final LinearLayout firstRow;
    public final View divider;
    private long dirtyFlags = -1L;
    public final LinearLayout root;

    static {
        VIEWS_WITH_IDS.put(R.id.eu, 1);
        VIEWS_WITH_IDS.put(R.id.ev, 2);
    }

    public LookupWikiItemWordDeformBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, because nothing here is bound.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.firstRow = (LinearLayout) bindings[2];
        this.divider = (View) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is known, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does. After it, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LookupWikiItemWordDeformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordDeformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding.
        return (LookupWikiItemWordDeformBinding) DataBindingUtil.inflate(inflater, R.layout.bb, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemWordDeformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordDeformBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.bb, null, false), bindingComponent);
    }

    public static LookupWikiItemWordDeformBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordDeformBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/lookup_wiki_item_word_deform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemWordDeformBinding(bindingComponent, view);
    }
}
