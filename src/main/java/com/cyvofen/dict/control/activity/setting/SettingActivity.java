/*
 * Generic host for settings pages: start() puts a fragment class name into the intent, and
 * onCreate resolves that name and passes it to showFragment. showFragment turns the class into one
 * of two supported fragments and a fixed title. The name is written again in onSaveInstanceState,
 * so a recreated activity shows the same page. The back key dismisses an open bottom sheet before
 * leaving, and getBottomSheet exposes that sheet to fragments through BottomSheetHost.
 */
package com.cyvofen.dict.control.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.databinding.SettingBinding;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class SettingActivity extends AppCompatActivity implements BottomSheetHost {

  private static final String FRAGMENT_KEY = "fragment";

  private SettingBinding binding;
  private String fragmentClassName;

  /**
   * Start SettingActivity showing the given fragment.
   * @param context context
   * @param fragmentClass fragment
   */
  public static void start(Context context, Class<? extends Fragment> fragmentClass) {
    final Intent intent = new Intent(context, SettingActivity.class);
    intent.putExtra(FRAGMENT_KEY, fragmentClass.getName());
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

    final Class fragmentClass;

    // Saved state takes precedence over the launching intent, so the page shown before recreation
    // is restored.
    if (savedInstanceState != null) {
      fragmentClassName = savedInstanceState.getString(FRAGMENT_KEY);
    } else {
      fragmentClassName = getIntent().getStringExtra(FRAGMENT_KEY);
    }

    try {
      // A name that does not resolve to a class becomes an IllegalStateException, so a bad intent
      // crashes the start instead of showing an empty page.
      fragmentClass = Class.forName(fragmentClassName);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.a7);
    showFragment(fragmentClass);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString(FRAGMENT_KEY, fragmentClassName);
  }

  @Override
  public void onBackPressed() {
    if (binding.bottomSheet.isSheetShowing()) {
      binding.bottomSheet.dismissSheet();
    } else {
      super.onBackPressed();
    }
  }

  private void showFragment(Class fragmentClass) {
    final Fragment fragment;
    final String title;

    // Only these two classes are accepted; any other class, even a valid Fragment, reaches the
    // IllegalArgumentException below.
    if (fragmentClass  == SettingFragment.class) {
      fragment = new SettingFragment();
      title = "设置";
    } else if (fragmentClass == DetailSortFragment.class) {
      fragment = new DetailSortFragment();
      title = "详情页排序";
    } else {
      fragment = null;
      title = null;
    }

    if (fragment == null) {
      throw new IllegalArgumentException("Unsupported fragment class: " + fragmentClass);
    }

    // The title doubles as the fragment tag. After recreation the restored fragment is found under
    // it, and the freshly built instance is simply discarded rather than added twice.
    if (getSupportFragmentManager().findFragmentByTag(title) == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.cs, fragment, title)
          .commit();
    }
    binding.setNavigationClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.setTitle(title);
  }

  @Override
  public BottomSheetLayout getBottomSheet() {
    return binding.bottomSheet;
  }

}
