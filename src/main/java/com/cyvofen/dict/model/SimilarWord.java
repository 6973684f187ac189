/*
 * Similar-word model read by Gson through its serialized names and passed between components as a
 * Parcelable. fromDbWord copies a SimilarWordInfo into a new instance, taking the book id from the
 * caller rather than from the input.
 */
package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.api.word.SimilarWordInfo;
import com.cyvofen.client.business.util.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * 单词近义词model
 */
public class SimilarWord implements Parcelable {
    /**
     * Lets Android recreate SimilarWord objects from parcels and allocate arrays of them.
     */
    public static final Creator<SimilarWord> CREATOR = new Creator<SimilarWord>() {
        @Override
        public SimilarWord createFromParcel(Parcel in) {
            return new SimilarWord(in);
        }

        @Override
        public SimilarWord[] newArray(int size) {
            return new SimilarWord[size];
        }
    };

    @SerializedName("bookId")
    public int bookId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("similarBookId")
    public int similarBookId;

    @SerializedName("similarTopicId")
    public int similarTopicId;

    @SerializedName("tips")
    public String tips;

    @SerializedName("word")
    public String word;

    public SimilarWord() {
    }

    /**
     * Field order here must match writeToParcel: four ints followed by tips and word; a mismatch
     * shifts every later value.
     */
    protected SimilarWord(Parcel in) {
        bookId = in.readInt();
        topicId = in.readInt();
        similarBookId = in.readInt();
        similarTopicId = in.readInt();
        tips = in.readString();
        word = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeInt(topicId);
        dest.writeInt(similarBookId);
        dest.writeInt(similarTopicId);
        dest.writeString(tips);
        dest.writeString(word);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new TypeToken<SimilarWord>() {
        }.getType());
    }

    /**
     * Returns null for null input. Otherwise topicId, similarBookId, similarTopicId, tips and word
     * come from input, while bookId is the parameter, so a caller passing 3 gets bookId 3 whatever
     * the input holds.
     */
    public static SimilarWord fromDbWord(final int bookId, final SimilarWordInfo input) {
        if (input == null) {
            return null;
        }

        SimilarWord result = new SimilarWord();

        result.bookId = bookId;
        result.topicId = input.topicId;
        result.similarBookId = input.similarBookId;
        result.similarTopicId = input.similarTopicId;
        result.tips = input.tips;
        result.word = input.word;
        return result;
    }
}
