/*
 * Hosts a LookupWikiFragment for tests in a bare screen: a CoordinatorLayout holding one
 * FrameLayout with the id CONTAINER, into which tests add the page. As the page's
 * LookupWikiListener, it returns the coordinator for both the coordinator and the content view,
 * returns no bottom sheet, and ignores the collapse and reset callbacks.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flipboard.bottomsheet.BottomSheetLayout;

/** A small host of the wiki page: the page fills a container of the screen. */
public class WikiHostActivity extends AppCompatActivity implements LookupWikiFragment.LookupWikiListener {
    /**
     * Tests pass this id to add(), so it has to match the id set on the container in onCreate.
     */
    static final int CONTAINER = 0x7f7f0001;
    CoordinatorLayout coordinator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coordinator = new CoordinatorLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        coordinator.addView(container);
        setContentView(coordinator);
    }

    @Override
    public BottomSheetLayout getBottomSheet() {
        // There is no bottom sheet in this screen; the fragment gets null here.
        return null;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinator;
    }

    @Override
    public ViewGroup getContentView() {
        return coordinator;
    }

    @Override
    public void onCollapseChanged(boolean collapse) {
    }

    @Override
    public void onWikiReset() {
    }
}
