/*
 * Binds one string to an included header row that sits above a container layout, which callers
 * fill themselves. setWord stores the string and sets dirty bit 0x1. executeBindings forwards the
 * string to the header binding's setHeaderText, then runs the header's own pending bindings in the
 * same pass. invalidateAll and hasPendingBindings both reach into the header: invalidating this
 * binding invalidates the header too, and pending work in either one makes the pair report as
 * dirty.
 */
package com.cyvofen.dict.binding;

import android.view.View;

public class LookupWikiItemEnmeanBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the header layout, whose binding lands at index 1. The
        // container is found by its id and stored at index 2, which gives the three slots that
        // mapBindings is told to fill.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.cyvofen.dict.R.layout.b4});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvofen.dict.R.id.ee, 2);
    }
    // variables
    private String word;
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    private final LookupWikiItemHeaderBinding header;
    private final android.widget.LinearLayout root;

    public LookupWikiItemEnmeanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: the word is a plain String, so nothing is registered and
        // onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.header = (LookupWikiItemHeaderBinding) bindings[1];
        // Ties the header binding to this one as its parent, so this binding's passes drive it.
        setContainedBinding(this.header);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable accepted; the header binding uses the same id for its own
        // text.
        if (28 == variableId) {
            setWord((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWord(String word) {
        this.word = word;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getWord() {
        return this.word;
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String word = this.word;

        // Bit 0x1 (word set) or bit 0x2 (invalidate) pushes the word into the header. For example,
        // setWord("run") after the first pass leaves the flags at 0x1, so this branch runs and the
        // header gets its own 0x1 bit.
        if ((dirtyFlags & 0x3L) != 0) {

            this.header.setHeaderText(word);
        }
        // Runs after setHeaderText so the header writes the text it was just handed within this
        // same pass.
        executeBindingsOn(header);
    }
    public static LookupWikiItemEnmeanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemEnmeanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LookupWikiItemEnmeanBinding>inflate(inflater, com.cyvofen.dict.R.layout.b3, root, attachToRoot, bindingComponent);
    }
    public static LookupWikiItemEnmeanBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemEnmeanBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyvofen.dict.R.layout.b3, null, false), bindingComponent);
    }
    public static LookupWikiItemEnmeanBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemEnmeanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/lookup_wiki_item_3rd_enmean_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemEnmeanBinding(bindingComponent, view);
    }
}
