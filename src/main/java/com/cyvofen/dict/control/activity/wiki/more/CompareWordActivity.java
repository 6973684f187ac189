/*
 * Hosts a paged comparison of several dictionary entries under one title, with a tab strip over a
 * ViewPager and a collapsing app bar. The title and word list travel through the intent and saved
 * state, and onCreate rejects an empty list before building any views. initViews connects the
 * pager adapter to page selection, app bar offset changes and back presses, so the adapter keeps
 * per-page state and the activity only forwards events. The activity also answers the
 * LookupWikiFragment listener calls, mostly with fixed or empty results.
 */
package com.cyvofen.dict.control.activity.wiki.more;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.databinding.CompareWordBinding;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.model.Dict;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;

public class CompareWordActivity extends AppCompatActivity implements LookupWikiFragment.LookupWikiListener {

    private static final String TITLE_KEY = "title";

    private static final String WORD_LIST_KEY = "word_list";

    private String title;
    private ArrayList<Dict> words;

    private ViewGroup contentView;

    private CompareWordBinding binding;
    private CompareWordPagerAdapter pagerAdapter;

    public static void start(Context context, String title, @NonNull ArrayList<Dict> words) {
        Intent intent = new Intent(context, CompareWordActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putParcelableArrayListExtra(WORD_LIST_KEY, words);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Users who are not checked in are redirected before any extras are read, and the return
        // stops onCreate on the finishing activity.
        if (!UserSession.getInstance().isCheckedIn()) {
            LaunchActivity.start(this);
            finish();
            return;
        }

        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE_KEY);
            words = savedInstanceState.getParcelableArrayList(WORD_LIST_KEY);
        } else {
            title = getIntent().getStringExtra(TITLE_KEY);
            words = getIntent().getParcelableArrayListExtra(WORD_LIST_KEY);
        }

        // The message records whether the list came from the intent or from saved state, which
        // tells the two failure paths apart.
        if (CollectionUtils.isEmpty(words)) {
            throw new IllegalArgumentException("Cannot start CompareWordActivity for empty word list. Save instance null? " + (savedInstanceState == null));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.compare_word);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TITLE_KEY, title);
        outState.putParcelableArrayList(WORD_LIST_KEY, words);
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the current page. Only if the adapter returns false is a page popped,
        // and then the default back handling runs. The null check covers the early return in
        // onCreate, where initViews never ran.
        if (pagerAdapter != null) {
            if (pagerAdapter.handleBackPress()) {
                return;
            }

            pagerAdapter.popPage();
        }

        super.onBackPressed();
    }

    private void initViews() {
        // This is the window's root content view, handed to fragments through getContentView().
        contentView = (ViewGroup) findViewById(android.R.id.content);

        binding.setTitle(title);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pagerAdapter = new CompareWordPagerAdapter(getSupportFragmentManager(), words);

        binding.viewPager.setAdapter(pagerAdapter);

        // With two or more words the pager opens on index 1, so three words open on the middle
        // one; a single word stays on index 0.
        if (words.size() > 1) {
            binding.viewPager.setCurrentItem(1);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selected position is forwarded to the adapter.
                pagerAdapter.showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        // Replaces the app bar's default behavior with the slop check defined below.
        params.setBehavior(new SlopScrollBehavior());

        // Reads the theme's toolbarHeight once, in pixels, falling back to 0 when the attribute is
        // unset; the array is recycled right after reading.
        final TypedArray typedArray = getTheme().obtainStyledAttributes(new int[] {R.attr.toolbarHeight});
        final int offset = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and turns more negative as it
                // collapses; both it and the toolbar height go to the adapter on each change.
                pagerAdapter.updateOffset(verticalOffset, offset);
            }
        });
    }

    @Override
    public void onCollapseChanged(boolean visible) {
        // do nothing.
    }

    /**
     * This screen offers no bottom sheet, so callers get null.
     */
    @Override
    public BottomSheetLayout getBottomSheet() {
        return null;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.coordinatorLayout;
    }

    @Override
    public ViewGroup getContentView() {
        return contentView;
    }

    @Override
    public void onWikiReset() {

    }

    /**
     * Lets the app bar take nested pre-scrolls only while the horizontal distance stays under the touch slop.
     */
    private class SlopScrollBehavior extends AppBarLayout.Behavior {
        private final ViewConfiguration viewConfiguration;

        SlopScrollBehavior() {
            // Touch slop is taken from this activity's context, so it is scaled for the device.
            viewConfiguration = ViewConfiguration.get(CompareWordActivity.this);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
            // With a slop of 16 px, a dx of 5 passes the pre-scroll to the default behavior, while
            // a dx of 20 drops it, so that event leaves the bar as it is. The value of dy plays no
            // part in the test.
            if (Math.abs(dx) < viewConfiguration.getScaledTouchSlop()) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }
}
