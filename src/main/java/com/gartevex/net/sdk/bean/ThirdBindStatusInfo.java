/*
 * Records whether one third-party account type is bound, and passes that record as a Parcel or
 * through Java serialization. Parcel order is name, status, type in both directions.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    ThirdBindStatusInfo
 * - @Description:
 * 第三方绑定信息
 * 一个json对应文档上pustBinds字段的一个对象
 */
public class ThirdBindStatusInfo implements Parcelable, Serializable {


    private static final long serialVersionUID = 1503200819738515308L;
    /**
     * name : 微信
     * status : false
     * type:0
     */


    public String name;//第三方账号类型
    public boolean status;//是否绑定
    public int type;//0.手机号码 1.微博 2.qq 3.微信

    public ThirdBindStatusInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag goes into the Parcel as one byte: true becomes 1, false becomes 0.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected ThirdBindStatusInfo(Parcel in) {
        this.name = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true becomes true again.
        this.status = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Creator<ThirdBindStatusInfo> CREATOR = new Creator<ThirdBindStatusInfo>() {
        @Override
        public ThirdBindStatusInfo createFromParcel(Parcel source) {
            return new ThirdBindStatusInfo(source);
        }

        @Override
        public ThirdBindStatusInfo[] newArray(int size) {
            return new ThirdBindStatusInfo[size];
        }
    };
}
