/*
 * A WebView screen driven by its host activity: onAttach takes the context as Host, onCreate
 * starts a blacklist fetch, and onCreateView builds the WebView, hands it to the host and loads
 * the start URL. Every start URL and every link a page follows goes through isRefused first. The
 * host then calls handleKeyDown, reload, goBack, share and more on user actions. These use the
 * webView field, which exists only between onCreateView and onDestroyView.
 */
package com.cyvofen.dict.control.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.webview.hijack.UrlBlacklistChecker;
import com.cyvofen.dict.control.webview.model.WebParams;
import com.flipboard.bottomsheet.BottomSheetLayout;

import rx.Subscriber;

/**
 * Shows the page of its arguments' "default_url" in a WebView. A URL on the hijack blacklist is
 * neither loaded first nor followed from a page.
 */
public class WebFragment extends Fragment {
  private static final String TAG = WebFragment.class.getSimpleName();

  public interface Host {
    void setCloseButtonVisibility(int visibility);

    void setShareButtonVisibility(int visibility);

    void setTitle(String title);

    void refreshFragment();

    BottomSheetLayout getBottomSheet();

    void onWebViewReady(WebView webView);
  }

  private Host host;
  private WebView webView;

  public static WebFragment newInstance(WebParams params) {
    WebFragment fragment = new WebFragment();
    fragment.setArguments(params.toBundle());
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The activity must implement Host; any other context throws ClassCastException here.
    host = (Host) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fetched list replaces the checker's list for the checks that follow.
    UrlBlacklistChecker.fetchBlacklist(getContext()).subscribe(new Subscriber<UrlBlacklistChecker.CachedBlacklist>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        Logger2.error(TAG, "fetch url blacklist error: " + e);
      }

      @Override
      public void onNext(UrlBlacklistChecker.CachedBlacklist cachedBlacklist) {
      }
    });
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    webView = new WebView(getContext());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the link; false lets it load in this view.
        return isRefused(url);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Runs after each page: the toolbar takes the page's own title, and the close button shows
        // only once there is history to go back to, e.g. after following one link.
        host.setTitle(view.getTitle());
        host.setCloseButtonVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
      }
    });
    // The host gets the view before the first load starts.
    host.onWebViewReady(webView);

    // Comes from the arguments that newInstance set from WebParams.toBundle.
    String url = getArguments().getString("default_url");
    if (!isRefused(url)) {
      webView.loadUrl(url);
    }
    return webView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // destroy frees the WebView; clearing the field lets handleKeyDown see that it is gone.
    webView.destroy();
    webView = null;
  }

  /**
   * Returns true only when the back key moved through page history, so the caller can tell the key
   * was used; it returns false on the first page or after onDestroyView.
   */
  public boolean handleKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public void reload() {
    webView.reload();
  }

  /**
   * Back in the page's history, or out of the page when it has none.
   */
  public void goBack() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      // With no history the whole activity closes, not just this fragment.
      getActivity().finish();
    }
  }

  public void share() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    // The current page's title goes out as the subject and its URL as the text, through the system
    // chooser.
    intent.putExtra(Intent.EXTRA_SUBJECT, webView.getTitle());
    intent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
    startActivity(Intent.createChooser(intent, getString(R.string.web_share)));
  }

  /**
   * A sheet that refreshes the page through the host.
   */
  public void more() {
    final BottomSheetLayout sheet = host.getBottomSheet();
    View view = LayoutInflater.from(getContext()).inflate(R.layout.web_more, sheet, false);
    view.findViewById(R.id.web_more_refresh).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The sheet is dismissed before the host refreshes.
        sheet.dismissSheet();
        host.refreshFragment();
      }
    });
    sheet.showWithSheetView(view);
  }

  private boolean isRefused(String url) {
    // Both the start URL and followed links come through here, so every refusal is logged the same
    // way.
    boolean refused = UrlBlacklistChecker.getInstance().isBlacklisted(url, true);
    if (refused) {
      Logger2.warn(TAG, "refused blacklisted url: " + url);
    }
    return refused;
  }
}
