/*
 * Carries the four share fields between screens by writing them into a Parcel and rebuilding them
 * through CREATOR, which Android calls when the intent extra is read back.
 */
package com.cyvofen.dict.control.auth.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is shared: a title, a description, a link and an optional image URL. It travels in intents,
 * so it is Parcelable.
 */
public class ShareParams implements Parcelable {

    public String title;
    public String description;
    public String link;
    public String imageUrl;

    public ShareParams() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them (title, description, link,
     * imageUrl), so changing one order without the other shifts every field. A null field comes
     * back as null.
     */
    protected ShareParams(Parcel in) {
        title = in.readString();
        description = in.readString();
        link = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(link);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel and to make arrays of
     * it.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
