/*
 * Binds one video row: the word goes into the included header, and the media goes onto the video
 * view through WordMedia.bindVideo. Setters OR in a bit and request a rebind. executeBindings
 * clears the bits under the lock, updates only what changed, then runs the header's own pending
 * work. The header counts toward pending bindings and is invalidated along with this binding.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.topic.WordMedia;
import com.cyvofen.dict.view.WikiVideoView;

/**
 * Binds the word video row (layout b_, lookup_wiki_item_video): a title in the included header and
 * the media on the video view (WordMedia's "media" adapter). Fullscreen moves videoView out of
 * videoContainer and back. Dirty bits: word 1, media 2, invalidateAll 4.
 */
public class VideoBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final FrameLayout videoContainer;
    public final WikiVideoView videoView;
    private final LookupWikiItemHeaderBinding headerBinding;
    private final LinearLayout root;
    private long dirtyFlags = -1L;
    private String word;
    private WordMedia media;

    static {
        // The header layout is included into the root (index 0) at slot 1.
        INCLUDES.setIncludes(0, new String[]{"lookup_wiki_item_header"}, new int[]{1}, new int[]{R.layout.b4});
        // videoContainer is found by id, so the constructor leaves its tag alone.
        VIEWS_WITH_IDS.put(R.id.video_container, 2);
    }

    public VideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, header, container and video view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.videoContainer = (FrameLayout) bindings[2];
        this.videoView = (WikiVideoView) bindings[3];
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks in executeBindings, so a full invalidate redoes both the
            // media and the header.
            this.dirtyFlags = 4;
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
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only ids 28 and 47 are handled; any other id returns false.
            case 28:
                setWord((String) variable);
                return true;
            case 47:
                setMedia((WordMedia) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWord(String word) {
        this.word = word;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setMedia(WordMedia media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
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
            this.dirtyFlags = 0;
        }
        // 6 covers media or invalidate: setMedia alone gives flags 2 and rebinds only the video. A
        // null media is passed to bindVideo as it is.
        if ((dirtyFlags & 6) != 0) {
            WordMedia.bindVideo(this.videoView, this.media);
        }
        // 5 covers word or invalidate, so a media-only change leaves the header title untouched.
        if ((dirtyFlags & 5) != 0) {
            this.headerBinding.setHeaderText(this.word);
        }
        // Runs after setHeaderText so the new title is applied in this same pass.
        executeBindingsOn(this.headerBinding);
    }
}
