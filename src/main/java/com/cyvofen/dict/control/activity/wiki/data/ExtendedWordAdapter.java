/*
 * Wraps one ExtendedWordInfo as a wiki data item that getExtendedWordInfo returns and
 * setExtendedWordInfo replaces. The topic record, media and similar-words getters return null, and
 * their setters keep the base no-op. The Parcel form is the base fields followed by the info, and
 * CREATOR reads them back through the Parcel constructor in that order.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.support.annotation.x;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;

final class ExtendedWordAdapter extends DataAdapter {
  private ExtendedWordInfo info;

  ExtendedWordAdapter(@x ExtendedWordInfo info, int mainType, int subType) {
    super(mainType, subType);
    this.info = info;
  }

  ExtendedWordAdapter(Parcel in) {
    super(in);
    // Must follow super(in), because writeToParcel writes the base fields before the info; an info
    // written as null reads back as null.
    this.info = in.readParcelable(ExtendedWordInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeBase(dest, flags);
    dest.writeParcelable(this.info, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ExtendedWordAdapter> CREATOR = new Creator<ExtendedWordAdapter>() {
    @Override
    public ExtendedWordAdapter createFromParcel(Parcel source) {
      return new ExtendedWordAdapter(source);
    }

    @Override
    public ExtendedWordAdapter[] newArray(int size) {
      return new ExtendedWordAdapter[size];
    }
  };

  @Override
  public TopicRecord getTopicRecord() {
    return null;
  }

  @Override
  public WordMedia getWordMedia() {
    return null;
  }

  @Override
  public SimilarWords getSimilarWords() {
    return null;
  }

  @Override
  public ExtendedWordInfo getExtendedWordInfo() {
    return info;
  }

  @Override
  public void setExtendedWordInfo(ExtendedWordInfo info) {
    this.info = info;
  }
}
