/*
 * Binds one word-form entry (a word and its meaning) to a layout holding two text views. setInfo
 * stores the entry, observes it as local field 0, sets dirty bit 0x1 and requests a rebind, and a
 * whole-object change notice from the entry sets the same bit through onFieldChange.
 * executeBindings runs later: it takes and clears the flags under the lock, then copies the word
 * and meaning into the views. Bit 0x2 is the invalidate-all bit set by the constructor, so the
 * first pass always writes both views. The static inflate and bind factories build the binding,
 * and bind rejects a view whose tag does not name this layout.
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

public class LookupWikiWordDeformElementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView wordView;
    public final TextView meaningView;
    private final LinearLayout rootView;
    private ExtendedWordInfo.WordDeformInfo info;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor narrows
     * the value to 0x2.
     */
    private long dirtyFlags = -1;

    public LookupWikiWordDeformElementBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 is the number of observed local fields; info takes slot 0.
        super(bindingComponent, view, 1);
        // Gathers the 3 tagged views: index 0 is the root, 1 the word view and 2 the meaning view.
        // Each tag is then cleared once its view is found.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.wordView = (TextView) bindings[1];
        this.wordView.setTag(null);
        this.meaningView = (TextView) bindings[2];
        this.meaningView.setTag(null);
        setRootTag(view);
        // Makes sure the first binding pass writes the views even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 becomes just 0x2, the bit that the 0x3
            // mask in executeBindings treats as "everything".
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 6 is info, the same id that setInfo passes to notifyPropertyChanged; any
            // other id returns false.
            case 6 :
                setInfo((ExtendedWordInfo.WordDeformInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInfo(ExtendedWordInfo.WordDeformInfo info) {
        // Moves the slot-0 observer to the new object, so its change notices reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, info);
        this.info = info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public ExtendedWordInfo.WordDeformInfo getInfo() {
        return info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((ExtendedWordInfo.WordDeformInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the binding dirty. Notices for any other
     * property return false and trigger no rebind.
     */
    private boolean onChangeInfo(ExtendedWordInfo.WordDeformInfo info, int fieldId) {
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
        // Copying and zeroing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ExtendedWordInfo.WordDeformInfo info = this.info;
        java.lang.String infoWord = null;
        java.lang.String infoMeaning = null;

        // 0x3 covers info replaced or changed (0x1) and invalidate-all (0x2); a later setInfo
        // leaves flags at 0x1, and 0x1 & 0x3 = 1, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null info both strings stay null, and null is passed to each view.
                if (info != null) {
                    infoWord = info.word;
                    infoMeaning = info.meaning;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.wordView, infoWord);
            TextViewBindingAdapter.setText(this.meaningView, infoMeaning);
        }
    }

    public static LookupWikiWordDeformElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiWordDeformElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LookupWikiWordDeformElementBinding)DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_word_deform_element, root, attachToRoot, bindingComponent);
    }
    public static LookupWikiWordDeformElementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiWordDeformElementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.lookup_wiki_word_deform_element, null, false), bindingComponent);
    }
    public static LookupWikiWordDeformElementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LookupWikiWordDeformElementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant; any other view throws a
        // RuntimeException.
        if (!"layout/lookup_wiki_word_deform_element_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiWordDeformElementBinding(bindingComponent, view);
    }
}
