/*
 * Marks a wiki item that holds no payload, only the base fields: types, flags and parent.
 * writeToParcel writes just those fields, the Parcel constructor reads just those, and every typed
 * getter returns null.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;

final class SimpleAdapter extends DataAdapter {

  SimpleAdapter(int mainType, int subType) {
    super(mainType, subType);
  }

  SimpleAdapter(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Adding a payload here would need a matching read after super(in) in the Parcel constructor,
    // or restored items would misread the stream.
    writeBase(dest, flags);
  }

  public static final Creator<SimpleAdapter> CREATOR = new Creator<SimpleAdapter>() {
    @Override
    public SimpleAdapter createFromParcel(Parcel source) {
      return new SimpleAdapter(source);
    }

    @Override
    public SimpleAdapter[] newArray(int size) {
      return new SimpleAdapter[size];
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
    return null;
  }
}
