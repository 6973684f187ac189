/*
 * Holds a user's id, token, nickname and avatar and converts them to and from the client library's
 * UserInfo. The last signed-in user is saved in preferences as UserInfo JSON. The Parcelable side
 * lets a User be passed between components; the preference side survives restarts.
 */
package com.cyvofen.dict.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.DictApp;

/**
 * The signed-in user. The last one signed in is kept in preferences as JSON.
 */
public class User implements Parcelable {

    private static final String PREF_LOGIN_USER = "pref_login_user";

    public long userId;
    public String token;
    public String nickname;
    public String avatar;

    /**
     * Copies the four fields from info and keeps no reference to info itself.
     */
    public User(UserInfo info) {
        userId = info.userId;
        token = info.token;
        nickname = info.nickname;
        avatar = info.avatar;
    }

    /**
     * Reads in writeToParcel's order: userId, token, nickname, avatar.
     */
    protected User(Parcel in) {
        userId = in.readLong();
        token = in.readString();
        nickname = in.readString();
        avatar = in.readString();
    }

    public String getNickname() {
        return nickname;
    }

    /** The nickname, or the user id while there is none. */
    public String getDisplayName() {
        // Example: with nickname "" or null and userId 42, this gives "42".
        return TextUtils.isEmpty(nickname) ? String.valueOf(userId) : nickname;
    }

    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.userId = userId;
        info.token = token;
        info.nickname = nickname;
        info.avatar = avatar;
        return info;
    }

    /** The saved user; null when none is saved. */
    public static User loadLoginUser() {
        String json = PrefsHelper.getString(DictApp.getAppContext(), PREF_LOGIN_USER);
        // The JSON holds a UserInfo, the shape saveLoginUser writes, and is turned back into a
        // User here.
        return TextUtils.isEmpty(json) ? null : new User(JsonUtils.<UserInfo>fromJson(json, UserInfo.class));
    }

    /** Saves the user; null forgets the saved one. */
    public static void saveLoginUser(User user) {
        PrefsHelper.putString(DictApp.getAppContext(), PREF_LOGIN_USER,
                user == null ? null : JsonUtils.toJson(user.toUserInfo(), UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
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
    public String toString() {
        // Only userId and nickname are printed; token and avatar are left out.
        return "User{userId=" + userId + ", nickname=" + nickname + "}";
    }
}
