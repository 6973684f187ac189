/*
 * Holds one TopicData, written to the Parcel after the base fields and restored by CREATOR in that
 * same order. It keeps the inherited getters, so the record, media, similar-words and
 * extended-info getters return null.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.support.annotation.x;

import com.cyvofen.dict.model.topic.TopicData;

/**
 * Carries a TopicData. setTopicData is overridden, so the setter replaces the carried
 * TopicData.
 */
public class TopicDataAdapter extends DataAdapter {
  private TopicData data;

  TopicDataAdapter(@x TopicData d, int mainType, int subType) {
    super(mainType, subType);
    this.data = d;
  }

  TopicDataAdapter(Parcel in) {
    super(in);
    // Read after super(in) because writeToParcel calls writeBase before writing the data.
    this.data = in.readParcelable(TopicData.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeBase(dest, flags);
    dest.writeParcelable(this.data, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TopicDataAdapter> CREATOR = new Creator<TopicDataAdapter>() {
    @Override
    public TopicDataAdapter createFromParcel(Parcel source) {
      return new TopicDataAdapter(source);
    }

    @Override
    public TopicDataAdapter[] newArray(int size) {
      return new TopicDataAdapter[size];
    }
  };

  @Override
  public TopicData getTopicData() {
    return data;
  }

  @Override
  public void setTopicData(TopicData data) {
    this.data = data;
  }
}
