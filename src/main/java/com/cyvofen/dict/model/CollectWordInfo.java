/*
 * Pairs a CollectWord with a Dict so both travel together in an Android Parcel, and sorts lists of
 * these pairs by the CollectWord's createAt value.
 */
package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.dict.model.db.study.CollectWord;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollectWordInfo implements Parcelable {

  public CollectWord collectWord;

  public Dict dict;

  public CollectWordInfo() {
  }

  /**
   * Reads the fields in the same order writeToParcel writes them, collectWord then dict; if one
   * side changes order, the values would be read into the wrong fields.
   */
  protected CollectWordInfo(Parcel in) {
    collectWord = in.readParcelable(CollectWord.class.getClassLoader());
    dict = in.readParcelable(Dict.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(collectWord, flags);
    dest.writeParcelable(dict, flags);
  }

  public static final Creator<CollectWordInfo> CREATOR = new Creator<CollectWordInfo>() {

    @Override
    public CollectWordInfo createFromParcel(Parcel source) {
      return new CollectWordInfo(source);
    }

    @Override
    public CollectWordInfo[] newArray(int size) {
      return new CollectWordInfo[size];
    }
  };

  private static final Comparator<CollectWordInfo> descendingComparator = new Comparator<CollectWordInfo>() {
    @Override
    public int compare(CollectWordInfo lhs, CollectWordInfo rhs) {
      // Subtracting lhs from rhs and reducing the sign to 1, -1 or 0 puts the larger createAt
      // first: lhs 100 and rhs 250 give diff 150, so it returns 1 and lhs sorts after rhs.
      final long diff = rhs.collectWord.createAt - lhs.collectWord.createAt;
      return (diff > 0) ? 1 : ((diff < 0) ? -1 : 0);
    }
  };

  private static final Comparator<CollectWordInfo> ascendingComparator = new Comparator<CollectWordInfo>() {
    @Override
    public int compare(CollectWordInfo lhs, CollectWordInfo rhs) {
      final long diff = lhs.collectWord.createAt - rhs.collectWord.createAt;
      return (diff > 0) ? 1 : ((diff < 0) ? -1 : 0);
    }
  };

  /**
   * Sorts in place, with the larger createAt first when decreased is true. Every element needs a
   * non-null collectWord, or comparing throws NullPointerException. Collections.sort is stable, so
   * entries with equal createAt keep their order.
   */
  public static void sort(List<CollectWordInfo> list, boolean decreased) {
    Collections.sort(list, decreased ? descendingComparator : ascendingComparator);
  }
}
