/*
 * Binds a dictionary entry and a load state to a word-translation layout with word, meaning and
 * example texts, a status text and a progress bar. Two sources are observed: dict in slot 0 and
 * loadState in slot 1. Flag bits are 0x1 for dict, 0x2 for a loadState replaced or changed as a
 * whole, 0x4 for loadState's property 26, and 0x8 for invalidate-all. executeBindings writes the
 * three entry texts when any bit in 0x9 is set. It writes the status text and the visibility of
 * the status and progress views when any bit in 0xe is set. Bits 0x10 to 0x800 are set on the
 * local copy during a pass to record which branch each state test took.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.LoadState;

public class WordTranslateViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no bound values; mapping them to slots 6 and 7 exposes them as
     * fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.content_container, 7);
    }
    public final TextView meaningView;
    public final TextView exampleView;
    public final TextView statusView;
    public final ProgressBar loadingView;
    private final LinearLayout rootView;
    public final View separatorView;
    public final RelativeLayout contentView;
    public final TextView wordView;
    private Dict dict;
    private LoadState loadState;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long dirtyFlags = -1;

    public WordTranslateViewBinding(DataBindingComponent bindingComponent, View view) {
        // Two observed local fields: dict is slot 0 and loadState is slot 1.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.meaningView = (TextView) bindings[4];
        this.meaningView.setTag(null);
        this.exampleView = (TextView) bindings[5];
        this.exampleView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.loadingView = (ProgressBar) bindings[1];
        this.loadingView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // These two are found by id rather than by a binding tag, so no tag is cleared for them.
        this.separatorView = (View) bindings[6];
        this.contentView = (RelativeLayout) bindings[7];
        this.wordView = (TextView) bindings[3];
        this.wordView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to both masks, 0x9 and 0xe, so a full invalidation rewrites every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setDict((Dict) variable);
                return true;
            // Variable id 26 is loadState; onChangeLoadState handles the same number as a fieldId.
            case 26 :
                setLoadState((LoadState) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDict(Dict dict) {
        updateRegistration(0, dict);
        this.dict = dict;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public Dict getDict() {
        return dict;
    }

    public void setLoadState(LoadState loadState) {
        updateRegistration(1, loadState);
        this.loadState = loadState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public LoadState getLoadState() {
        return loadState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDict((Dict) object, fieldId);
            case 1 :
                return onChangeLoadState((LoadState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDict(Dict dict, int fieldId) {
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
     * fieldId 0 (whole object) sets 0x2 and fieldId 26 sets 0x4; both fall inside 0xe, so either
     * one reruns only the status and visibility part.
     */
    private boolean onChangeLoadState(LoadState loadState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Dict dict = this.dict;
        final LoadState loadState = this.loadState;
        // When loadState is null, state stays 0 and reads as loading: the progress bar is shown
        // and the status view is hidden.
        int state = 0;
        java.lang.String dictWord = null;
        java.lang.String dictMeaning = null;
        java.lang.String dictExample = null;

        // 0x9 means the dict was set or changed, or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

                if (dict != null) {
                    dictWord = dict.word;
                    dictExample = dict.example;
                    dictMeaning = dict.meanCn;
                }
        }

        boolean notFound = false;
        int statusVisibility = 0;
        int loadingVisibility = 0;
        // A dict-only change (0x1) skips this block, and the unchanged visibility values are not
        // applied either, because the final update tests the same mask.
        if ((dirtyFlags & 0xeL) != 0) {
            if (loadState != null) {
                state = loadState.getState();
            }
            // -1: word not found, 0: loading, any negative value: failed
            notFound = state == -1;
            boolean loading = state == 0;
            boolean failed = state < 0;
            // Inside this block the repeated mask tests always pass. They only mark branch bits on
            // the local copy, and only 0x10 (notFound false) is read afterwards.
            if ((dirtyFlags & 0xeL) != 0) {
                if (notFound) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (loading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (failed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Worked cases: state -2 gives failed true, so the status is VISIBLE, loading false
            // hides the progress bar, and notFound false sets 0x10. State 1 hides both views.
            statusVisibility = ((failed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            loadingVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String statusText = null;
        // 0x10 is set only when this pass found notFound false, so the failure text is chosen only
        // then.
        if ((dirtyFlags & 0x10L) != 0) {
            // -2: request failed because of the network
            boolean networkError = state == -2;
            if ((dirtyFlags & 0x10L) != 0) {
                if (networkError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // State -2 picks the network-failure text. Any other state in this branch picks the
            // generic failure text, which stays hidden unless the state is negative.
            statusText = ((networkError) ? ("网络不佳，查询失败") : ("查询失败"));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The not-found text replaces whatever the 0x10 branch chose. State -1 is also
            // negative, so the status view is shown with this text.
            if (notFound) {
                statusText = "暂时没有收录该单词";
            }
        }
        else {
            // Without a 0xe bit the status text is not applied at all, so this null is never
            // written.
            statusText = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null dict leaves all three strings null, and null is passed to each text view.
            TextViewBindingAdapter.setText(this.meaningView, dictMeaning);
            TextViewBindingAdapter.setText(this.exampleView, dictExample);
            TextViewBindingAdapter.setText(this.wordView, dictWord);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text and both visibilities are applied under one mask, so the status view never
            // shows text from a state other than the one that set its visibility.
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusVisibility);
            this.loadingView.setVisibility(loadingVisibility);
        }
    }

    public static WordTranslateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WordTranslateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WordTranslateViewBinding)DataBindingUtil.inflate(inflater, R.layout.word_translate_view, root, attachToRoot, bindingComponent);
    }
    public static WordTranslateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WordTranslateViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is verified.
        return bind(inflater.inflate(R.layout.word_translate_view, null, false), bindingComponent);
    }
    public static WordTranslateViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WordTranslateViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's first variant is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/word_translate_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WordTranslateViewBinding(bindingComponent, view);
    }
}
