/*
 * Shows a WebFragment under a title bar with back, close, share and more buttons and a bottom
 * sheet. The screen is opened through start, with WebParams packed into the intent extras. Users
 * who are not checked in are sent to LaunchActivity and the activity finishes. Otherwise params
 * are restored from saved state or from the intent, and the fragment is added only if the fragment
 * manager holds none. Clicks, keys, activity results and permission results go to the fragment,
 * which sets the title and button visibility back through the WebFragment.Host methods.
 */
package com.cyvofen.dict.control.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.framework.util.DensityUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.PermissionHelper;
import com.cyvofen.dict.control.webview.model.WebParams;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class BczWebActivity extends AppCompatActivity
    implements WebFragment.Host, View.OnClickListener {

  /**
   * Saved in onSaveInstanceState and restored in onCreate; setTitle falls back to its title.
   */
  protected WebParams params;
  /**
   * Holds the existing or newly added fragment; it stays null when onCreate returned early for a
   * user who is not checked in.
   */
  protected WebFragment fragment;

  private BottomSheetLayout bottomSheet;

  protected TextView titleView;
  protected View backButton;
  protected View closeButton;
  protected View shareButton;

  public static void start(Context context, @NonNull WebParams params) {
    Intent intent = new Intent(context, BczWebActivity.class);
    intent.putExtras(params.toBundle());
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Returning right after finish skips setContentView, so no view field, params or fragment is
    // set up on this path.
    if (!UserSession.getInstance().isCheckedIn()) {
      LaunchActivity.start(this);
      finish();
      return;
    }

    setContentView(R.layout.a0);

    bottomSheet = (BottomSheetLayout) findViewById(R.id.ct);

    params = new WebParams();
    // On recreation, saved state is used instead of the original intent extras.
    if (savedInstanceState != null) {
      params.restoreFrom(savedInstanceState);
    } else {
      params.restoreFrom(getIntent().getExtras());
    }

    // Keeps the getIntent() extras in step with params after a restore from saved state.
    getIntent().putExtras(params.toBundle());

    fragment = getFragment();
    // After recreation the fragment manager restores the fragment itself; adding unconditionally
    // would put a second instance in the same container.
    if (fragment == null) {
      fragment = WebFragment.newInstance(params);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.cs, fragment, null)
          .commitAllowingStateLoss();
    }

    findViewById(R.id.cq).setOnClickListener(this);

    titleView = (TextView) findViewById(R.id.bo);
    titleView.setText(params.getTitle());

    backButton = findViewById(R.id.cr);
    backButton.setOnClickListener(this);

    closeButton = findViewById(R.id.cu);
    closeButton.setOnClickListener(this);

    shareButton = findViewById(R.id.cv);
    shareButton.setOnClickListener(this);
    // This is only the initial state; the fragment can change it later through
    // setShareButtonVisibility.
    shareButton.setVisibility(params.isShareEnabled() ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    params.saveTo(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Mirrors the check in onCreate, which leaves fragment unset for a user who is not checked in.
    if (UserSession.getInstance().isCheckedIn()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The fragment sees the key first; default handling runs only when there is no fragment or it
    // returns false.
    return (getFragment() != null && getFragment().handleKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The result goes to both the fragment and PermissionHelper, fragment first.
    PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the clicked view's id to the matching handler; other ids do nothing.
    int id = v.getId();
    if (id == R.id.cr) {
      onBackClicked();
    } else if (id == R.id.cu) {
      onCloseClicked();
    } else if (id == R.id.cv) {
      onShareClicked();
    } else if (id == R.id.cq) {
      onMoreClicked();
    }
  }

  @Override
  public void setCloseButtonVisibility(int visibility) {
    closeButton.setVisibility(visibility);
    // Back-button geometry depends on whether close is visible, so it is recomputed on every
    // change.
    updateBackPadding();
  }

  @Override
  public void setShareButtonVisibility(int visibility) {
    shareButton.setVisibility(visibility);
  }

  @Override
  public void setTitle(String title) {
    // A null or empty title falls back to the title in params.
    titleView.setText(TextUtils.isEmpty(title) ? params.getTitle() : title);
  }

  @Override
  public void refreshFragment() {
    WebFragment fragment = getFragment();
    if (fragment != null) {
      fragment.reload();
    }
  }

  @Override
  public BottomSheetLayout getBottomSheet() {
    return bottomSheet;
  }

  @Override
  public void onWebViewReady(WebView webView) {
  }

  protected void onBackClicked() {
    WebFragment fragment = getFragment();
    if (fragment != null) {
      fragment.goBack();
    }
  }

  protected void onCloseClicked() {
    finish();
  }

  protected void onShareClicked() {
    WebFragment fragment = getFragment();
    if (fragment != null) {
      fragment.share();
    }
  }

  private void onMoreClicked() {
    WebFragment fragment = getFragment();
    if (fragment != null) {
      fragment.more();
    }
  }

  private void updateBackPadding() {
    boolean showClose = closeButton.getVisibility() == View.VISIBLE;
    // With close shown, back gets 5dp of left padding and a width of 45dp; otherwise it gets no
    // padding and a width of 56dp.
    backButton.setPadding(showClose ? DensityUtils.dip2px(this, 5) : 0, 0, 0, 0);

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
    lp.width = DensityUtils.dip2px(this, showClose ? 45 : 56);
  }

  private WebFragment getFragment() {
    // Looks the fragment up by container each time, so it finds whichever instance the fragment
    // manager currently holds, including a restored one.
    return (WebFragment) getSupportFragmentManager().findFragmentById(R.id.cs);
  }
}
