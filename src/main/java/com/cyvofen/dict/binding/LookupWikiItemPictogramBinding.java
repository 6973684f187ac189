/*
 * Binds a layout that puts an included header above a pictogram image. The header shows the word
 * string, and the image is loaded from the topic's pictogramUrl through TopicRecord.loadImage.
 * Each setter stores its value, ORs one bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. The topic is also registered in observable slot 0, so a change it reports with field id
 * 0 marks it dirty again through onFieldChange.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.TopicRecord;

public class LookupWikiItemPictogramBinding extends ViewDataBinding {
    /**
     * Describes the single header include, placed in slot 2 of the four-slot array that
     * mapBindings builds.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    /**
     * Maps one view id that has no binding expression to slot 3, which the constructor exposes as
     * container.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout container;
    private final LookupWikiItemHeaderBinding headerBinding;
    /**
     * Bits are topic 1, word 2 and full refresh 4. The field starts as all ones, but the
     * constructor's invalidateAll replaces that with 4.
     */
    private long dirtyFlags = -1L;
    private String word;
    private final LinearLayout root;
    public final ImageView pictogram;
    private TopicRecord topic;

    static {
        INCLUDES.setIncludes(0, new String[]{"lookup_wiki_item_header"}, new int[]{2}, new int[]{R.layout.b4});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ee, 3);
    }

    public LookupWikiItemPictogramBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable field slot, the one setTopic registers at
        // index 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.container = (FrameLayout) bindings[3];
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.root = (LinearLayout) bindings[0];
        // The tags that mapBindings read are cleared here, so only the root keeps a tag, the
        // binding stored by setRootTag.
        this.root.setTag(null);
        this.pictogram = (ImageView) bindings[1];
        this.pictogram.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the header and image get set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits. Bit 4 alone matches both
            // masks in executeBindings, so every view is refreshed.
            this.dirtyFlags = 4;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending header work counts as well, because the header is rebound only from this
        // binding's executeBindings.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones setWord and setTopic pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        switch (variableId) {
            case 28:
                setWord((String) variable);
                break;
            case 29:
                setTopic((TopicRecord) variable);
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
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public String getWord() {
        return this.word;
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
        // Only field id 0 marks the topic dirty and returns true to schedule a rebind. Any other
        // field id is ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String word = null;
        TopicRecord topic = null;
        String mpicUrl = null;
        // Reading and clearing the bits in one locked step means a setter that runs after this
        // block keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        word = this.word;
        topic = this.topic;
        // Mask 5 means topic or full refresh. With a null topic the URL stays null, and loadImage
        // still receives the null topic.
        if ((dirtyFlags & 5) != 0) {
            if (topic != null) {
                mpicUrl = topic.pictogramUrl;
            }
        }
        // Mask 6 means word or full refresh. For example, after setWord alone the flags are 2, so
        // only the header text is updated and the image is left alone.
        if ((dirtyFlags & 6) != 0) {
            this.headerBinding.setHeaderText(word);
        }
        if ((dirtyFlags & 5) != 0) {
            TopicRecord.loadImage(this.pictogram, topic, mpicUrl);
        }
        // Runs the header's pending bindings now, so the text set above appears in the same pass.
        executeBindingsOn(this.headerBinding);
    }

    public static LookupWikiItemPictogramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and goes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemPictogramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding it
        // creates for it.
        return (LookupWikiItemPictogramBinding) DataBindingUtil.inflate(inflater, R.layout.b7, root, attachToRoot, bindingComponent);
    }

    public static LookupWikiItemPictogramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemPictogramBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.b7, null, false), bindingComponent);
    }

    public static LookupWikiItemPictogramBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookupWikiItemPictogramBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root tag identifies this layout. Any other view, including one with no tag,
        // is rejected with a RuntimeException.
        if (!"layout/lookup_wiki_item_pictogram_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookupWikiItemPictogramBinding(bindingComponent, view);
    }
}
