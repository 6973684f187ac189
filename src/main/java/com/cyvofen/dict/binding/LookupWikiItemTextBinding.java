/*
 * Binds a layout that has an included header showing the word and one TextView showing a text
 * string. setWord and setText store their value, set dirty bit 1 or 2 under the lock and request a
 * rebind. executeBindings takes the bits, updates only the matching view and then runs the
 * header's own bindings. Nothing is observed, so changes appear only through the setters or
 * invalidateAll.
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

public class LookupWikiItemTextBinding extends ViewDataBinding {
    /**
     * Three slots: the root, textView and the header include at slot 2.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    /**
     * There are no id-only views, so mapBindings receives a null id map.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    public final TextView textView;
    private final LookupWikiItemHeaderBinding headerBinding;
    /**
     * Bits are word 1, text 2 and full refresh 4. The field starts as all ones until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private String word;
    private final LinearLayout root;
    private String text;

    static {
        INCLUDES.setIncludes(0, new String[]{"lookup_wiki_item_header"}, new int[]{2}, new int[]{R.layout.b4});
    }

    public LookupWikiItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields. Neither variable is registered for change notifications, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which both masks in
            // executeBindings include.
            this.dirtyFlags = 4;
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
        boolean variableSet = true;
        // These ids match the ones setText and setWord pass to notifyPropertyChanged. Any other id
        // returns false.
        switch (variableId) {
            case 27:
                setText((String) variable);
                break;
            case 28:
                setWord((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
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

    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public String getText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String word = null;
        String text = null;
        // Reading and clearing the bits in one locked step keeps a bit set by a later setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        word = this.word;
        text = this.text;
        // Mask 6 means text or full refresh. For example, after only setWord the flags are 1, so
        // this is skipped and only the header is updated.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Mask 5 means word or full refresh.
        if ((dirtyFlags & 5) != 0) {
            this.headerBinding.setHeaderText(word);
        }
        // Runs the header's pending bindings in this same pass, so its new text appears now.
        executeBindingsOn(this.headerBinding);
    }

    public static LookupWikiItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding.
        return (LookupWikiItemTextBinding) DataBindingUtil.inflate(inflater, R.layout.b9, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.b9, null, false), bindingComponent);
    }

    public static LookupWikiItemTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/lookup_wiki_item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemTextBinding(bindingComponent, view);
    }
}
