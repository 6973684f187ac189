/*
 * Wraps one TopicRecord as a wiki data item that getTopicRecord returns and setTopicRecord
 * replaces. The media, similar-words and extended-info getters return null, and their setters keep
 * the base no-op. The Parcel form is the base fields followed by the record, and CREATOR rebuilds
 * the item from it through the Parcel constructor.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.support.annotation.x;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;

final class TopicRecordAdapter extends DataAdapter {
  private TopicRecord record;

  TopicRecordAdapter(@x TopicRecord r, int mainType, int subType) {
    super(mainType, subType);
    this.record = r;
  }

  TopicRecordAdapter(Parcel in) {
    super(in);
    // Must follow super(in), since the base fields precede the record in the stream; a record
    // written as null reads back as null.
    this.record = in.readParcelable(TopicRecord.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeBase(dest, flags);
    dest.writeParcelable(this.record, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TopicRecordAdapter> CREATOR = new Creator<TopicRecordAdapter>() {
    @Override
    public TopicRecordAdapter createFromParcel(Parcel source) {
      return new TopicRecordAdapter(source);
    }

    @Override
    public TopicRecordAdapter[] newArray(int size) {
      return new TopicRecordAdapter[size];
    }
  };

  @Override
  public TopicRecord getTopicRecord() {
    return record;
  }

  @Override
  public void setTopicRecord(TopicRecord record) {
    // Replaces the held record outright; the types, flags and parent stay unchanged.
    this.record = record;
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
