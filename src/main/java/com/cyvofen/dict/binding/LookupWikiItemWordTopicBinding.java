/*
 * Binds one dictionary item view that shows either a topic record or, when no topic is set, an
 * extended word entry, together with a play button, an expand toggle and a progress bar. Each
 * setter stores its value, ORs its own bit into dirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits and writes only to the views whose
 * inputs changed. wordInfo and topic are registered as observed objects in slots 0 and 1, so their
 * own change notifications reach onFieldChange and mark the same bits their setters do.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.TopicRecord;
import com.wefika.flowlayout.FlowLayout;

public class LookupWikiItemWordTopicBinding extends ViewDataBinding {

    /**
     * There are no included layouts. Only the flow layout with id ew is located by id, at binding
     * index 7; the other seven views are found through their binding tags, which is why only those
     * get setTag(null) below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ew, 7);
    }
    public final TextView titleText;
    public final FlowLayout tagLayout;
    public final ImageView playButton;
    public final TextView detailText;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView expandButton;
    public final TextView nameText;
    /**
     * Each layout variable has its own dirty bit: wordInfo 0x1, topic 0x2, wordFormsVisible 0x4,
     * expanded 0x8, playListener 0x10, expandListener 0x20, typeface 0x40 and loading 0x80.
     */
    private boolean wordFormsVisible;
    private boolean expanded;
    private ExtendedWordInfo wordInfo;
    private View.OnClickListener playListener;
    private View.OnClickListener expandListener;
    private Typeface typeface;
    private boolean loading;
    private TopicRecord topic;
    // Low bits mark changed variables (0x100 rebinds everything); higher bits record expression branches.
    private long dirtyFlags = -1;

    /**
     * The 2 passed to super is the number of observed-object slots; wordInfo uses slot 0 and topic
     * uses slot 1. The constructor ends with invalidateAll so that the first pass writes every
     * view.
     */
    public LookupWikiItemWordTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.tagLayout = (FlowLayout) bindings[7];
        this.playButton = (ImageView) bindings[3];
        this.playButton.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.expandButton = (TextView) bindings[5];
        this.expandButton.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x100, so the next pass recomputes and writes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings, which
     * zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by its generated id to the typed setter and returns true. An id this
     * layout does not declare returns false and changes nothing. For ids 12, 13 and 17 the value
     * is unboxed, so it must be a non-null Boolean. Id 30 sets the play listener.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: {
                setTypeface((Typeface) variable);
                return true;
            }
            case 10: {
                setExpandListener((android.view.View.OnClickListener) variable);
                return true;
            }
            case 12: {
                setWordFormsVisible(((boolean) (variable)));
                return true;
            }
            case 13: {
                setExpanded(((boolean) (variable)));
                return true;
            }
            case 14: {
                setWordInfo((ExtendedWordInfo) variable);
                return true;
            }
            case 17: {
                setLoading(((boolean) (variable)));
                return true;
            }
            case 29: {
                setTopic((TopicRecord) variable);
                return true;
            }
            case 30: {
                setPlayListener((android.view.View.OnClickListener) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 only affects the expand button's visibility, and loading also takes part in that
     * result.
     */
    public void setWordFormsVisible(boolean wordFormsVisible) {
        this.wordFormsVisible = wordFormsVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public boolean getWordFormsVisible() {
        return wordFormsVisible;
    }

    /**
     * Bit 0x8 feeds the expand button's label and icon. It also feeds the progress bar's
     * visibility, because the bar is shown only while not expanded.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public boolean getExpanded() {
        return expanded;
    }

    /**
     * Moves the slot 0 observer to the new object before storing it, so a replaced entry no longer
     * marks this binding dirty. A null entry is accepted; with no topic set, the name, title and
     * detail texts then become null.
     */
    public void setWordInfo(ExtendedWordInfo wordInfo) {
        updateRegistration(0, wordInfo);
        this.wordInfo = wordInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ExtendedWordInfo getWordInfo() {
        return wordInfo;
    }

    /**
     * Bit 0x10 only reattaches the listener on the play button; no other view is rewritten.
     */
    public void setPlayListener(android.view.View.OnClickListener onPlayClicked) {
        this.playListener = onPlayClicked;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getPlayListener() {
        return playListener;
    }

    /**
     * Bit 0x20 only reattaches the listener on the expand button.
     */
    public void setExpandListener(android.view.View.OnClickListener onExpandClicked) {
        this.expandListener = onExpandClicked;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getExpandListener() {
        return expandListener;
    }

    /**
     * Bit 0x40; the typeface is applied to titleText alone.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Bit 0x80 reaches two views. The progress bar is shown only when loading and not expanded,
     * and the expand button is hidden while loading.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * Uses observer slot 1. A non-null topic takes over the name, title and detail texts from
     * wordInfo, and its title decides the play button's visibility.
     */
    public void setTopic(TopicRecord topic) {
        updateRegistration(1, topic);
        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public TopicRecord getTopic() {
        return topic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWordInfo((ExtendedWordInfo) object, fieldId);
            case 1:
                return onChangeTopic((TopicRecord) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true. Every other field id leaves the flags
     * untouched and returns false, so no rebind follows.
     */
    private boolean onChangeWordInfo(ExtendedWordInfo WordInfo, int fieldId) {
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

    /**
     * Same rule as onChangeWordInfo, but it marks the topic bit 0x2.
     */
    private boolean onChangeTopic(TopicRecord Topic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each block below is guarded by a mask of the input bits it depends on. The higher bits ORed
     * in along the way record which side of a condition was taken, and later blocks test them so
     * that only the fields the chosen side needs are read.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared flags inside the lock, then works only on the local copy. A
        // setter that runs during this pass sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fields are read into locals once, so every view in this pass sees the same values even
        // if a field changes meanwhile.
        boolean wordFormsVisible = this.wordFormsVisible;
        java.lang.String expandText = null;
        int wordFormsVisibleViewGONEViewVISIBLE = 0;
        boolean expanded = this.expanded;
        ExtendedWordInfo wordInfo = this.wordInfo;
        android.view.View.OnClickListener onPlayClicked = this.playListener;
        android.view.View.OnClickListener onExpandClicked = this.expandListener;
        Typeface typeface = this.typeface;
        boolean notExpanded = false;
        boolean loading = this.loading;
        java.lang.String topicTitle = null;
        boolean notLoading = false;
        TopicRecord topic = this.topic;
        Drawable expandIcon = null;
        // Mask 0x188 covers expanded, loading or a full rebind. Example: setExpanded(true) alone
        // leaves 0x8. That passes this test and the 0x108 test, so the label, icon and progress
        // bar are recomputed. It fails 0x184, so the expand button's visibility stays as it was.
        if ((dirtyFlags & 0x188) != 0) {
            if ((dirtyFlags & 0x108) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x108) != 0) {
                // Chooses between two fixed labels and between drawables e and f by expanded. The
                // drawable is loaded through the expand button's context.
                expandText = expanded ? "收起" : "单词变形";
                expandIcon = expanded ? getDrawableFromResource(expandButton, R.drawable.e) : getDrawableFromResource(expandButton, R.drawable.f);
            }
            notExpanded = !expanded;
            if ((dirtyFlags & 0x188) != 0) {
                if (notExpanded) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // Mask 0x184 covers wordFormsVisible, loading or a full rebind. notLoading later gates the
        // expand button.
        if ((dirtyFlags & 0x184) != 0) {
            notLoading = !loading;
            if ((dirtyFlags & 0x184) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        int topicViewVISIBLEViewGONE = 0;
        boolean topicNonNull = false;
        boolean topicNull = false;
        boolean topicTitleEmpty = false;
        // Mask 0x103 covers wordInfo, topic or a full rebind. A null topic sets the bits that
        // later cause the word entry's fields to be read. A non-null topic sets the bits for the
        // topic's fields, so only one source is dereferenced.
        if ((dirtyFlags & 0x103) != 0) {
            topicNull = (topic) == (null);
            topicNonNull = (topic) != (null);
            if ((dirtyFlags & 0x103) != 0) {
                if (topicNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x103) != 0) {
                if (topicNonNull) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            // Under topic or a full rebind, the play button is visible only when the topic has a
            // non-empty title. A null topic yields a null title and hides it. Example: title "abc"
            // gives VISIBLE, and title "" gives GONE.
            if ((dirtyFlags & 0x102) != 0) {
                topicTitle = topic != null ? topic.title : null;
                topicTitleEmpty = android.text.TextUtils.isEmpty(topicTitle);
                if ((dirtyFlags & 0x102) != 0) {
                    if (topicTitleEmpty) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                topicViewVISIBLEViewGONE = (topicTitleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        java.lang.String topicName = null;
        // Bit 0x10000 is set only in the non-null-topic branch, so topic.name is read only when a
        // topic exists.
        if ((dirtyFlags & 0x10000L) != 0) {
            topicName = topic != null ? topic.name : null;
        }
        java.lang.String wordInfoTitle = null;
        java.lang.String wordInfoName = null;
        java.lang.String wordInfoDetail = null;
        // These three bits are set only when topic is null, so the word entry supplies the name,
        // title and detail only in that case. A null wordInfo leaves all three null.
        if ((dirtyFlags & 0x220008000L) != 0) {
            if ((dirtyFlags & 0x20000000L) != 0) {
                wordInfoTitle = wordInfo != null ? wordInfo.title : null;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                wordInfoDetail = wordInfo != null ? wordInfo.detail : null;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                wordInfoName = wordInfo != null ? wordInfo.name : null;
            }
        }
        java.lang.String topicDetail = null;
        boolean topicDetailEmpty = false;
        // Both bits come from the non-null-topic branch. isEmpty on the detail runs only under
        // 0x20000.
        if ((dirtyFlags & 0x400020000L) != 0) {
            topicDetail = topic != null ? topic.detail : null;
            topicDetailEmpty = ((dirtyFlags & 0x20000L) != 0) ? android.text.TextUtils.isEmpty(topicDetail) : false;
        }
        boolean topicTitleEmpty1 = false;
        // Reads the topic title again under the non-null-topic bits. The title-visibility test
        // below uses topicTitleEmpty1, not the earlier topicTitleEmpty.
        if ((dirtyFlags & 0x40000800L) != 0) {
            topicTitle = topic != null ? topic.title : null;
            if ((dirtyFlags & 0x800L) != 0) {
                topicTitleEmpty1 = android.text.TextUtils.isEmpty(topicTitle);
                if ((dirtyFlags & 0x102) != 0) {
                    if (topicTitleEmpty1) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            }
        }
        java.lang.String titleName = null;
        java.lang.String detailMean = null;
        java.lang.String titleLocalized = null;
        boolean titleEmpty = false;
        boolean detailEmpty = false;
        // Picks the topic's values when a topic is set, otherwise the word entry's values.
        // titleEmpty and detailEmpty here are only the first stage: true when there is no topic or
        // the topic's field is empty. In that case the word entry is checked below.
        if ((dirtyFlags & 0x103) != 0) {
            titleEmpty = topicNull ? true : topicTitleEmpty1;
            titleName = (topic) == (null) ? wordInfoName : topicName;
            detailEmpty = topicNull ? true : topicDetailEmpty;
            titleLocalized = (topic) == (null) ? wordInfoTitle : topicTitle;
            detailMean = (topic) == (null) ? wordInfoDetail : topicDetail;
            if ((dirtyFlags & 0x103) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x103) != 0) {
                if (detailEmpty) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x184) != 0) {
            // The expand button shows only when word forms are visible and nothing is loading.
            // wordFormsVisible true with loading true gives GONE.
            wordFormsVisible = (notLoading) ? wordFormsVisible : false;
            if ((dirtyFlags & 0x184) != 0) {
                if (wordFormsVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            wordFormsVisibleViewGONEViewVISIBLE = (wordFormsVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        int loadingViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x188) != 0) {
            // The progress bar shows only while loading and not expanded, so expanding hides it
            // even during a load.
            loading = (notExpanded) ? loading : false;
            if ((dirtyFlags & 0x188) != 0) {
                if (loading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            loadingViewVISIBLEViewGONE = (loading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        boolean wordInfoNull = false;
        // These two bits come from a first-stage empty result. The word entry is null-checked only
        // when the title or detail might end up hidden.
        if ((dirtyFlags & 0x110000000L) != 0) {
            wordInfoNull = (wordInfo) == (null);
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (wordInfoNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (wordInfoNull) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        boolean wordInfoTitleEmpty = false;
        // This bit is set only when wordInfo is non-null, so the first branch of the ternary is
        // always the one taken.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            wordInfoTitleEmpty = android.text.TextUtils.isEmpty(wordInfo != null ? wordInfo.title : wordInfoTitle);
        }
        boolean wordInfoDetailEmpty = false;
        if ((dirtyFlags & 0x200000L) != 0) {
            wordInfoDetailEmpty = android.text.TextUtils.isEmpty(wordInfo != null ? wordInfo.detail : wordInfoDetail);
        }
        boolean wordInfoDetailMissing = false;
        if ((dirtyFlags & 0x100000000L) != 0) {
            wordInfoDetailMissing = wordInfoNull ? true : wordInfoDetailEmpty;
        }
        boolean wordInfoTitleMissing = false;
        if ((dirtyFlags & 0x10000000L) != 0) {
            wordInfoTitleMissing = wordInfoNull ? true : wordInfoTitleEmpty;
        }
        int titleVisibility = 0;
        int detailVisibility = 0;
        // A view is hidden only when both stages found nothing. Example: with no topic and a
        // wordInfo title of "run", the first stage is true and the second is false, so the title
        // is VISIBLE and shows "run".
        if ((dirtyFlags & 0x103) != 0) {
            titleEmpty = titleEmpty ? wordInfoTitleMissing : false;
            detailEmpty = detailEmpty ? wordInfoDetailMissing : false;
            if ((dirtyFlags & 0x103) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x103) != 0) {
                if (detailEmpty) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            detailVisibility = (detailEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            titleVisibility = (titleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The name, title and detail texts and their visibilities are written together whenever
        // wordInfo, topic or a full rebind is pending. nameText's visibility is not set here.
        if ((dirtyFlags & 0x103) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleLocalized);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.detailText, detailMean);
            this.detailText.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.nameText, titleName);
        }
        if ((dirtyFlags & 0x140) != 0) {
            this.titleText.setTypeface(typeface);
        }
        // Uses the title-based visibility computed under mask 0x102.
        if ((dirtyFlags & 0x102) != 0) {
            this.playButton.setVisibility(topicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110) != 0) {
            this.playButton.setOnClickListener(onPlayClicked);
        }
        if ((dirtyFlags & 0x188) != 0) {
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // The expand label and its right-hand drawable change only under expanded or a full
        // rebind.
        if ((dirtyFlags & 0x108) != 0) {
            TextViewBindingAdapter.setText(this.expandButton, expandText);
            TextViewBindingAdapter.setDrawableRight(this.expandButton, expandIcon);
        }
        if ((dirtyFlags & 0x184) != 0) {
            this.expandButton.setVisibility(wordFormsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x120) != 0) {
            this.expandButton.setOnClickListener(onExpandClicked);
        }
    }

    /**
     * Inflates layout bd into a parent through DataBindingUtil, which creates this binding for the
     * inflated root.
     */
    public static LookupWikiItemWordTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemWordTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LookupWikiItemWordTopicBinding) DataBindingUtil.inflate(inflater, R.layout.bd, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemWordTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, this inflates a detached view and goes through bind, so the root tag check
     * applies.
     */
    public static LookupWikiItemWordTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bd, null, false), bindingComponent);
    }

    public static LookupWikiItemWordTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the fixed layout tag string. Any other view, including
     * one with no tag, gets a RuntimeException that quotes its tag.
     */
    public static LookupWikiItemWordTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/lookup_wiki_item_word_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemWordTopicBinding(bindingComponent, view);
    }
}
