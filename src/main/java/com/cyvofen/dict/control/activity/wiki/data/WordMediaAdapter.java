/*
 * Wraps one WordMedia as a wiki data item that getWordMedia returns and setWordMedia replaces. The
 * other typed getters return null, and their setters keep the base no-op. The Parcel form is the
 * base fields followed by the media, and CREATOR restores both through the Parcel constructor in
 * that order.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.support.annotation.x;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;

final class WordMediaAdapter extends DataAdapter {
  private WordMedia media;

  WordMediaAdapter(@x WordMedia media, int mainType, int subType) {
    super(mainType, subType);
    this.media = media;
  }

  WordMediaAdapter(Parcel in) {
    super(in);
    // Must follow super(in), because writeToParcel writes the base fields before the media; media
    // written as null reads back as null.
    this.media = in.readParcelable(WordMedia.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeBase(dest, flags);
    dest.writeParcelable(this.media, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<WordMediaAdapter> CREATOR = new Creator<WordMediaAdapter>() {
    @Override
    public WordMediaAdapter createFromParcel(Parcel source) {
      return new WordMediaAdapter(source);
    }

    @Override
    public WordMediaAdapter[] newArray(int size) {
      return new WordMediaAdapter[size];
    }
  };

  @Override
  public TopicRecord getTopicRecord() {
    return null;
  }

  @Override
  public WordMedia getWordMedia() {
    return media;
  }

  @Override
  public void setWordMedia(WordMedia media) {
    // Replaces the held media without touching the base fields, so the types and flags stay as
    // they were.
    this.media = media;
  }

  @Override
  public SimilarWords getSimilarWords() {
    return null;
  }

  @Override
  public ExtendedWordInfo getExtendedWordInfo() {
    return null;
  }
}
