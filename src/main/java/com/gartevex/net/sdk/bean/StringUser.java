/*
 * Holds a user id and token as text and converts them into the numeric User form.
 */
package com.gartevex.net.sdk.bean;

import com.gartevex.net.sdk.util.NumberUtils;

public class StringUser {

    /**
     * userId : 1
     * userToken : 2333
     */

    public String userId;
    public String userToken;

    public StringUser(String userId, String userToken) {
        this.userId = userId;
        this.userToken = userToken;
    }

    /**
     * The id string goes through NumberUtils.parseInt; the token is passed on unchanged.
     */
    public User toUser() {
        return new User(NumberUtils.parseInt(userId), userToken);
    }

    @Override
    public String toString() {
        return "StringUser{" +
                "userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
