/*
 * Wraps one wiki payload together with a rank, a level and a bitmask of UI state, and can travel
 * through a Parcel. The payload is a topic record, media, a similar-word list or extended info.
 * Each public constructor sets one payload and leaves the other three null, and they share the
 * private constructor for rank and level. The six boolean states share the single int flags: each
 * setter changes only its own bit and each getter tests only that bit. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.topic.WordMedia;

import java.util.List;

final class DataAdapter implements Parcelable, WikiItem {

    /**
     * Each flag is a distinct power of two (1, 2, 4, 8, 16, 32), so flags can combine without
     * overlap. For example, playing plus expanded gives 0b001001 (9).
     */
    static final int FLAG_PLAYING = 0x01;
    static final int FLAG_LOADING = 0x01 << 1;
    static final int FLAG_EXPANDABLE = 0x01 << 2;
    static final int FLAG_EXPANDED = 0x01 << 3;
    static final int FLAG_NESTED = 0x01 << 4;
    static final int FLAG_RESET_PENDING = 0x01 << 5;

    private TopicRecord topicRecord;
    private WordMedia wordMedia;
    private List<SimilarWord> similarWords;
    private ExtendedWordInfo extendedInfo;

    private int rank;
    private int level;

    /**
     * Holds all six states at once; 0 means none is set. It is parcelled whole, so the UI state
     * survives a round trip.
     */
    private int flags;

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
    public void setPlaying(boolean b) {
        if (b) {
            flags |= FLAG_PLAYING;
        } else {
            // Clears only this bit. For example, flags 0b000011 (3) with FLAG_PLAYING cleared becomes
            // 0b000010 (2).
            flags &= ~FLAG_PLAYING;
        }
    }

    @Override
    public boolean isPlaying() {
        // A mask test. For example, flags 9 & 1 = 1 gives true, while flags 8 & 1 = 0 gives false.
        // The other getters work the same way with their own bit.
        return (flags & FLAG_PLAYING) == FLAG_PLAYING;
    }

    @Override
    public void setLoading(boolean b) {
        if (b) {
            flags |= FLAG_LOADING;
        } else {
            flags &= ~FLAG_LOADING;
        }
    }

    @Override
    public boolean isLoading() {
        return (flags & FLAG_LOADING) == FLAG_LOADING;
    }

    @Override
    public void setExpandable(boolean b) {
        if (b) {
            flags |= FLAG_EXPANDABLE;
        } else {
            flags &= ~FLAG_EXPANDABLE;
        }
    }

    @Override
    public boolean isExpandable() {
        return (flags & FLAG_EXPANDABLE) == FLAG_EXPANDABLE;
    }

    @Override
    public void setExpanded(boolean b) {
        if (b) {
            flags |= FLAG_EXPANDED;
        } else {
            flags &= ~FLAG_EXPANDED;
        }
    }

    @Override
    public boolean isExpanded() {
        return (flags & FLAG_EXPANDED) == FLAG_EXPANDED;
    }

    @Override
    public void setNested(boolean b) {
        if (b) {
            flags |= FLAG_NESTED;
        } else {
            flags &= ~FLAG_NESTED;
        }
    }

    @Override
    public boolean isNested() {
        return (flags & FLAG_NESTED) == FLAG_NESTED;
    }

    @Override
    public void setResetPending(boolean b) {
        if (b) {
            flags |= FLAG_RESET_PENDING;
        } else {
            flags &= ~FLAG_RESET_PENDING;
        }
    }

    @Override
    public boolean isResetPending() {
        return (flags & FLAG_RESET_PENDING) == FLAG_RESET_PENDING;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topicRecord, flags);
        dest.writeParcelable(this.wordMedia, flags);
        dest.writeTypedList(this.similarWords);
        dest.writeParcelable(this.extendedInfo, flags);
        dest.writeInt(this.rank);
        dest.writeInt(this.level);
        dest.writeInt(this.flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes: payloads first, then rank, level and flags.
     * Reordering either side would corrupt every field after the change.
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

    /**
     * Lets Bundle.getParcelable rebuild a DataAdapter, as WikiCompareFragment does for its
     * arguments.
     */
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
