/*
 * Pages a list of words, building one LookupWikiFragment per word. The pager's lifecycle callbacks
 * keep a map of the pages alive now and a reference to the page on show. The hosting screen
 * forwards back presses, app-bar offsets and page changes through handleBackPress, updateOffset,
 * popPage and showPage, which act on those two.
 */
package com.cyvofen.dict.control.activity.wiki.more;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.model.Dict;

import java.util.ArrayList;

/**
 * One wiki page per word, each tab titled with its word. Back and the app bar's offset go to the
 * page on show; a page left behind stops its video.
 */
class CompareWordPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Dict> words;
    /**
     * Live pages by position: filled in instantiateItem and emptied in destroyItem, so showPage
     * touches only fragments that still exist.
     */
    private final SparseArray<LookupWikiFragment> pages = new SparseArray<>();
    /**
     * Set by setPrimaryItem; null until the pager first picks a primary page, which every
     * forwarding method checks.
     */
    private LookupWikiFragment current;

    CompareWordPagerAdapter(FragmentManager fragmentManager, ArrayList<Dict> words) {
        super(fragmentManager);
        this.words = words;
    }

    @Override
    public Fragment getItem(int position) {
        return LookupWikiFragment.newInstance(words.get(position));
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return words.get(position).word;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem, so recording it here also covers restored pages.
        LookupWikiFragment page = (LookupWikiFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        current = (LookupWikiFragment) object;
    }

    boolean handleBackPress() {
        // False when no page is on show yet, leaving the back press to the caller.
        return current != null && current.handleBackPress();
    }

    void popPage() {
        if (current != null) {
            current.refreshAdapter();
        }
    }

    /**
     * Clears the adapter of every other live page. With pages 0, 1 and 2 alive, showPage(1) clears
     * 0 and 2 and leaves 1 as is.
     */
    void showPage(int position) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.keyAt(i) != position) {
                pages.valueAt(i).clearAdapter();
            }
        }
    }

    void updateOffset(int verticalOffset, int offset) {
        if (current != null) {
            current.adjustHeader(verticalOffset, offset);
        }
    }
}
