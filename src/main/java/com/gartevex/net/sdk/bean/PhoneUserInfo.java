/*
 * Holds the user id and token returned by a phone-number login, and copies both across a Parcel in
 * a fixed order that the Parcel constructor mirrors.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description 手机号登录获取的信息
 */
public class PhoneUserInfo implements Parcelable,Serializable {
    public int userId;
    public String userToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads userId first and userToken second, so this order must not change.
        dest.writeInt(userId);
        dest.writeString(userToken);
    }

    public PhoneUserInfo() {
    }

    protected PhoneUserInfo(Parcel in) {
        userId = in.readInt();
        userToken = in.readString();
    }

    public static final Creator<PhoneUserInfo> CREATOR = new PhoneUserInfoCreator();


}
