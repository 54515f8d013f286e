/*
 * Holds the WeChat login result: a union id, an avatar URL, a nickname, a numeric user id and a
 * user token. An instance can be filled field by field after the public no-argument constructor,
 * or rebuilt from a Parcel.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 微信登陆用户基本消息类
 */
public class WxUserInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 1291029986851802336L;
    public String unionid;
    public String headImgUrl;
    public String nickName;
    public int userId;
    public String userToken;

    /**
     * Four strings and one int are read in write order; readString and writeString carry null, so
     * string fields left unset come back as null.
     */
    protected WxUserInfo(Parcel in) {
        unionid = in.readString();
        headImgUrl = in.readString();
        nickName = in.readString();
        userId = in.readInt();
        userToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unionid);
        dest.writeString(headImgUrl);
        dest.writeString(nickName);
        dest.writeInt(userId);
        dest.writeString(userToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets code build an instance without a Parcel, since the Parcel constructor is protected.
     */
    public WxUserInfo(){}

    public static final Creator<WxUserInfo> CREATOR = new Creator<WxUserInfo>() {
        @Override
        public WxUserInfo createFromParcel(Parcel in) {
            return new WxUserInfo(in);
        }

        @Override
        public WxUserInfo[] newArray(int size) {
            return new WxUserInfo[size];
        }
    };
}
