/*
 * Holds the wiki page's display switches as bits in one int and carries them through a Parcel. The
 * bar and selection bits record the hidden state, so an all-zero value means both are visible and
 * not collapsed. The collapsed bit is stored directly. The setters flip only their own bit and
 * leave the others untouched.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wiki页的控制开关
 */
public class WikiConfig implements Parcelable {

  /**
   * Example: new WikiConfig(FLAG_BAR_HIDDEN | FLAG_COLLAPSED), that is 5, gives isBarVisible
   * false, isSelectionVisible true and isCollapsed true.
   */
  private int flags;

  public static final int FLAG_BAR_HIDDEN = 1;
  public static final int FLAG_SELECTION_HIDDEN = 2;
  public static final int FLAG_COLLAPSED = 4;

  public WikiConfig(int initValue) {
    this.flags = initValue;
  }

  public void setBarVisible(boolean visible) {
    if (visible) {
      // AND with the inverted mask clears just this bit; for example, 7 becomes 6 and the other
      // two switches keep their state.
      flags &= ~FLAG_BAR_HIDDEN;
    } else {
      flags |= FLAG_BAR_HIDDEN;
    }
  }

  public void setSelectionVisible(boolean visible) {
    if (visible) {
      flags &= ~FLAG_SELECTION_HIDDEN;
    } else {
      flags |= FLAG_SELECTION_HIDDEN;
    }
  }

  public void setCollapsed(boolean collapsed) {
    if (collapsed) {
      flags |= FLAG_COLLAPSED;
    } else {
      flags &= ~FLAG_COLLAPSED;
    }
  }

  public boolean isBarVisible() {
    return (flags & FLAG_BAR_HIDDEN) != FLAG_BAR_HIDDEN;
  }

  public boolean isSelectionVisible() {
    return (flags & FLAG_SELECTION_HIDDEN) != FLAG_SELECTION_HIDDEN;
  }

  public boolean isCollapsed() {
    return (flags & FLAG_COLLAPSED) == FLAG_COLLAPSED;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parameter named flags shadows the field, so this.flags is needed to write the config
    // bits rather than the Parcel write flags.
    dest.writeInt(this.flags);
  }

  protected WikiConfig(Parcel in) {
    // Reads the single int in the same order writeToParcel wrote it.
    this.flags = in.readInt();
  }

  public static final Creator<WikiConfig> CREATOR = new Creator<WikiConfig>() {
    @Override
    public WikiConfig createFromParcel(Parcel source) {
      return new WikiConfig(source);
    }

    @Override
    public WikiConfig[] newArray(int size) {
      return new WikiConfig[size];
    }
  };
}
