/*
 * Fills a dialog layout from two topic records, a typeface and a click handler. The primary
 * topic's phonetic, meaning and word fields go into the word, phonetic and header TextViews. The
 * related topic's phonetic, meaning and word fields go into sentence, example and note. Each
 * variable owns one dirty bit (topic 0x1, relatedTopic 0x2, typeface 0x4, clickHandler 0x8) and
 * invalidateAll sets 0x10. executeBindings tests each group's bit together with 0x10, so a full
 * invalidate refreshes everything while a single setter refreshes only its own views. Both records
 * are observed in slots 0 and 1, so their change notifications mark them dirty without the setters
 * being called again.
 */
package com.cyvofen.dict.binding;

import android.view.View;

import com.cyvofen.dict.R;

public class SimilarWordDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // translation (id dk) and source (id e_) are found by id at indexes 8 and 9. They are
        // exposed as fields, but executeBindings never writes to them and their tags are not
        // reset.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dk, 8);
        sViewsWithIds.put(R.id.e_, 9);
    }
    // views
    public final android.widget.ImageView icon;
    private final android.widget.LinearLayout root;
    public final android.widget.TextView word;
    public final android.widget.TextView phonetic;
    public final android.widget.TextView translation;
    public final android.widget.TextView header;
    public final android.widget.TextView sentence;
    public final android.widget.TextView example;
    public final android.widget.TextView source;
    public final android.widget.TextView note;
    // variables
    private com.cyvofen.dict.model.TopicRecord topic;
    private com.cyvofen.dict.model.TopicRecord relatedTopic;
    private android.graphics.Typeface typeface;
    private com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler clickHandler;
    /**
     * Created the first time a handler is bound and then re-pointed at each new handler, so later
     * rebinds do not allocate another listener.
     */
    private SimilarWordClickListener clickListener;
    private long mDirtyFlags = -1L;

    public SimilarWordDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observer slots, one for each TopicRecord; the typeface and the click handler are not
        // observed.
        super(bindingComponent, root, 2);
        // Ten views by index: 0 root, 1 header, 2 word, 3 phonetic, 4 note, 5 sentence, 6 example,
        // 7 icon, 8 translation, 9 source.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[7];
        this.icon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.word = (android.widget.TextView) bindings[2];
        this.word.setTag(null);
        this.phonetic = (android.widget.TextView) bindings[3];
        this.phonetic.setTag(null);
        this.translation = (android.widget.TextView) bindings[8];
        this.header = (android.widget.TextView) bindings[1];
        this.header.setTag(null);
        this.sentence = (android.widget.TextView) bindings[5];
        this.sentence.setTag(null);
        this.example = (android.widget.TextView) bindings[6];
        this.example.setTag(null);
        this.source = (android.widget.TextView) bindings[9];
        this.note = (android.widget.TextView) bindings[4];
        this.note.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x10, which matches every mask, so the first
                // pass writes all six texts, both typefaces and the icon's listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids as generated for the layout's variables
        boolean variableSet = true;
        // Four ids are accepted: 20 for the topic, 25 for the related topic, 1 for the typeface
        // and 9 for the click handler. clickListener has no id and cannot be set through this
        // method.
        if (20 == variableId) {
            setTopic((com.cyvofen.dict.model.TopicRecord) variable);
        }
        else if (25 == variableId) {
            setRelatedTopic((com.cyvofen.dict.model.TopicRecord) variable);
        }
        else if (1 == variableId) {
            setTypeface((android.graphics.Typeface) variable);
        }
        else if (9 == variableId) {
            setClickHandler((com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(com.cyvofen.dict.model.TopicRecord topic) {
        // Moves observer slot 0 to the new record, so notifications from a previously set topic
        // stop setting bit 0x1.
        updateRegistration(0, topic);
        this.topic = topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public com.cyvofen.dict.model.TopicRecord getTopic() {
        return this.topic;
    }
    public void setRelatedTopic(com.cyvofen.dict.model.TopicRecord relatedTopic) {
        // Moves observer slot 1 to the new related record, which is the slot that onFieldChange
        // routes to onChangeRelatedTopic.
        updateRegistration(1, relatedTopic);
        this.relatedTopic = relatedTopic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public com.cyvofen.dict.model.TopicRecord getRelatedTopic() {
        return this.relatedTopic;
    }
    public void setTypeface(android.graphics.Typeface typeface) {
        this.typeface = typeface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.graphics.Typeface getTypeface() {
        return this.typeface;
    }
    public void setClickHandler(com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler getClickHandler() {
        return this.clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopic((com.cyvofen.dict.model.TopicRecord) object, fieldId);
            case 1 :
                return onChangeRelatedTopic((com.cyvofen.dict.model.TopicRecord) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the topic bit and returns true; a notification with any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeTopic(com.cyvofen.dict.model.TopicRecord Topic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRelatedTopic(com.cyvofen.dict.model.TopicRecord RelatedTopic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String topicGphonetic = null;
        java.lang.String relatedTopicWord = null;
        com.cyvofen.dict.model.TopicRecord topic = this.topic;
        android.graphics.Typeface typeface = this.typeface;
        java.lang.String topicWord = null;
        java.lang.String topicWiki = null;
        java.lang.String relatedTopicSentence = null;
        com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler clickHandler = this.clickHandler;
        java.lang.String relatedTopicGphonetic = null;
        com.cyvofen.dict.model.TopicRecord relatedTopic = this.relatedTopic;
        SimilarWordClickListener clickHandlerListener = null;

        // Mask 0x11 is the topic bit or the invalidate bit. A null topic leaves all three strings
        // null, and that clears the word, phonetic and header TextViews below.
        if ((dirtyFlags & 0x11L) != 0) {


                if (topic != null) {
                    topicGphonetic = topic.phonetic;
                    topicWord = topic.meaning;
                    topicWiki = topic.word;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // The related topic's phonetic goes to sentence, its meaning to example and its
                // word to note, whatever the local variable names suggest.
                if (relatedTopic != null) {
                    relatedTopicWord = relatedTopic.phonetic;
                    relatedTopicGphonetic = relatedTopic.meaning;
                    relatedTopicSentence = relatedTopic.word;
                }
        }
        // The listener is built only when the handler bit or the invalidate bit is set and a
        // handler exists. With a null handler, clickHandlerListener stays null and the icon's
        // click listener is removed below.
        if (((dirtyFlags & 0x18L) != 0) && (clickHandler != null)) {


                if (clickListener == null) {
                    clickListener = new SimilarWordClickListener();
                }
            clickHandlerListener = clickListener.setTarget(clickHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.icon.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.word, topicGphonetic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phonetic, topicWord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.header, topicWiki);
        }
        // Mask 0x14: for example, setTypeface(tf) alone leaves the flags at 0x4, so only the word
        // and sentence typefaces change and no text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {

            this.word.setTypeface(typeface);
            this.sentence.setTypeface(typeface);
        }
        // Mask 0x12 is the related-topic bit or the invalidate bit; a null related topic clears
        // sentence, example and note.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sentence, relatedTopicWord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.example, relatedTopicGphonetic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.note, relatedTopicSentence);
        }
    }
    // Listener Stub Implementations
    public static class SimilarWordClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; setTarget replaces it on each rebind.
         */
        private com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler value;
        public SimilarWordClickListener setTarget(com.cyvofen.dict.control.activity.SimilarTopicFragment.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller detaches the listener instead of
            // attaching one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reaches the handler that setTarget last stored; the listener is only attached to the
            // icon while that handler is non-null.
            this.value.onClick(view); 
        }
    }
    public static SimilarWordDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SimilarWordDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SimilarWordDialogBinding>inflate(inflater, com.cyvofen.dict.R.layout.aw, root, attachToRoot, bindingComponent);
    }
    public static SimilarWordDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SimilarWordDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyvofen.dict.R.layout.aw, null, false), bindingComponent);
    }
    public static SimilarWordDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SimilarWordDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_similar_word_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimilarWordDialogBinding(bindingComponent, view);
    }
}
