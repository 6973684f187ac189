/*
 * Binds one definition entry to a row of two TextViews: the entry's part of speech goes into
 * `translation` and its definition into `definition`. setEnmean stores the entry, registers it in
 * observer slot 0 and sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then rewrites both texts when either bit is set. Callers get
 * instances from the static inflate or bind methods, which reach the constructor, so the views are
 * mapped and a first full rebind is queued.
 */
package com.cyvofen.dict.binding;

import android.view.View;

public class LookupWikiEnmeanElementBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView definition;
    private final android.widget.LinearLayout root;
    public final android.widget.TextView translation;
    // variables
    private com.cyvofen.dict.model.ExtendedWordInfo.Enmean enmean;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass has run; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LookupWikiEnmeanElementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns the three bound views by index: 0 is the root layout, 1 is translation and 2 is
        // definition.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.definition = (android.widget.TextView) bindings[2];
        this.definition.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.translation = (android.widget.TextView) bindings[1];
        this.translation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false, which tells the caller this layout
        // has no such variable. A value of the wrong type fails with ClassCastException at the
        // cast.
        if (8 == variableId) {
            setEnmean((com.cyvofen.dict.model.ExtendedWordInfo.Enmean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnmean(com.cyvofen.dict.model.ExtendedWordInfo.Enmean enmean) {
        // Moves observer slot 0 to the new entry, so change notifications from a previously set
        // entry no longer reach onFieldChange.
        updateRegistration(0, enmean);
        this.enmean = enmean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.cyvofen.dict.model.ExtendedWordInfo.Enmean getEnmean() {
        return this.enmean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnmean((com.cyvofen.dict.model.ExtendedWordInfo.Enmean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification carrying field id 0 sets the entry bit and returns true; any other field
     * id leaves the flags untouched and returns false.
     */
    private boolean onChangeEnmean(com.cyvofen.dict.model.ExtendedWordInfo.Enmean Enmean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cyvofen.dict.model.ExtendedWordInfo.Enmean enmean = this.enmean;
        java.lang.String enmeanPartOfSpeech = null;
        java.lang.String enmeanDefinition = null;

        // Mask 0x3 covers the entry bit and the invalidate bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 != 0, so both texts are written. With a
        // null entry both strings stay null and both TextViews get null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (enmean != null) {
                    enmeanPartOfSpeech = enmean.partOfSpeech;
                    enmeanDefinition = enmean.definition;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.definition, enmeanDefinition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.translation, enmeanPartOfSpeech);
        }
    }
    public static LookupWikiEnmeanElementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiEnmeanElementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding. The
        // overloads without a parent inflate detached and then go through bind's tag check.
        return android.databinding.DataBindingUtil.<LookupWikiEnmeanElementBinding>inflate(inflater, com.cyvofen.dict.R.layout.b2, root, attachToRoot, bindingComponent);
    }
    public static LookupWikiEnmeanElementBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiEnmeanElementBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyvofen.dict.R.layout.b2, null, false), bindingComponent);
    }
    public static LookupWikiEnmeanElementBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiEnmeanElementBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected with a
        // RuntimeException that shows the tag it actually has.
        if (!"layout/lookup_wiki_3rd_enmean_element_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiEnmeanElementBinding(bindingComponent, view);
    }
}
