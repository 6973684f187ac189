/*
 * Binds a layout whose only bound value is the word shown in an included header. container and
 * flowLayout are exposed as plain views, and no expression here touches them. setWord sets bit 1
 * and requests a rebind. executeBindings then passes the word to the header and runs the header's
 * own bindings.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyvofen.dict.R;
import com.wefika.flowlayout.FlowLayout;

public class LookupWikiItemWordCompareBinding extends ViewDataBinding {
    /**
     * Four slots: the root, the header include at 1, and the id-only views at 2 and 3.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout container;
    public final FlowLayout flowLayout;
    private final LookupWikiItemHeaderBinding headerBinding;
    /**
     * Bits are word 1 and full refresh 2. The field starts as all ones until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private String word;
    private final LinearLayout root;

    static {
        INCLUDES.setIncludes(0, new String[]{"lookup_wiki_item_header"}, new int[]{1}, new int[]{R.layout.b4});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ee, 2);
        VIEWS_WITH_IDS.put(R.id.et, 3);
    }

    public LookupWikiItemWordCompareBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, since the word is a plain String that is not registered.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.container = (FrameLayout) bindings[2];
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.flowLayout = (FlowLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit alone matches mask 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        // The header keeps its own dirty state, so it is invalidated separately.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts too, because the header is rebound only from this binding's
        // pass.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28, the one setWord notifies, is accepted. Every other id leaves the binding
        // unchanged.
        if (variableId != 28) {
            return false;
        }
        setWord((String) variable);
        return true;
    }

    public void setWord(String Word) {
        this.word = Word;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public String getWord() {
        return this.word;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String word = null;
        // Reading and clearing the bits in one locked step keeps a bit set by a later setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        word = this.word;
        // Mask 3 means word or full refresh. A null word is passed on to the header as it is.
        if ((dirtyFlags & 3) != 0) {
            this.headerBinding.setHeaderText(word);
        }
        // Runs the header's pending bindings now, so the new text appears in this pass.
        executeBindingsOn(this.headerBinding);
    }

    public static LookupWikiItemWordCompareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordCompareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding.
        return (LookupWikiItemWordCompareBinding) DataBindingUtil.inflate(inflater, R.layout.ba, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemWordCompareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordCompareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.ba, null, false), bindingComponent);
    }

    public static LookupWikiItemWordCompareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordCompareBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/lookup_wiki_item_word_compare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemWordCompareBinding(bindingComponent, view);
    }
}
