package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The similar words of one topic, as one parcelable payload.
 */
public class SimilarWords implements Parcelable {

    public static final Creator<SimilarWords> CREATOR = new Creator<SimilarWords>() {
        @Override
        public SimilarWords createFromParcel(Parcel in) {
            SimilarWords words = new SimilarWords();
            words.words = in.createTypedArrayList(SimilarWord.CREATOR);
            return words;
        }

        @Override
        public SimilarWords[] newArray(int size) {
            return new SimilarWords[size];
        }
    };

    public List<SimilarWord> words;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(words);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
