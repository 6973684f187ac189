/*
 * Holds the nine views of the compare dialog and fills them from five variables. Each setter
 * stores its value, ORs in its dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the groups of views whose inputs changed. The
 * close view's listener is set once in the constructor and reads wikiListener at click time.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.activity.wiki.WikiCompareFragment;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.TopicRecord;

/**
 * Binds the synonym/antonym compare dialog (layout compare_word_dialog): the primary word from its
 * topic record, or else its detail info, beside the compared word info; each with its phonetic in
 * the given typeface, its meaning, and a sentence (noteText, sentenceHint) the fragment highlights.
 * The view with id close reports clicks to the wiki listener.
 * Dirty bits: topicRecord 0x1, detailInfo 0x2, wordInfo 0x4, typeface 0x8, wikiListener 0x10,
 * invalidateAll 0x20.
 */
public class CompareWordDialogBinding extends ViewDataBinding {
    /**
     * Maps the close view's id to bindings slot 7; the other views come to their slots through the
     * layout's binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final TextView noteText;
    public final TextView sentenceHint;
    private final View close;
    private final TextView primaryWord;
    private final TextView primaryPhonetic;
    private final TextView primaryMeaning;
    private final TextView compareWord;
    private final TextView comparePhonetic;
    private final TextView compareMeaning;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x20.
     */
    private long dirtyFlags = -1L;
    private TopicRecord topicRecord;
    private ExtendedWordInfo detailInfo;
    private ExtendedWordInfo wordInfo;
    private Typeface typeface;
    private WikiCompareFragment.ClickHandler wikiListener;

    static {
        VIEWS_WITH_IDS.put(R.id.close, 7);
    }

    public CompareWordDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots are mapped, and slots 1 to 9 are read below; slot 0 is not kept by this class.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS);
        // Binding tags are cleared from the root and from each tagged view, leaving those tags
        // free once mapping is done.
        root.setTag(null);
        this.primaryWord = clear(bindings[1]);
        this.primaryPhonetic = clear(bindings[2]);
        this.primaryMeaning = clear(bindings[3]);
        this.compareWord = clear(bindings[4]);
        this.comparePhonetic = clear(bindings[5]);
        this.compareMeaning = clear(bindings[6]);
        // close is found by id rather than by binding tag, so its tag is not cleared.
        this.close = (View) bindings[7];
        this.noteText = clear(bindings[8]);
        this.sentenceHint = clear(bindings[9]);
        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener ignores the click. Because the field is read here, a listener
                // set later takes effect without a rebind; the 0x10 bit it sets is tested by no
                // block in executeBindings.
                if (wikiListener != null) {
                    wikiListener.onClick(v);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    private static TextView clear(Object view) {
        ((TextView) view).setTag(null);
        return (TextView) view;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x20 alone is part of every mask in
            // executeBindings, so every group of views is rewritten.
            this.dirtyFlags = 0x20L;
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
        // Any id not listed returns false, telling the caller this binding has no such variable.
        switch (variableId) {
            case 42:
                setTopicRecord((TopicRecord) variable);
                return true;
            case 43:
                setDetailInfo((ExtendedWordInfo) variable);
                return true;
            case 44:
                setWordInfo((ExtendedWordInfo) variable);
                return true;
            case 45:
                setTypeface((Typeface) variable);
                return true;
            case 46:
                setWikiListener((WikiCompareFragment.ClickHandler) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Flags change under the lock because executeBindings reads and clears them there.
     * notifyPropertyChanged reports the variable id before the rebind is requested.
     */
    private void dirty(long flag, int variableId) {
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    public void setTopicRecord(TopicRecord topicRecord) {
        this.topicRecord = topicRecord;
        dirty(0x1L, 42);
    }

    public void setDetailInfo(ExtendedWordInfo detailInfo) {
        this.detailInfo = detailInfo;
        dirty(0x2L, 43);
    }

    public void setWordInfo(ExtendedWordInfo wordInfo) {
        this.wordInfo = wordInfo;
        dirty(0x4L, 44);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        dirty(0x8L, 45);
    }

    public void setWikiListener(WikiCompareFragment.ClickHandler wikiListener) {
        this.wikiListener = wikiListener;
        dirty(0x10L, 46);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to super), so there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter called during
            // binding sets a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x23 covers topicRecord, detailInfo or invalidateAll. A non-null topic record wins, and
        // detailInfo is then ignored; with neither set, the three primary views get null text.
        if ((dirtyFlags & 0x23L) != 0) {
            boolean topic = this.topicRecord != null;
            TextViewBindingAdapter.setText(this.primaryWord, topic ? topicRecord.word : detailInfo != null ? detailInfo.word : null);
            // When the detail info is used, the phonetic view shows its title field.
            TextViewBindingAdapter.setText(this.primaryPhonetic, topic ? topicRecord.phonetic : detailInfo != null ? detailInfo.title : null);
            TextViewBindingAdapter.setText(this.primaryMeaning, topic ? topicRecord.meaning : detailInfo != null ? detailInfo.meaning : null);
        }
        // 0x24 covers wordInfo or invalidateAll; a null wordInfo blanks all three compare views.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.compareWord, wordInfo != null ? wordInfo.word : null);
            TextViewBindingAdapter.setText(this.comparePhonetic, wordInfo != null ? wordInfo.title : null);
            TextViewBindingAdapter.setText(this.compareMeaning, wordInfo != null ? wordInfo.meaning : null);
        }
        // 0x28 covers typeface or invalidateAll. If only setTypeface was called, the flags are 0x8
        // and this is the only block that runs. The same typeface, null included, goes on both
        // phonetic views.
        if ((dirtyFlags & 0x28L) != 0) {
            this.primaryPhonetic.setTypeface(this.typeface);
            this.comparePhonetic.setTypeface(this.typeface);
        }
    }
}
