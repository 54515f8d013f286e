/*
 * Carries a phone number, SMS code, login type and zone, passed between components as a Parcel or
 * through Java serialization. writeToParcel and the Parcel constructor share the order phone,
 * smsCode, type, zone. Zone is an int, so it holds a number rather than text.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    ThirdVerifyBean
 * - @Description:
 * 第三方获取验证码 实体类
 * 本地没有缓存，所以需要传临时的第三方信息，
 * 以及之前输入的手机和验证码信息，
 * 和用户id与用户token不是同一个东西
 */
public class ThirdVerifyBean implements Parcelable, Serializable {

    /**
     * phone : string
     * smsCode : string
     * type : 0
     * zone : 0
     */

    public String phone;
    public String smsCode;
    public int type;//登录类型 0.手机号登录 1.自动登录 2.邮箱登录 4.第三方登录
    /**
     * Stored as an int and parcelled with writeInt, the same as type.
     */
    public int zone;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.smsCode);
        dest.writeInt(this.type);
        dest.writeInt(this.zone);
    }

    /**
     * Leaves both strings null and both ints 0 until the fields are assigned.
     */
    public ThirdVerifyBean() {
    }

    protected ThirdVerifyBean(Parcel in) {
        this.phone = in.readString();
        this.smsCode = in.readString();
        this.type = in.readInt();
        this.zone = in.readInt();
    }

    public static final Parcelable.Creator<ThirdVerifyBean> CREATOR = new Parcelable.Creator<ThirdVerifyBean>() {
        @Override
        public ThirdVerifyBean createFromParcel(Parcel source) {
            return new ThirdVerifyBean(source);
        }

        @Override
        public ThirdVerifyBean[] newArray(int size) {
            return new ThirdVerifyBean[size];
        }
    };
}
