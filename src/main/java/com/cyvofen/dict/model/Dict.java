/*
 * Word-definition model that Gson fills by the serialized names, that data binding can observe,
 * and that crosses Android parcels. The parcel constructor and writeToParcel handle the same eight
 * fields in the same order. toString renders the object as JSON, and convertList maps database
 * rows to Dict through their toDict method.
 */
package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.databinding.BaseObservable;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.model.db.dictionary.DictConvertible;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词释义model
 */
public final class Dict extends BaseObservable implements Parcelable {

    /**
     * Used by Android to rebuild Dict objects from a parcel and to size arrays of them.
     */
    public static final Creator<Dict> CREATOR = new Creator<Dict>() {
        @Override
        public Dict createFromParcel(Parcel in) {
            return new Dict(in);
        }

        @Override
        public Dict[] newArray(int size) {
            return new Dict[size];
        }
    };

    @SerializedName("bookId")
    public int bookId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("wid")
    public int wid;

    @SerializedName("word")
    public String word;

    @SerializedName("accent")
    public String accent;

    @SerializedName("meanCn")
    public String meanCn;

    @SerializedName("freq")
    public float freq;

    @SerializedName("wordLength")
    public int wordLength;

    /** Example sentence shown on the word card (WordTranslateViewBinding); no source fills it yet. */
    public String example;

    /** Set by a lookup when the word begins with the query; not parcelled. */
    public boolean matched;

    public Dict() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (three ints, three strings, a
     * float, an int); changing one side without the other misaligns every later field.
     */
    protected Dict(Parcel in) {
        bookId = in.readInt();
        topicId = in.readInt();
        wid = in.readInt();
        word = in.readString();
        accent = in.readString();
        meanCn = in.readString();
        freq = in.readFloat();
        wordLength = in.readInt();
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new TypeToken<Dict>() {
        }.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeInt(topicId);
        dest.writeInt(wid);
        dest.writeString(word);
        dest.writeString(accent);
        dest.writeString(meanCn);
        dest.writeFloat(freq);
        dest.writeInt(wordLength);
    }

    /**
     * A null list gives null rather than an empty list, and an empty list gives an empty list; the
     * result keeps the input order, with one Dict per item.
     */
    public static List<Dict> convertList(List<? extends DictConvertible> items) {
        if (items == null) {
            return null;
        }

        final List<Dict> result = new ArrayList<>(items.size());
        for (DictConvertible item : items) {
            result.add(item.toDict());
        }

        return result;
    }
}
