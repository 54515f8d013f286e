/*
 * Describes the result of fetching a third-party user. It is one of three forms: profile data for
 * an account not yet linked, tokens for a direct login, or only a flag saying direct login is
 * allowed. Each public constructor fills only its own subset of fields and leaves the rest at Java
 * defaults (null, 0, false). The private flag is read only through canLoginDirectly. The Parcel
 * layout is the flag byte, four strings, then sex.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    ThirdUserInfo
 * - @Description:
 * - 第三方 获取用户信息
 */
public class ThirdUserInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 4744694752814201286L;
    //是否已经关联用户
    private boolean isLoginable;

    //用户 昵称
    public String nickName;
    //用户 头像
    public String headimgurl;
    //点击登录按钮返回的信息
    public String accessToken;
    public String openId;
    //    0 女  1 男
    public int sex;

    //未关联用户
    public ThirdUserInfo(String nickName, String headimgurl, int sex) {
        this.nickName = nickName;
        this.headimgurl = headimgurl;
        this.sex = sex;
    }

    //直接登录
    public ThirdUserInfo(String accessToken, String openId) {
        // Leaves isLoginable false, so canLoginDirectly returns false for objects built here.
        this.accessToken = accessToken;
        this.openId = openId;
    }

    //空，直接登录
    public ThirdUserInfo(boolean isLoginable) {
        // Besides reading from a Parcel, this is the only way the flag is set; the strings stay
        // null and sex stays 0.
        this.isLoginable = isLoginable;
    }


    /**
     * Returns the stored flag as it is: false unless it was set by the boolean constructor or read
     * from a Parcel.
     */
    public boolean canLoginDirectly() {
        return isLoginable;
    }


    @Override
    public String toString() {
        // Prints accessToken and openId in full, so the returned text carries both tokens.
        return "ThirdUserInfo{" +
                "isLoginable=" + isLoginable +
                ", nickName='" + nickName + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", openId='" + openId + '\'' +
                ", sex=" + sex +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and is read back with != 0.
        dest.writeByte((byte) (this.isLoginable ? 1 : 0));
        dest.writeString(this.nickName);
        dest.writeString(this.headimgurl);
        dest.writeString(this.accessToken);
        dest.writeString(this.openId);
        dest.writeInt(this.sex);
    }

    protected ThirdUserInfo(Parcel in) {
        this.isLoginable = in.readByte() != 0;
        this.nickName = in.readString();
        this.headimgurl = in.readString();
        this.accessToken = in.readString();
        this.openId = in.readString();
        this.sex = in.readInt();
    }

    public static final Creator<ThirdUserInfo> CREATOR = new Creator<ThirdUserInfo>() {
        @Override
        public ThirdUserInfo createFromParcel(Parcel source) {
            return new ThirdUserInfo(source);
        }

        @Override
        public ThirdUserInfo[] newArray(int size) {
            return new ThirdUserInfo[size];
        }
    };
}
