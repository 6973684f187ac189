/*
 * Connects the wiki page's root, two included bindings and its own views to seven variables. Each
 * setter stores a value, ORs in its bit, notifies and requests a rebind. executeBindings clears
 * the bits under the lock, pushes changed values into the included bindings or the views, and then
 * runs the includes' own pending work. invalidateAll and hasPendingBindings also cover the
 * includes, so the page counts as pending while either of them is.
 */
package com.cyvofen.dict.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.Dict;

/**
 * Binds the wiki page: the word card (included word_translate_view), the sticky section header
 * (included header), the favourite button, the list and its retry footer. Dirty bits: wordDict 0x1,
 * headerTitle 0x2, favoriteClickListener 0x4, wikiVisible 0x8, footerClickListener 0x10,
 * collectVisible 0x20, collected 0x40, invalidateAll 0x80.
 */
public class LookupWikiListBinding extends ViewDataBinding {
    /**
     * Seven slots, matching the count passed to mapBindings.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final WordTranslateViewBinding wordDictBinding;
    public final ImageView favoriteButton;
    public final RecyclerView wikiList;
    public final LookupWikiItemHeaderBinding headerBinding;
    public final ProgressBar loadingBar;
    public final TextView emptyText;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x80.
     */
    private long dirtyFlags = -1L;
    private Dict wordDict;
    private String headerTitle;
    private View.OnClickListener favoriteClickListener;
    private boolean wikiVisible;
    private View.OnClickListener footerClickListener;
    private boolean collectVisible;
    private boolean collected;

    static {
        // Both includes are children of the root: the word card at slot 1, the header at slot 4.
        INCLUDES.setIncludes(0, new String[]{"word_translate_view", "lookup_wiki_item_header"}, new int[]{1, 4},
                new int[]{R.layout.word_translate_view, R.layout.b4});
        // The loading bar is only shown and hidden by the fragment, so it is found by its id.
        VIEWS_WITH_IDS.put(R.id.wiki_loading_bar, 5);
    }

    public LookupWikiListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root layout, 1 and 4 the included bindings, 2 favourite button, 3 list, 5
        // loading bar, 6 empty text.
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordDictBinding = (WordTranslateViewBinding) bindings[1];
        // Registering the include as contained links it to this binding, so its rebind requests go
        // through this one.
        setContainedBinding(this.wordDictBinding);
        this.favoriteButton = (ImageView) bindings[2];
        this.favoriteButton.setTag(null);
        this.wikiList = (RecyclerView) bindings[3];
        this.wikiList.setTag(null);
        this.headerBinding = (LookupWikiItemHeaderBinding) bindings[4];
        setContainedBinding(this.headerBinding);
        this.loadingBar = (ProgressBar) bindings[5];
        // emptyText is the view that receives the footer click listener in executeBindings.
        this.emptyText = (TextView) bindings[6];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        // Invalidating the includes as well makes a full rebind redraw the word card and the
        // header, not only this layout's own views.
        this.wordDictBinding.invalidateAll();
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
        // Checked outside this binding's lock, because each include guards its own flags.
        return this.wordDictBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 30 to 36 go to the seven setters. A boolean variable arrives boxed and is unboxed by
        // the cast, so passing null for it throws.
        switch (variableId) {
            case 30:
                setWordDict((Dict) variable);
                return true;
            case 31:
                setHeaderTitle((String) variable);
                return true;
            case 32:
                setFavoriteClickListener((View.OnClickListener) variable);
                return true;
            case 33:
                setWikiVisible((boolean) variable);
                return true;
            case 34:
                setFooterClickListener((View.OnClickListener) variable);
                return true;
            case 35:
                setCollectVisible((boolean) variable);
                return true;
            case 36:
                setCollected((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWordDict(Dict wordDict) {
        this.wordDict = wordDict;
        synchronized (this) {
            // Every setter below follows the same order: set the bit under the lock, notify with
            // the variable id, then request a rebind.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFavoriteClickListener(View.OnClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setWikiVisible(boolean wikiVisible) {
        this.wikiVisible = wikiVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setCollectVisible(boolean collectVisible) {
        this.collectVisible = collectVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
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
        // Each block tests its own bit together with 0x80, so every block runs after
        // invalidateAll. For example, setWordDict alone gives 0x1, and only the word card is
        // updated.
        if ((dirtyFlags & 0x81L) != 0) {
            this.wordDictBinding.setDict(this.wordDict);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.headerBinding.setHeaderText(this.headerTitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
        }
        // Only a change of wikiVisible touches the list, so the fragment's own fade-in stays.
        if ((dirtyFlags & 0x88L) != 0) {
            this.wikiList.setVisibility(this.wikiVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null footer listener leaves clicks on the empty text unhandled.
            this.emptyText.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
            this.favoriteButton.setVisibility(this.collectVisible ? View.VISIBLE : View.GONE);
        }
        // The selected state picks the filled favourite colour of the button's selector.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.favoriteButton.setSelected(this.collected);
        }
        // These run last so the includes bind, in this same pass, the values just handed to them.
        executeBindingsOn(this.wordDictBinding);
        executeBindingsOn(this.headerBinding);
    }
}
