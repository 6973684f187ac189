/*
 * Wraps one SimilarWords as a wiki data item that getSimilarWords returns and setSimilarWords
 * replaces. The other typed getters return null, and their setters keep the base no-op. The Parcel
 * form is the base fields followed by the words, and CREATOR restores both through the Parcel
 * constructor in that order.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.support.annotation.x;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;

final class SimilarWordsAdapter extends DataAdapter {
  private SimilarWords words;

  SimilarWordsAdapter(@x SimilarWords words, int mainType, int subType) {
    super(mainType, subType);
    this.words = words;
  }

  SimilarWordsAdapter(Parcel in) {
    super(in);
    // Must follow super(in), since writeToParcel writes the base fields before the words; the
    // SimilarWords class loader lets readParcelable find that type's creator.
    this.words = in.readParcelable(SimilarWords.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeBase(dest, flags);
    dest.writeParcelable(this.words, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SimilarWordsAdapter> CREATOR = new Creator<SimilarWordsAdapter>() {
    @Override
    public SimilarWordsAdapter createFromParcel(Parcel source) {
      return new SimilarWordsAdapter(source);
    }

    @Override
    public SimilarWordsAdapter[] newArray(int size) {
      return new SimilarWordsAdapter[size];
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
    return words;
  }

  @Override
  public void setSimilarWords(SimilarWords words) {
    this.words = words;
  }

  @Override
  public ExtendedWordInfo getExtendedWordInfo() {
    return null;
  }
}
