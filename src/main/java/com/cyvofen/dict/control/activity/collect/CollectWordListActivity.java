/*
 * Hosts the list of collected words and can lay a wiki lookup fragment over it in the same
 * container. The activity keeps its own copies of selectionMode and searchBarVisible and pushes
 * each change into the data binding; selection changes also go to the collect fragment. The back
 * key and the navigation button both let an open wiki fragment handle the event first and close it
 * if it declines. With no wiki open, the back key first leaves selection mode and only then
 * finishes. Users who are not checked in are sent to the launch screen before any layout is set.
 */
package com.cyvofen.dict.control.activity.collect;

import android.content.Context;
import android.content.Intent;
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
import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.databinding.CollectWordListBinding;
import com.cyvofen.dict.model.Dict;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class CollectWordListActivity extends AppCompatActivity
    implements AppBarLayout.OnOffsetChangedListener, CollectWordFragment.SelectionModeListener,
    LookupWikiFragment.LookupWikiListener {

  private boolean selectionMode = false;
  private boolean searchBarVisible = false;

  private CollectWordListBinding binding;

  private CollectWordFragment collectFragment;
  private LookupWikiFragment wikiFragment;

  private ViewGroup contentView;

  /**
   * Start CollectWordListActivity.
   * @param context context
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, CollectWordListActivity.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Returning right after finish() keeps setupViews from running, so binding and collectFragment
    // stay null for this instance.
    if (!UserSession.getInstance().isCheckedIn()) {
      LaunchActivity.start(this);
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.a1);
    setupViews();
  }

  @Override
  public void onBackPressed() {
    // Order matters: an open wiki fragment takes priority over selection mode, and only when
    // neither applies does the default back behaviour finish the activity.
    if (wikiFragment != null) {
      if (!wikiFragment.handleBackPress()) {
        closeWikiFragment();
      }
    } else if (selectionMode) {
      selectionMode = false;
      binding.setSelectionMode(selectionMode);
      collectFragment.setSelectionMode(selectionMode);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    // AppBarLayout reports 0 when fully expanded and a negative offset once it scrolls, so only
    // the fully expanded bar counts as the list being at its top.
    if (i == 0) {
      collectFragment.setAtTop(true);
    } else {
      collectFragment.setAtTop(false);
    }
  }

  private void setupViews() {
    contentView = (ViewGroup) findViewById(android.R.id.content);

    binding.setSearchBarVisible(searchBarVisible);
    binding.setSelectionMode(selectionMode);

    // After recreation the fragment manager has already restored the fragment under this tag, so a
    // new instance is added only on first launch, avoiding a duplicate list.
    collectFragment = (CollectWordFragment) getSupportFragmentManager()
        .findFragmentByTag("CollectWordListFragment");
    if (collectFragment == null) {
      collectFragment = CollectWordFragment.newInstance();
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.cs, collectFragment, "CollectWordListFragment")
          .commit();
    }
    // The wiki fragment is only looked up, never created here; a null result means no wiki is open
    // and back presses skip the wiki branch.
    wikiFragment = (LookupWikiFragment) getSupportFragmentManager()
        .findFragmentByTag("LookupWikiListFragment");
    ((AppBarLayout) findViewById(R.id.collect_app_bar)).addOnOffsetChangedListener(this);

    binding.setSelectionClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles the mode and mirrors it into both the binding and the fragment, so the toolbar
        // and the list stay in the same state.
        selectionMode = !selectionMode;
        binding.setSelectionMode(selectionMode);
        collectFragment.setSelectionMode(selectionMode);
      }
    });
    binding.setNavigationClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Mirrors onBackPressed, except that selection mode is not left here: without a wiki the
        // button finishes straight away.
        if (wikiFragment != null) {
          if (!wikiFragment.handleBackPress()) {
            closeWikiFragment();
          }
        } else {
          finish();
        }
      }
    });
  }

  private void closeWikiFragment() {
    if (wikiFragment != null) {
      // The adapter is refreshed before the fragment is removed; the collect fragment hidden by
      // showWiki is shown again in the same transaction.
      wikiFragment.refreshAdapter();
      getSupportFragmentManager()
          .beginTransaction()
          .setCustomAnimations(0, R.anim.m)
          .remove(wikiFragment)
          .show(collectFragment)
          .commit();
      // Clearing the field makes later back presses fall through to the selection and finish
      // branches.
      wikiFragment = null;

      searchBarVisible = true;
      binding.setSearchBarVisible(true);

      collectFragment.restoreState();
    }
  }

  @Override
  public void onSearchBarShown() {
    searchBarVisible = true;
    binding.setSearchBarVisible(true);
  }

  @Override
  public void onSearchBarHidden() {
    searchBarVisible = false;
    binding.setSearchBarVisible(false);
    collectFragment.setSelectionMode(false);
  }

  @Override
  public void showWiki(Dict dict) {
    searchBarVisible = false;
    binding.setSearchBarVisible(false);

    // The wiki is added on top and the collect fragment is only hidden, not removed, so its list
    // state survives until closeWikiFragment shows it again; the tag matches the lookup in
    // setupViews.
    wikiFragment = LookupWikiFragment.newInstance(dict);
    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.n, R.anim.l)
        .add(R.id.cs, wikiFragment, "LookupWikiListFragment")
        .hide(collectFragment)
        .commit();
  }

  @Override
  public void setSelectionMode(boolean selection) {
    selectionMode = selection;
    binding.setSelectionMode(selectionMode);
    collectFragment.setSelectionMode(selectionMode);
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
    // This screen provides no bottom sheet, so callers receive null.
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
