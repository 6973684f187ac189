/*
 * Binds a sentence row made of English and Chinese text, a sound button and a divider. Three
 * inputs each own a dirty bit (sentence 0x1, dividerVisible 0x2, clickListener 0x4), and 0x8 means
 * a full rebind. Setters and setVariable set these bits, and a field id 0 change reported by the
 * registered sentence sets 0x1 through onFieldChange. executeBindings clears the flags and updates
 * only the views whose bits are present. The divider follows dividerVisible, the texts and the
 * sound button's visibility follow the sentence, and the listener goes on the sound button.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.ExtendedWordInfo;

public class LookupWikiSentenceElementBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-mapped views; all five views are located through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final View divider;
    public final RelativeLayout container;
    public final TextView englishText;
    public final TextView chineseText;
    public final ImageView soundButton;
    private boolean dividerVisible;
    private View.OnClickListener clickListener;
    private ExtendedWordInfo.Sentence sentence;
    private long dirtyFlags = -1;

    /**
     * One observer slot is reserved, and setSentence uses it. The closing invalidateAll makes the
     * first pass write every view.
     */
    public LookupWikiSentenceElementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.englishText = (TextView) bindings[2];
        this.englishText.setTag(null);
        this.chineseText = (TextView) bindings[3];
        this.chineseText.setTag(null);
        this.soundButton = (ImageView) bindings[4];
        this.soundButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 rather than ORing it in. The masks 0xa, 0x9 and 0xc all include that
     * bit, so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
     * Handles ids 23 (sentence), 24 (divider) and 30 (click listener), and returns false for
     * anything else. Id 24 unboxes its value, so it must be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 23: {
                setSentence((ExtendedWordInfo.Sentence) variable);
                return true;
            }
            case 24: {
                setDividerVisible(((boolean) (variable)));
                return true;
            }
            case 30: {
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 only changes the divider's visibility.
     */
    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public boolean getDividerVisible() {
        return dividerVisible;
    }

    /**
     * Bit 0x4; the listener is attached to the sound button, not to the row container.
     */
    public void setClickListener(android.view.View.OnClickListener onPlayClicked) {
        this.clickListener = onPlayClicked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Registers the sentence in slot 0 before storing it, so a replaced sentence no longer marks
     * this binding dirty.
     */
    public void setSentence(ExtendedWordInfo.Sentence sentence) {
        updateRegistration(0, sentence);
        this.sentence = sentence;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public ExtendedWordInfo.Sentence getSentence() {
        return sentence;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSentence((ExtendedWordInfo.Sentence) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true; other field ids return false and cause no
     * rebind.
     */
    private boolean onChangeSentence(ExtendedWordInfo.Sentence Sentence, int fieldId) {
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
        // Takes and clears the flags under the lock, so any change made during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean dividerVisible = this.dividerVisible;
        View.OnClickListener clickListener = this.clickListener;
        ExtendedWordInfo.Sentence sentence = this.sentence;
        java.lang.String sentenceChinese = null;
        java.lang.String sentenceAudio = null;
        boolean sentenceAudioEmpty = false;
        java.lang.String sentenceEnglish = null;
        int dividerVisibleViewGONEViewVISIBLE = 0;
        int soundButtonVisibility = 0;
        // Mask 0xa covers dividerVisible or a full rebind. The divider is VISIBLE when true and
        // GONE when false, so a hidden divider takes no layout space.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (dividerVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            dividerVisibleViewGONEViewVISIBLE = (dividerVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x9 covers the sentence or a full rebind. The sound button shows only when the
        // sentence has non-empty audio. A null sentence gives null audio and null texts, so the
        // button is hidden. Example: audio "" gives GONE, and any non-empty audio string gives
        // VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            sentenceChinese = sentence != null ? sentence.chinese : null;
            sentenceAudio = sentence != null ? sentence.audio : null;
            sentenceEnglish = sentence != null ? sentence.english : null;
            sentenceAudioEmpty = android.text.TextUtils.isEmpty(sentenceAudio);
            if ((dirtyFlags & 0x9L) != 0) {
                if (sentenceAudioEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            soundButtonVisibility = (sentenceAudioEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.divider.setVisibility(dividerVisibleViewGONEViewVISIBLE);
        }
        // Both texts and the sound button's visibility are written together from the same snapshot
        // of the sentence.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.englishText, sentenceEnglish);
            TextViewBindingAdapter.setText(this.chineseText, sentenceChinese);
            this.soundButton.setVisibility(soundButtonVisibility);
        }
        // Mask 0xc covers the listener or a full rebind. A null listener is passed straight to
        // setOnClickListener, which removes any previous one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.soundButton.setOnClickListener(clickListener);
        }
    }

    public static LookupWikiSentenceElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout bg into a parent through DataBindingUtil, which creates this binding for the
     * inflated root.
     */
    public static LookupWikiSentenceElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LookupWikiSentenceElementBinding) DataBindingUtil.inflate(inflater, R.layout.bg, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiSentenceElementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, this inflates a detached view and sends it through bind, so the tag check
     * applies.
     */
    public static LookupWikiSentenceElementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bg, null, false), bindingComponent);
    }

    public static LookupWikiSentenceElementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's fixed tag string. Any other view,
     * including one with no tag, gets a RuntimeException that quotes its tag.
     */
    public static LookupWikiSentenceElementBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/lookup_wiki_sentence_element_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiSentenceElementBinding(bindingComponent, view);
    }
}
