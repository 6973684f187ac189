/*
 * Shows one wiki page for a Dict with a given title. start() packs both into intent extras;
 * onCreate reads them from saved state when recreating and from the intent otherwise, and
 * onSaveInstanceState writes them back. setupViews adds a LookupWikiFragment for the dict once. It
 * also feeds each app bar offset, with a dimension read from the theme, into the fragment's
 * adjustHeader. The back key is offered to that fragment first.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.databinding.WikiBinding;
import com.cyvofen.dict.model.Dict;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class WikiActivity extends AppCompatActivity implements LookupWikiFragment.LookupWikiListener {

  private static final String EXTRA_TITLE = "title";
  private static final String EXTRA_DICT = "dict";

  private LookupWikiFragment lookupFragment;

  private String title;
  private Dict dict;

  private WikiBinding binding;

  private ViewGroup contentView;

  /**
   * Start WikiActivity.
   * @param context Context
   * @param title Wiki list title
   * @param dict Dictionary data
   */
  public static void start(Context context, String title, Dict dict) {
    Intent intent = new Intent(context, WikiActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_DICT, dict);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!UserSession.getInstance().isCheckedIn()) {
      LaunchActivity.start(this);
      finish();
      return;
    }

    // Saved state wins over the intent, so a recreated page keeps the dict it was showing even if
    // the intent is stale.
    if (savedInstanceState != null) {
      title = savedInstanceState.getString(EXTRA_TITLE);
      dict = savedInstanceState.getParcelable(EXTRA_DICT);
    } else {
      title = getIntent().getStringExtra(EXTRA_TITLE);
      dict = getIntent().getParcelableExtra(EXTRA_DICT);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.a9);
    setupViews();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString(EXTRA_TITLE, title);
    outState.putParcelable(EXTRA_DICT, dict);
  }

  @Override
  public void onBackPressed() {
    // If the fragment consumes the back press, nothing else happens. If it declines, its adapter
    // is refreshed and the default behaviour finishes the activity.
    if (lookupFragment != null) {
      if (!lookupFragment.handleBackPress()) {
        lookupFragment.refreshAdapter();
      } else {
        return;
      }
    }
    super.onBackPressed();
  }

  private void setupViews() {
    contentView = (ViewGroup) findViewById(android.R.id.content);

    binding.setTitle(title);
    binding.setNavigationClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    lookupFragment = (LookupWikiFragment) getSupportFragmentManager()
        .findFragmentByTag("LookupWikiListFragment");
    // The dict is only used on first launch; after recreation the restored fragment under this tag
    // is reused as is.
    if (lookupFragment == null) {
      lookupFragment = LookupWikiFragment.newInstance(dict);
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.d7, lookupFragment, "LookupWikiListFragment")
          .commit();
    }

    // The dimension is resolved once here; getDimension falls back to 0 if the attribute is
    // missing, and recycle releases the TypedArray.
    TypedArray actionBarSizeTA = getTheme()
        .obtainStyledAttributes(new int[] {R.attr.b0});
    final int actionBarSize = (int) actionBarSizeTA .getDimension(0, 0);
    actionBarSizeTA.recycle();

    binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The raw offset is passed through: 0 when the bar is fully expanded and increasingly
        // negative as it collapses.
        lookupFragment.adjustHeader(i, actionBarSize);
      }
    });
  }

  @Override
  public void onWikiReset() {
    // do nothing
  }

  @Override
  public void onCollapseChanged(boolean collapse) {
    // do nothing
  }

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

}
