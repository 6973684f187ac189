/*
 * Binds a phrase row in which two text views show the text and translation of one
 * ExtendedWordInfo.Phrase. setPhrase, or setVariable with id 19, stores the phrase, registers it
 * in observer slot 0 and marks bit 0x1. A field id 0 change reported by the phrase marks the same
 * bit through onFieldChange. executeBindings takes and clears the flags, and when bit 0x1 or the
 * full-rebind bit 0x2 is set it writes both texts, using null for each when the phrase is null.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.ExtendedWordInfo;

public class LookupWikiPhraseElementBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-mapped views; all three views are found through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView phraseText;
    public final TextView translationText;
    private ExtendedWordInfo.Phrase phrase;
    private long dirtyFlags = -1;

    /**
     * super gets one observer slot, the one setPhrase uses. The closing invalidateAll makes the
     * first pass write both texts.
     */
    public LookupWikiPhraseElementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phraseText = (TextView) bindings[1];
        this.phraseText.setTag(null);
        this.translationText = (TextView) bindings[2];
        this.translationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 rather than ORing it in. The 0x3 mask in executeBindings includes that
     * bit, so both texts are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only id 19 is handled; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19: {
                setPhrase((ExtendedWordInfo.Phrase) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the observer before storing the phrase, so a replaced phrase no longer marks this
     * binding dirty.
     */
    public void setPhrase(ExtendedWordInfo.Phrase phrase) {
        updateRegistration(0, phrase);
        this.phrase = phrase;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public ExtendedWordInfo.Phrase getPhrase() {
        return phrase;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhrase((ExtendedWordInfo.Phrase) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true; any other field id returns false without a
     * rebind.
     */
    private boolean onChangePhrase(ExtendedWordInfo.Phrase Phrase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a phrase set during this pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ExtendedWordInfo.Phrase phrase = this.phrase;
        java.lang.String phraseValue = null;
        java.lang.String translationValue = null;
        // Either the phrase bit or a full rebind rewrites both views from the same snapshot; a
        // null phrase gives null text for both.
        if ((dirtyFlags & 0x3L) != 0) {
            phraseValue = phrase != null ? phrase.text : null;
            translationValue = phrase != null ? phrase.translation : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phraseText, phraseValue);
            TextViewBindingAdapter.setText(this.translationText, translationValue);
        }
    }

    public static LookupWikiPhraseElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout bf into a parent through DataBindingUtil, which creates this binding.
     */
    public static LookupWikiPhraseElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LookupWikiPhraseElementBinding) DataBindingUtil.inflate(inflater, R.layout.bf, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiPhraseElementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, this inflates a detached view and passes it through bind's tag check.
     */
    public static LookupWikiPhraseElementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bf, null, false), bindingComponent);
    }

    public static LookupWikiPhraseElementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not this layout's fixed tag string, throwing a
     * RuntimeException that quotes the tag.
     */
    public static LookupWikiPhraseElementBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/lookup_wiki_phrase_element_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiPhraseElementBinding(bindingComponent, view);
    }
}
