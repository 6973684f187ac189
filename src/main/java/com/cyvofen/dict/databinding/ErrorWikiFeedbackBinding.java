/*
 * Binds the error report screen's word and two click listeners through dirty bits. Setters store
 * the value, mark their bit and request a rebind, and executeBindings writes only what changed.
 * recyclerView and submitButton are public, so the owner can reach them directly.
 */
package com.cyvofen.dict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;

/**
 * Binds the word error report screen (layout error_wiki_feedback): the word, the list of error
 * kinds, the close and submit clicks.
 * Dirty bits: word 0x1, submitClickListener 0x2, closeClickListener 0x4, invalidateAll 0x8.
 */
public class ErrorWikiFeedbackBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final LinearLayout root;
    private final TextView closeButton;
    private final TextView wordText;
    public final RecyclerView recyclerView;
    public final Button submitButton;
    private long dirtyFlags = -1L;
    private String word;
    private View.OnClickListener submitClickListener;
    private View.OnClickListener closeClickListener;

    static {
        // Only the kinds list is found by id, in slot 3; the other views carry binding tags.
        VIEWS_WITH_IDS.put(R.id.error_kinds, 3);
    }

    public ErrorWikiFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 close, 2 word, 3 kinds list, 4 submit; tags are cleared only on the
        // views found by tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.closeButton = (TextView) bindings[1];
        this.closeButton.setTag(null);
        this.wordText = (TextView) bindings[2];
        this.wordText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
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
        // Ids 43 to 45 belong to this layout; any other id returns false, so a caller can tell
        // nothing was set.
        switch (variableId) {
            case 43:
                setWord((String) variable);
                return true;
            case 44:
                setSubmitClickListener((View.OnClickListener) variable);
                return true;
            case 45:
                setCloseClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWord(String word) {
        // A null word is accepted and shown as empty text.
        this.word = word;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock the setters use, so no bit set
            // meanwhile is lost.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so setting
            // the same word again leaves the view alone.
            TextViewBindingAdapter.setText(this.wordText, this.word);
        }
        // 0xa means submit or invalidateAll: after setWord alone (0x1) neither listener is
        // touched, while invalidateAll (0x8) matches all three masks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }
}
