/*
 * Wraps one Bundle: the getters read keys from it, saveTo and restoreFrom copy its entries to or
 * from another bundle, and toBundle gives WebFragment.newInstance a copy.
 */
package com.cyvofen.dict.control.webview.model;

import android.os.Bundle;

/**
 * The options of a web page ("title", "display_share", "default_url", "url_strategy", ...) kept in one
 * bundle, which launchers fill and the activity passes on to its fragment.
 */
public class WebParams {

  private final Bundle bundle = new Bundle();

  public Bundle getBundle() {
    return bundle;
  }

  public void restoreFrom(Bundle in) {
    // putAll merges: keys present in in overwrite ours, and all other keys stay.
    bundle.putAll(in);
  }

  public void saveTo(Bundle out) {
    out.putAll(bundle);
  }

  public Bundle toBundle() {
    // A new bundle, so later changes to these params don't reach a fragment's arguments.
    return new Bundle(bundle);
  }

  public String getTitle() {
    return bundle.getString("title");
  }

  public boolean isShareEnabled() {
    // False when the key is absent.
    return bundle.getBoolean("display_share");
  }
}
