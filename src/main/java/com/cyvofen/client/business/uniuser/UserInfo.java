/*
 * Plain account holder; toString leaves out token and avatar and prints only userId and nickname.
 */
package com.cyvofen.client.business.uniuser;

/**
 * An account as the sister app and the account server hand it over.
 */
public class UserInfo {
    public long userId;
    public String token;
    public String nickname;
    public String avatar;

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", nickname=" + nickname + "}";
    }
}
