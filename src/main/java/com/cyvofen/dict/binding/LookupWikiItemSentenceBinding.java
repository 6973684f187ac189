/*
 * Binds an example-sentence card with several parts. An included header shows the word, and
 * playButton, translationText and toggleText show the topic's image URL, sentence and translation.
 * exampleText works as a toggle whose label, right-hand drawable, visibility and click listener
 * follow the expanded, visible and loading flags. Each setter stores its value, ORs one dirty bit
 * under the lock and requests a rebind. executeBindings takes the bits, derives labels and
 * visibilities only for groups whose masks match, pushes them to the views and then runs the
 * header. The topic is observed in slot 0, so its own change notifications also trigger a rebind.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.TopicRecord;

public class LookupWikiItemSentenceBinding extends ViewDataBinding {
    /**
     * There are nine binding slots, and the header include goes into slot 7.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(9);
    /**
     * Slot 8 holds the id-only view exposed as rootLayout. No expression here updates it.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts as all ones. The constructor's invalidateAll replaces that with 128.
     */
    private long dirtyFlags = -1;
    private View.OnClickListener expandClickListener;
    private View.OnClickListener moreClickListener;
    /**
     * expanded, visible and loading together decide exampleText's label and visibility and the
     * progress bar's visibility in executeBindings.
     */
    private boolean expanded;
    private boolean visible;
    private String word;
    private boolean loading;
    private TopicRecord topic;
    public final ImageView playButton;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    private final LookupWikiItemHeaderBinding headerBinding;
    private final LinearLayout root;
    public final TextView exampleText;
    public final TextView translationText;
    public final TextView toggleText;
    public final ImageView moreButton;

    static {
        INCLUDES.setIncludes(0, new String[]{"lookup_wiki_item_header"}, new int[]{7}, new int[]{R.layout.b4});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ee, 8);
    }

    public LookupWikiItemSentenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        // Each view field is cast from the slot mapBindings filled for it. The tags of bound views
        // were used only for that mapping and are cleared.
        this.playButton = (ImageView) bindings[4];
        this.playButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[8];
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[7];
        setContainedBinding(this.headerBinding);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.exampleText = (TextView) bindings[5];
        this.exampleText.setTag(null);
        this.translationText = (TextView) bindings[1];
        this.translationText.setTag(null);
        this.toggleText = (TextView) bindings[2];
        this.toggleText.setTag(null);
        this.moreButton = (ImageView) bindings[3];
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit. Every mask in executeBindings includes it, so the next
            // pass recomputes all views.
            this.dirtyFlags = 128;
        }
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
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The Boolean cases
        // unbox, so a null value for id 12, 13 or 17 throws NullPointerException.
        switch (variableId) {
            case 10:
                setMoreClickListener((android.view.View.OnClickListener) variable);
                break;
            case 12:
                setVisible(((Boolean) variable).booleanValue());
                break;
            case 13:
                setExpanded(((Boolean) variable).booleanValue());
                break;
            case 17:
                setLoading(((Boolean) variable).booleanValue());
                break;
            case 28:
                setWord((String) variable);
                break;
            case 29:
                setTopic((TopicRecord) variable);
                break;
            case 30:
                setExpandClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public boolean getExpanded() {
        return this.expanded;
    }

    public void setExpandClickListener(android.view.View.OnClickListener ExpandClickListener) {
        this.expandClickListener = ExpandClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getExpandClickListener() {
        return this.expandClickListener;
    }

    public void setMoreClickListener(android.view.View.OnClickListener MoreClickListener) {
        this.moreClickListener = MoreClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getMoreClickListener() {
        return this.moreClickListener;
    }

    public void setWord(String Word) {
        this.word = Word;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public String getWord() {
        return this.word;
    }

    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public boolean getLoading() {
        return this.loading;
    }

    public void setTopic(TopicRecord Topic) {
        // Ties observable slot 0 to the new topic, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Topic);
        this.topic = Topic;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public TopicRecord getTopic() {
        return this.topic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeTopic((TopicRecord) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeTopic(TopicRecord TopicObj, int fieldId) {
        boolean refreshAll = false;
        // Only field id 0 marks the topic dirty and returns true. Other field ids do not schedule
        // a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                refreshAll = true;
                break;
        }
        return refreshAll;
    }

    // Dirty bits: topic 1, visible 2, expanded 4, expandClickListener 8,
    // moreClickListener 16, word 32, loading 64, invalidateAll 128.
    @Override
    protected void executeBindings() {
        int progressBarLoadingRemoveImageViewVISIBLEImageViewGONE = 0;
        long dirtyFlags = 0;
        boolean visible = false;
        boolean expanded = false;
        android.view.View.OnClickListener expandClickListener = null;
        android.view.View.OnClickListener moreClickListener = null;
        String word = null;
        boolean loading = false;
        String translation = null;
        TopicRecord topic = null;
        boolean notLoading = false;
        String sentence = null;
        String comment = null;
        Drawable expandedToggleTextExpandedToggleTextToggleTextGetDrawabl = null;
        boolean notExpanded = false;
        String translationBooleanFalseTranslationBooleanTrueTranslationB = null;
        int visibleBooleanTrueExampleTextVISIBLETranslationTextVISIBLEPro = 0;
        // Reading and clearing the bits in one locked step keeps a bit set by a later setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a value set during this pass is
        // either used now or redone by its own bit next time.
        visible = this.visible;
        expanded = this.expanded;
        expandClickListener = this.expandClickListener;
        moreClickListener = this.moreClickListener;
        word = this.word;
        loading = this.loading;
        topic = this.topic;
        // Mask 196 covers expanded, loading and full refresh. notExpanded is needed by the
        // progress-bar value, which depends on both flags.
        if ((dirtyFlags & 196) != 0) {
            if ((dirtyFlags & 132) != 0) {
                if (expanded) {
                    dirtyFlags |= 32768 | 524288;
                } else {
                    dirtyFlags |= 16384 | 262144;
                }
            }
            // Mask 132 means expanded or full refresh. It chooses between two fixed labels and
            // between drawables e and f, which are loaded through exampleText.
            if ((dirtyFlags & 132) != 0) {
                if (expanded) {
                    translationBooleanFalseTranslationBooleanTrueTranslationB = "收起";
                } else {
                    translationBooleanFalseTranslationBooleanTrueTranslationB = "更多例句";
                }
                if (expanded) {
                    expandedToggleTextExpandedToggleTextToggleTextGetDrawabl = getDrawableFromResource(this.exampleText, R.drawable.e);
                } else {
                    expandedToggleTextExpandedToggleTextToggleTextGetDrawabl = getDrawableFromResource(this.exampleText, R.drawable.f);
                }
            }
            notExpanded = !expanded;
            if ((dirtyFlags & 196) != 0) {
                if (notExpanded) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        }
        if ((dirtyFlags & 194) != 0) {
            // notLoading is computed under mask 194, the same mask as the block below that reads
            // it.
            notLoading = !loading;
            if ((dirtyFlags & 194) != 0) {
                if (notLoading) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        // Mask 129 means topic or full refresh. A null topic leaves translation, sentence and
        // comment null, which clears both texts and passes a null URL to loadImage.
        if ((dirtyFlags & 129) != 0) {
            if (topic != null) {
                translation = topic.sentenceTranslation;
                sentence = topic.sentence;
                comment = topic.sentenceImageUrl;
            }
        }
        if ((dirtyFlags & 194) != 0) {
            // Loading overrides visible in this local copy only. For example, visible true with
            // loading true gives 8 (View.GONE). Only visible true with loading false gives 0
            // (View.VISIBLE).
            if (!notLoading) {
                visible = false;
            }
            if ((dirtyFlags & 194) != 0) {
                if (visible) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            progressBarLoadingRemoveImageViewVISIBLEImageViewGONE = visible ? 0 : 8;
        }
        if ((dirtyFlags & 196) != 0) {
            // Expanded forces the local loading to false. So the progress bar gets 0
            // (View.VISIBLE) only when loading is true and expanded is false, and 8 (View.GONE)
            // otherwise.
            if (!notExpanded) {
                loading = false;
            }
            if ((dirtyFlags & 196) != 0) {
                if (loading) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            visibleBooleanTrueExampleTextVISIBLETranslationTextVISIBLEPro = loading ? 0 : 8;
        }
        // Mask 136 means expandClickListener or full refresh. The same listener is attached to
        // both playButton and moreButton.
        if ((dirtyFlags & 136) != 0) {
            this.playButton.setOnClickListener(expandClickListener);
            this.moreButton.setOnClickListener(expandClickListener);
        }
        // translationText receives topic.sentence, toggleText receives sentenceTranslation, and
        // playButton's image comes from sentenceImageUrl.
        if ((dirtyFlags & 129) != 0) {
            TopicRecord.loadImage(this.playButton, topic, comment);
            TextViewBindingAdapter.setText(this.translationText, sentence);
            TextViewBindingAdapter.setText(this.toggleText, translation);
        }
        // Mask 196 matches the inputs, expanded and loading, of the value computed above.
        if ((dirtyFlags & 196) != 0) {
            this.progressBar.setVisibility(visibleBooleanTrueExampleTextVISIBLETranslationTextVISIBLEPro);
        }
        // Mask 160 means word or full refresh.
        if ((dirtyFlags & 160) != 0) {
            this.headerBinding.setHeaderText(word);
        }
        // The label and drawable change together under mask 132, so the arrow image always matches
        // the text.
        if ((dirtyFlags & 132) != 0) {
            TextViewBindingAdapter.setText(this.exampleText, translationBooleanFalseTranslationBooleanTrueTranslationB);
            TextViewBindingAdapter.setDrawableRight(this.exampleText, expandedToggleTextExpandedToggleTextToggleTextGetDrawabl);
        }
        // Mask 194 covers visible, loading and full refresh, the inputs of the exampleText
        // visibility.
        if ((dirtyFlags & 194) != 0) {
            this.exampleText.setVisibility(progressBarLoadingRemoveImageViewVISIBLEImageViewGONE);
        }
        // Mask 144 means moreClickListener or full refresh. Passing null removes any earlier
        // listener.
        if ((dirtyFlags & 144) != 0) {
            this.exampleText.setOnClickListener(moreClickListener);
        }
        // Runs the header's pending bindings now, so the word set above shows in the same pass.
        executeBindingsOn(this.headerBinding);
    }

    public static LookupWikiItemSentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemSentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding.
        return (LookupWikiItemSentenceBinding) DataBindingUtil.inflate(inflater, R.layout.b8, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemSentenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemSentenceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.b8, null, false), bindingComponent);
    }

    public static LookupWikiItemSentenceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemSentenceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/lookup_wiki_item_sentence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemSentenceBinding(bindingComponent, view);
    }
}
