/*
 * Defines the common base for wiki data items that can be written into an Android Parcel. Each
 * item holds a main type, a sub type, a position index, seven boolean flags packed into one int,
 * and an optional parent item. Subclasses call writeBase before writing their own payload, and
 * their Parcel constructors call super(in) first, so the base fields always lead the stream in the
 * same order. Unless a subclass overrides them, the typed getters return null and their setters do
 * nothing.
 */
package com.cyvofen.dict.control.activity.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.WordMedia;
import com.cyvofen.dict.model.topic.TopicData;

public abstract class DataAdapter implements Parcelable, WikiDataItem {
  /**
   * Written as a nested Parcelable, so writing an item also writes its whole parent chain; a null
   * parent is allowed and reads back as null.
   */
  private DataAdapter parent;

  private int mainType;

  private int subType;

  /**
   * Neither written by writeBase nor read by the Parcel constructor, so a restored item has index
   * 0 until setIndex is called again.
   */
  private int index;

  /**
   * Only the low seven bits are used, one per FLAG_ constant; for example 0x05 means flags 1 and 3
   * are set and the rest are clear.
   */
  private int flags; // 7 bits

  static final int FLAG_1 = 0x01;
  static final int FLAG_2 = 0x02;
  static final int FLAG_3 = 0x04;
  static final int FLAG_4 = 0x08;
  static final int FLAG_5 = 0x10;
  static final int FLAG_6 = 0x20;
  static final int FLAG_7 = 0x40;

  DataAdapter(int mainType, int subType) {
    this.mainType = mainType;
    this.subType = subType;
  }

  /**
   * Reads in exactly the order writeBase writes: parent, mainType, subType, flags. Changing one
   * side without the other shifts every later read, including the subclass payload.
   */
  DataAdapter(Parcel in) {
    parent = in.readParcelable(DataAdapter.class.getClassLoader());
    mainType = in.readInt();
    subType = in.readInt();
    flags = in.readInt();
  }

  /**
   * The flags parameter is the Parcelable write-flags value passed on to nested writes, while
   * this.flags is the item's own bit set, written as a plain int.
   */
  void writeBase(Parcel out, int flags) {
    out.writeParcelable(parent, flags);
    out.writeInt(mainType);
    out.writeInt(subType);
    out.writeInt(this.flags);
  }

  @Override
  public TopicRecord getTopicRecord() {
    // Default shared by every typed getter here: the base carries no payload, and the matching
    // setter ignores its argument.
    return null;
  }

  @Override
  public void setTopicRecord(TopicRecord record) {
  }

  @Override
  public WordMedia getWordMedia() {
    return null;
  }

  @Override
  public void setWordMedia(WordMedia media) {
  }

  @Override
  public SimilarWords getSimilarWords() {
    return null;
  }

  @Override
  public void setSimilarWords(SimilarWords words) {
  }

  @Override
  public ExtendedWordInfo getExtendedWordInfo() {
    return null;
  }

  @Override
  public void setExtendedWordInfo(ExtendedWordInfo info) {
  }

  @Override
  public TopicData getTopicData() {
    return null;
  }

  @Override
  public void setTopicData(TopicData d) {
  }

  @Override
  public int getMainType() {
    return mainType;
  }

  @Override
  public int getSubType() {
    return subType;
  }

  @Override
  public void setIndex(int i) {
    this.index = i;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public void setFlag1(boolean e) {
    // Sets or clears one bit and leaves the others alone: with flags 0x05, setFlag3(false) gives
    // 0x05 & ~0x04 = 0x01, and setFlag1(true) then leaves 0x01 unchanged.
    flags = e ? (flags | FLAG_1) : (flags & ~FLAG_1);
  }

  @Override
  public boolean isFlag1() {
    // Masks off the other six bits, so the result depends on FLAG_1 alone; each isFlagN below
    // tests its own bit the same way.
    return (flags&FLAG_1) == FLAG_1;
  }

  @Override
  public void setFlag2(boolean e) {
    flags = e ? (flags | FLAG_2) : (flags & ~FLAG_2);
  }

  @Override
  public boolean isFlag2() {
    return (flags&FLAG_2) == FLAG_2;
  }

  @Override
  public void setFlag3(boolean e) {
    flags = e ? (flags | FLAG_3) : (flags & ~FLAG_3);
  }

  @Override
  public boolean isFlag3() {
    return (flags&FLAG_3) == FLAG_3;
  }

  @Override
  public void setFlag4(boolean e) {
    flags = e ? (flags | FLAG_4) : (flags & ~FLAG_4);
  }

  @Override
  public boolean isFlag4() {
    return (flags&FLAG_4) == FLAG_4;
  }

  @Override
  public void setFlag5(boolean e) {
    flags = e ? (flags | FLAG_5) : (flags & ~FLAG_5);
  }

  @Override
  public boolean isFlag5() {
    return (flags&FLAG_5) == FLAG_5;
  }

  @Override
  public void setFlag6(boolean e) {
    flags = e ? (flags | FLAG_6) : (flags & ~FLAG_6);
  }

  @Override
  public boolean isFlag6() {
    return (flags&FLAG_6) == FLAG_6;
  }

  @Override
  public void setFlag7(boolean e) {
    flags = e ? (flags | FLAG_7) : (flags & ~FLAG_7);
  }

  @Override
  public boolean isFlag7() {
    return (flags&FLAG_7) == FLAG_7;
  }

  public DataAdapter getParent() {
    return parent;
  }

  public void setParent(DataAdapter parent) {
    this.parent = parent;
  }
}
