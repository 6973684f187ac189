/*
 * Keeps the compare screen's toolbar in step with its title and back-click listener through dirty
 * bits. It exposes the app bar, tabs and pager, so the owning screen can fill and link them
 * itself.
 */
package com.cyvofen.dict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.dict.R;

/**
 * Binds the multi-word compare screen (layout compare_word): the toolbar's title and back click,
 * the tabs and the pager of wiki pages.
 * Dirty bits: title 0x1, onBackClickListener 0x2, invalidateAll 0x4.
 */
public class CompareWordBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots for the views found by id: app bar 1, tabs 3, pager 4.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    private final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private long dirtyFlags = -1L;
    private String title;
    private View.OnClickListener onBackClickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.compare_app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.compare_tabs, 3);
        VIEWS_WITH_IDS.put(R.id.compare_pager, 4);
    }

    public CompareWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 (root) and slot 2 (toolbar) come from binding tags, which are cleared below; the
        // views found by id keep their tags untouched.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // The first pass, with only 0x4 set, writes both the title and the listener.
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
        // Uses the same ids as AuthBinding and SettingBinding for title and listener; any other id
        // returns false.
        switch (variableId) {
            case 40:
                setTitle((String) variable);
                return true;
            case 41:
                setOnBackClickListener((View.OnClickListener) variable);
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

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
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
        // Reading and zeroing under the lock keeps a setter that runs meanwhile from losing its
        // bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(this.title);
        }
        // 0x6 means listener or invalidateAll, so a title change alone (0x1) doesn't set the
        // listener again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setNavigationOnClickListener(this.onBackClickListener);
        }
    }
}
