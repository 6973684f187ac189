/*
 * Binds a sentence string and an expanded flag to a container layout with an included header row.
 * The sentence goes into the header's text. The flag picks the container's top padding from one of
 * two dimension resources and sets the header's visibility. Each setter sets its own dirty bit
 * (0x1 for the sentence, 0x2 for expanded) and invalidateAll sets 0x4. executeBindings applies
 * only the groups whose bits are set, then runs the header binding's pending work in the same
 * pass.
 */
package com.cyvofen.dict.binding;

import android.view.View;

import com.cyvofen.dict.R;

public class LookupWikiItemMoreSentenceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here the header include sits at index 2, and the container at index 1 is found through
        // its binding tag rather than by id, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {2},
            new int[] {com.cyvofen.dict.R.layout.b4});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    private final android.widget.LinearLayout root;
    // variables
    private String sentence;
    /**
     * Defaults to false, so until setExpanded is called the first pass uses the collapsed padding
     * and leaves the header visible.
     */
    private boolean expanded;
    private long mDirtyFlags = -1L;
    private final LookupWikiItemHeaderBinding header;

    public LookupWikiItemMoreSentenceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.header = (LookupWikiItemHeaderBinding) bindings[2];
        setContainedBinding(this.header);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings, so a full invalidate refreshes
                // the padding, the visibility and the text.
                mDirtyFlags = 0x4L;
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
        if (28 == variableId) {
            setSentence((String) variable);
        }
        else if (11 == variableId) {
            // The value is unboxed to a boolean, so a null passed for id 11 throws
            // NullPointerException.
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getSentence() {
        return this.sentence;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean isExpanded() {
        return this.expanded;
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
        java.lang.String sentence = this.sentence;
        float containerDimension = 0f;
        int headerVisibility = 0;
        boolean expanded = this.expanded;

        // Mask 0x6 is the expanded bit plus the invalidate bit; the padding and visibility are
        // recomputed only in that case.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
            // Expanded uses dimension da and collapsed uses dc; getDimension returns the value
            // already converted to pixels for the current display.
            containerDimension = expanded ? container.getResources().getDimension(R.dimen.da) : container.getResources().getDimension(R.dimen.dc);
            // the header is hidden (GONE) while expanded
            headerVisibility = expanded ? 8 : 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, containerDimension);
            this.header.getRoot().setVisibility(headerVisibility);
        }
        // Mask 0x5 ties the header text to the sentence bit and the invalidate bit. For example,
        // setExpanded(true) alone leaves the flags at 0x2: 0x2 & 0x6 != 0 updates the padding and
        // visibility, while 0x2 & 0x5 == 0 skips the text. setSentence alone gives 0x1, so only
        // the text is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.header.setHeaderText(sentence);
        }
        // Must follow setHeaderText so the header writes the new text in this same pass.
        executeBindingsOn(header);
    }
    public static LookupWikiItemMoreSentenceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemMoreSentenceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LookupWikiItemMoreSentenceBinding>inflate(inflater, com.cyvofen.dict.R.layout.b5, root, attachToRoot, bindingComponent);
    }
    public static LookupWikiItemMoreSentenceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemMoreSentenceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyvofen.dict.R.layout.b5, null, false), bindingComponent);
    }
    public static LookupWikiItemMoreSentenceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiItemMoreSentenceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/lookup_wiki_item_more_sentence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemMoreSentenceBinding(bindingComponent, view);
    }
}
