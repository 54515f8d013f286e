/*
 * Holds a numeric user id and its token, and passes them as a Parcel or through Java
 * serialization. Parcel order is userId then userToken. isNull decides whether both parts are
 * present.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.util.StringUtils;

import java.io.Serializable;

public class User implements Parcelable, Serializable {


    private static final long serialVersionUID = 4167578652156353652L;
    /**
     * Constant string offered to callers as a key; this class never reads it.
     */
    public static final String KEY = "user";

    public int userId;
    public String userToken;

    public User() {
    }

    public User(int userId, String userToken) {
        this.userId = userId;
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Wraps the int id in quotes, so id 5 prints as userId='5'.
        return "User{" +
                "userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                '}';
    }

    /**
     * True when either part is missing. User(0, "abc") counts as null, and so does an id of 5 with
     * a token that StringUtils.isEmpty treats as empty. Only a nonzero id with a non-empty token
     * returns false.
     */
    public boolean isNull() {
        return userId == 0 || StringUtils.isEmpty(userToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.userToken);
    }

    protected User(Parcel in) {
        this.userId = in.readInt();
        this.userToken = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
