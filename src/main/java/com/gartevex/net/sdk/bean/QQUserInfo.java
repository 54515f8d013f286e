/*
 * Holds the token, profile and user fields obtained from a QQ login, and copies them across a
 * Parcel. writeToParcel and the Parcel constructor handle the five Strings and one int in the same
 * order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description QQ登录获取的信息
 */
public class QQUserInfo implements Parcelable,Serializable {

    public String accessToken;
    public String headImgUrl;
    public String nickName;
    public String openId;
    public int userId;
    public String userToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(headImgUrl);
        dest.writeString(nickName);
        dest.writeString(openId);
        dest.writeInt(userId);
        dest.writeString(userToken);
    }

    public QQUserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with userId the only int, placed fifth.
     */
    protected QQUserInfo(Parcel in) {
        accessToken = in.readString();
        headImgUrl = in.readString();
        nickName = in.readString();
        openId = in.readString();
        userId = in.readInt();
        userToken = in.readString();
    }

    public static final Creator<QQUserInfo> CREATOR = new QQUserInfoCreator();


}
