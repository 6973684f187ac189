package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user; only the token so far (the stats upload sends it).
 */
public class User implements Parcelable {
    public String token;

    public User() {
    }

    protected User(Parcel in) {
        token = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
