/*
 * Ties four variables of the collected-word screen to its views. Setters store a value, set their
 * bit and request a rebind. executeBindings then updates only the views whose bits, or the
 * invalidateAll bit, were set since the last pass. The owner drives it through the setters or
 * setVariable, and reaches the list area through coordinatorLayout.
 */
package com.cyvofen.dict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.dict.R;

/**
 * Binds the collected-word screen (layout a1): toolbar navigation, the selection toggle (its word
 * follows selectionMode) and the search bar's visibility, over the list container cs.
 * Dirty bits: searchBarVisible 0x1, selectionMode 0x2, selectionClickListener 0x4, navigationClickListener 0x8, invalidateAll 0x10.
 */
public class CollectWordListBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    public final CoordinatorLayout coordinatorLayout;
    private final Toolbar toolbar;
    private final TextView selectionButton;
    private final EditText searchBar;
    private long dirtyFlags = -1L;
    private boolean searchBarVisible;
    private boolean selectionMode;
    private View.OnClickListener selectionClickListener;
    private View.OnClickListener navigationClickListener;

    public CollectWordListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tag slots: 0 root, 1 toolbar, 2 selection button, 3 search bar; VIEWS_WITH_IDS is null,
        // so no view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.selectionButton = (TextView) bindings[2];
        this.selectionButton.setTag(null);
        this.searchBar = (EditText) bindings[3];
        this.searchBar.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit, 0x10, so the first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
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
        switch (variableId) {
            case 46:
                // Casting to boolean unboxes, so a null or non-Boolean value throws instead of
                // setting anything.
                setSearchBarVisible((boolean) variable);
                return true;
            case 47:
                setSelectionMode((boolean) variable);
                return true;
            case 48:
                setSelectionClickListener((View.OnClickListener) variable);
                return true;
            case 49:
                setNavigationClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setSelectionClickListener(View.OnClickListener selectionClickListener) {
        this.selectionClickListener = selectionClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the bits under the same lock the setters take, so a change made during
        // this pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask is one variable's bit plus 0x10. For example, setSelectionMode then
        // setSelectionClickListener before a pass leave 0x6, so only the selection button is
        // touched and the search bar and toolbar keep their state.
        if ((dirtyFlags & 0x11L) != 0) {
            // GONE rather than INVISIBLE, so a hidden search bar gives up its space.
            this.searchBar.setVisibility(this.searchBarVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The button shows one of two fixed labels, the first while selectionMode is true; its
            // listener is set by a separate bit.
            TextViewBindingAdapter.setText(this.selectionButton, this.selectionMode ? "完成" : "选择");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.selectionButton.setOnClickListener(this.selectionClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }
}
