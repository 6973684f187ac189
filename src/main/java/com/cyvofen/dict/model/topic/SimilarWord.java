/*
 * Represents a word listed as similar to another, copied from an API SimilarWordPayload, and can
 * be turned into a Dict through the DictConvertible contract.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.SimilarWordPayload;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.db.dictionary.DictConvertible;

public class SimilarWord extends BaseObservable implements Parcelable, DictConvertible {
    @SerializedName("topicId")
    public int topicId;

    @SerializedName("wordLevelId")
    public int wordLevelId;

    @SerializedName("word")
    public String word;

    public SimilarWord() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<SimilarWord>() {}.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.topicId);
        dest.writeInt(this.wordLevelId);
        dest.writeString(this.word);
    }

    protected SimilarWord(Parcel in) {
        this.topicId = in.readInt();
        this.wordLevelId = in.readInt();
        this.word = in.readString();
    }

    public static final Parcelable.Creator<SimilarWord> CREATOR = new Parcelable.Creator<SimilarWord>() {
        @Override
        public SimilarWord createFromParcel(Parcel source) {
            return new SimilarWord(source);
        }

        @Override
        public SimilarWord[] newArray(int size) {
            return new SimilarWord[size];
        }
    };

    /**
     * Null payload gives null; otherwise the three fields are copied unchanged.
     */
    public static SimilarWord fromRemote(SimilarWordPayload payload) {
        if (payload == null) {
            return null;
        }

        SimilarWord topicWord = new SimilarWord();
        topicWord.topicId = payload.topicId;
        topicWord.wordLevelId = payload.wordLevelId;
        topicWord.word = payload.word;
        return topicWord;
    }

    /**
     * Maps wordLevelId to Dict.bookId and keeps topic id and word; this method sets no meaning or
     * accent on the Dict.
     */
    @Override
    public Dict toDict() {
        Dict value = new Dict();
        value.bookId = wordLevelId;
        value.topicId = topicId;
        value.word = word;
        return value;
    }
}
