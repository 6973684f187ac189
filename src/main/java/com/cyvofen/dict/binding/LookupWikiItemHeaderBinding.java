/*
 * Binds one string to a single TextView that is itself the layout's root. setHeaderText stores the
 * string and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes the flags
 * under the lock and writes the text when either bit is set. The three container bindings that
 * include this layout drive it by calling setHeaderText followed by executeBindingsOn.
 */
package com.cyvofen.dict.binding;

import android.view.View;

public class LookupWikiItemHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView headerText;
    // variables
    private String text;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public LookupWikiItemHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps only one view, the root TextView at index 0; there are no includes and no views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.headerText = (android.widget.TextView) bindings[0];
        this.headerText.setTag(null);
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
        // Only id 28 is accepted; a value that is not a String fails at the cast.
        if (28 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getHeaderText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared while the lock is held, so a setHeaderText call made during
            // this pass sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String text = this.text;

        // Mask 0x3 covers the text bit and the invalidate bit. For example, setHeaderText(null)
        // sets 0x1, and the TextView is given null text. A pass with neither bit set leaves the
        // current text as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, text);
        }
    }
    public static LookupWikiItemHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LookupWikiItemHeaderBinding>inflate(inflater, com.cyvofen.dict.R.layout.b4, root, attachToRoot, bindingComponent);
    }
    public static LookupWikiItemHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyvofen.dict.R.layout.b4, null, false), bindingComponent);
    }
    public static LookupWikiItemHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/lookup_wiki_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemHeaderBinding(bindingComponent, view);
    }
}
