/*
 * Holds one collected word: a packed long id combining a book index and a word index, plus word,
 * meanCn, accent, audio, a creation time in milliseconds and a score. It can pass between Android
 * components as a Parcelable, be converted to and from a Dict, or be built from a server record.
 * Identity rests on the packed id alone, so equals and hashCode ignore every other field.
 * sortWords orders lists by createAt in either direction.
 */
package com.cyvofen.dict.model.db.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.LongPacker;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectWord implements Parcelable {

    @SerializedName("universeTopicId")
    public long universeTopicId;

    @SerializedName("word")
    public String word;

    @SerializedName("meanCn")
    public String meanCn;

    @SerializedName("accent")
    public String accent;

    @SerializedName("audio")
    public String audio;

    @SerializedName("createAt")
    public long createAt;

    @SerializedName("score")
    public int score;

    public CollectWord() {

    }

    /**
     * Leaves word, meanCn, accent and audio null; only the id, time and score are set.
     */
    public CollectWord(final long universeTopicId, final long createAt, final int score) {
        this.universeTopicId = universeTopicId;
        this.createAt = createAt;
        this.score = score;
    }

    public CollectWord(final long universeTopicId,
                       final String word,
                       final String meanCn,
                       final String accent,
                       final String audio,
                       final long createAt,
                       final int score) {
        this.universeTopicId = universeTopicId;
        this.word = word;
        this.meanCn = meanCn;
        this.accent = accent;
        this.audio = audio;
        this.createAt = createAt;
        this.score = score;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, four strings, long, int. Any change
     * to one side must be mirrored in the other, or the fields shift.
     */
    protected CollectWord(Parcel in) {
        universeTopicId = in.readLong();
        word = in.readString();
        meanCn = in.readString();
        accent = in.readString();
        audio = in.readString();
        createAt = in.readLong();
        score = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(universeTopicId);
        dest.writeString(word);
        dest.writeString(meanCn);
        dest.writeString(accent);
        dest.writeString(audio);
        dest.writeLong(createAt);
        dest.writeInt(score);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new TypeToken<CollectWord>() {
        }.getType());
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal whenever their packed ids match, even if word, createAt or score
        // differ. Sets and list lookups therefore treat them as the same collected word.
        boolean ret = false;

        if (obj != null && obj instanceof CollectWord) {
            final CollectWord that = (CollectWord) obj;
            if (this.universeTopicId == that.universeTopicId) {
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its upper and lower halves, consistent with
        // equals using only the id. For example, id 0x0000000500000003 hashes to 5 ^ 3 = 6.
        return (int) (universeTopicId ^ (universeTopicId >>> 32));
    }

    /**
     * Rebuilds instances through the Parcel constructor, so field order is governed there.
     */
    public static final Creator<CollectWord> CREATOR = new Creator<CollectWord>() {
        @Override
        public CollectWord createFromParcel(Parcel in) {
            return new CollectWord(in);
        }

        @Override
        public CollectWord[] newArray(int size) {
            return new CollectWord[size];
        }
    };

    /**
     * Only type, subType and createAt are taken from the response. For example, a createAt of 90
     * becomes 90000.
     */
    public static CollectWord fromResponse(com.cyvofen.collectwords.CollectWord response) {
        CollectWord word = new CollectWord();
        // The word index and book index are packed into one id, and getWordIndex and getBookIndex
        // decode it. word, meanCn, accent, audio and score stay null or 0.
        word.universeTopicId = LongPacker.pack(response.type, response.subType);
        // The response carries seconds; createAt is kept in milliseconds
        word.createAt = TimeUnit.MILLISECONDS.convert(response.createAt, TimeUnit.SECONDS);
        return word;
    }

    public long getUniverseTopicId() {
        return universeTopicId;
    }

    public void setUniverseTopicId(long universeTopicId) {
        this.universeTopicId = universeTopicId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Returns null for a null dict. Otherwise createAt and score stay 0 and audio stays null.
     */
    public static CollectWord fromDict(final Dict dict) {
        CollectWord word;

        if (dict == null) {
            word = null;
        } else {
            word = new CollectWord();
            word.universeTopicId = LongPacker.pack(dict.bookId, dict.topicId);
            word.word = dict.word;
            word.meanCn = dict.meanCn;
            word.accent = dict.accent;
        }

        return word;
    }

    /**
     * Takes bookId from high and topicId from low, matching the bookId-then-topicId argument order
     * that fromDict passes to pack. createAt, score and audio are not carried over.
     */
    public Dict toDict() {
        final Dict dict = new Dict();
        dict.topicId = LongPacker.low(universeTopicId);
        dict.bookId = LongPacker.high(universeTopicId);
        dict.word = word;
        dict.meanCn = meanCn;
        dict.accent = accent;

        return dict;
    }

    public String getMeanCn() {
        return meanCn;
    }

    public void setMeanCn(String meanCn) {
        this.meanCn = meanCn;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    /**
     * The same upper half that toDict stores as bookId.
     */
    public int getBookIndex() {
        return LongPacker.high(universeTopicId);
    }

    /**
     * The same lower half that toDict stores as topicId.
     */
    public int getWordIndex() {
        return LongPacker.low(universeTopicId);
    }

    /**
     * Returns only the sign of the difference instead of casting it to int, since millisecond gaps
     * can exceed the int range. With createAt 1000 and 3000, diff is 2000 > 0, giving 1, so the
     * newer 3000 sorts first.
     */
    private static final Comparator<CollectWord> createAtDesc = new Comparator<CollectWord>() {
        @Override
        public int compare(CollectWord o1, CollectWord o2) {
            long diff = o2.createAt - o1.createAt;
            return diff > 0L ? 1 : diff < 0L ? -1 : 0;
        }
    };

    private static final Comparator<CollectWord> createAtAsc = new Comparator<CollectWord>() {
        @Override
        public int compare(CollectWord o1, CollectWord o2) {
            long diff = o1.createAt - o2.createAt;
            return diff > 0L ? 1 : diff < 0L ? -1 : 0;
        }
    };

    /**
     * Sorts the given list in place. Collections.sort is stable, so entries with equal createAt
     * keep their existing relative order.
     */
    public static void sortWords(final List<CollectWord> words, final boolean desc) {
        Collections.sort(words, desc ? createAtDesc : createAtAsc);
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Copies field by field. The strings are shared, which is harmless because String is
     * immutable, so later setter calls on the copy leave this instance unchanged.
     */
    public CollectWord copy() {
        CollectWord nw = new CollectWord();

        nw.universeTopicId = this.universeTopicId;
        nw.createAt = this.createAt;
        nw.score = this.score;
        nw.word = this.word;
        nw.meanCn = this.meanCn;
        nw.accent = this.accent;
        nw.audio = this.audio;

        return nw;
    }
}
