package com.cyvofen.dict.control.activity.wiki;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.topic.WordMedia;

import java.util.List;

/**
 * Carries one wiki payload per instance: each public constructor sets exactly one of the four data
 * fields and leaves the other three null. The flags are kept as bits of one int so they survive
 * parceling.
 */
final class DataAdapter implements Parcelable, WikiItem {

    /**
     * Each flag is a distinct bit (1, 2, 4, 8, 16, 32), so setting or clearing one never disturbs
     * the others.
     */
    static final int FLAG_ONE = 0x01;
    static final int FLAG_TWO = 0x01 << 1;
    static final int FLAG_FOUR = 0x01 << 2;
    static final int FLAG_EIGHT = 0x01 << 3;
    static final int FLAG_SIXTEEN = 0x01 << 4;
    static final int FLAG_THIRTY_TWO = 0x01 << 5;

    private TopicRecord topicRecord;
    private WordMedia wordMedia;
    private List<SimilarWord> similarWords;
    private ExtendedWordInfo extendedInfo;

    private int rank;
    private int level;

    private int flags;

    /**
     * Shared by the typed constructors. Used alone it would build an instance with no payload, so
     * it stays private.
     */
    private DataAdapter(int rank, int level) {
        this.rank = rank;
        this.level = level;
    }

    DataAdapter(@NonNull TopicRecord topicRecord, int rank, int level) {
        this(rank, level);
        this.topicRecord = topicRecord;
    }

    DataAdapter(@NonNull WordMedia wordMedia, int rank, int level) {
        this(rank, level);
        this.wordMedia = wordMedia;
    }

    DataAdapter(@NonNull List<SimilarWord> similarWords, int rank, int level) {
        this(rank, level);
        this.similarWords = similarWords;
    }

    DataAdapter(@NonNull ExtendedWordInfo extendedInfo, int rank, int level) {
        this(rank, level);
        this.extendedInfo = extendedInfo;
    }

    @Override
    public TopicRecord getTopicRecord() {
        return topicRecord;
    }

    @Override
    public WordMedia getWordMedia() {
        return wordMedia;
    }

    @Override
    public List<SimilarWord> getSimilarWords() {
        return similarWords;
    }

    @Override
    public ExtendedWordInfo getExtendedInfo() {
        return extendedInfo;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setFlagOne(boolean b) {
        if (b) {
            flags |= FLAG_ONE;
        } else {
            // Clears only this bit. For example, flags 0b000011 (3) with FLAG_ONE cleared becomes
            // 0b000010 (2).
            flags &= ~FLAG_ONE;
        }
    }

    @Override
    public boolean isFlagOne() {
        // Compares against the mask itself, so the result is true exactly when this bit is set,
        // whatever the other bits hold.
        return (flags & FLAG_ONE) == FLAG_ONE;
    }

    @Override
    public void setFlagTwo(boolean b) {
        if (b) {
            flags |= FLAG_TWO;
        } else {
            flags &= ~FLAG_TWO;
        }
    }

    @Override
    public boolean isFlagTwo() {
        return (flags & FLAG_TWO) == FLAG_TWO;
    }

    @Override
    public void setFlagFour(boolean b) {
        if (b) {
            flags |= FLAG_FOUR;
        } else {
            flags &= ~FLAG_FOUR;
        }
    }

    @Override
    public boolean isFlagFour() {
        return (flags & FLAG_FOUR) == FLAG_FOUR;
    }

    @Override
    public void setFlagEight(boolean b) {
        if (b) {
            flags |= FLAG_EIGHT;
        } else {
            flags &= ~FLAG_EIGHT;
        }
    }

    @Override
    public boolean isFlagEight() {
        return (flags & FLAG_EIGHT) == FLAG_EIGHT;
    }

    @Override
    public void setFlagSixteen(boolean b) {
        if (b) {
            flags |= FLAG_SIXTEEN;
        } else {
            flags &= ~FLAG_SIXTEEN;
        }
    }

    @Override
    public boolean isFlagSixteen() {
        return (flags & FLAG_SIXTEEN) == FLAG_SIXTEEN;
    }

    @Override
    public void setFlagThirtyTwo(boolean b) {
        if (b) {
            flags |= FLAG_THIRTY_TWO;
        } else {
            flags &= ~FLAG_THIRTY_TWO;
        }
    }

    @Override
    public boolean isFlagThirtyTwo() {
        return (flags & FLAG_THIRTY_TWO) == FLAG_THIRTY_TWO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topicRecord, flags);
        dest.writeParcelable(this.wordMedia, flags);
        // A null list is written as a marker and comes back null from createTypedArrayList. This
        // matches the constructors that leave similarWords unset.
        dest.writeTypedList(this.similarWords);
        dest.writeParcelable(this.extendedInfo, flags);
        dest.writeInt(this.rank);
        dest.writeInt(this.level);
        // The parameter flags shadows the field, so this.flags is needed to write the flag bits
        // rather than the parcel flags.
        dest.writeInt(this.flags);
    }

    /**
     * Reads in the same order writeToParcel writes. Fields that were null at write time come back
     * null.
     */
    protected DataAdapter(Parcel in) {
        this.topicRecord = in.readParcelable(TopicRecord.class.getClassLoader());
        this.wordMedia = in.readParcelable(WordMedia.class.getClassLoader());
        this.similarWords = in.createTypedArrayList(SimilarWord.CREATOR);
        this.extendedInfo = in.readParcelable(ExtendedWordInfo.class.getClassLoader());
        this.rank = in.readInt();
        this.level = in.readInt();
        this.flags = in.readInt();
    }

    public static final Creator<DataAdapter> CREATOR = new Creator<DataAdapter>() {
        @Override
        public DataAdapter createFromParcel(Parcel source) {
            return new DataAdapter(source);
        }

        @Override
        public DataAdapter[] newArray(int size) {
            return new DataAdapter[size];
        }
    };
}
