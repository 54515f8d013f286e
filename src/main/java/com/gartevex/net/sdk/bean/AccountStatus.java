/*
 * Holds an account's nickname, phone number, user ID and an enabled or disabled status, and
 * parcels it for passing between Android components. The Parcel constructor and writeToParcel
 * handle the four fields in the same order, and CREATOR rebuilds instances through that
 * constructor. No field is boxed, so no presence bytes are needed.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：新版本充电邦账户信息（用于转账撤销情况展示）
 */

public class AccountStatus implements Parcelable, Serializable {


    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -432733357025107258L;


    /**
     * 用户昵称（用于接收账户）
     */
    public String nickName;


    /**
     * 状态：1正常，2禁用
     */
    public int status;


    /**
     * 账户绑定手机号
     */
    public String tel;


    /**
     * 用户在充电邦体系中的 ID
     */
    public int userId;


    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountStatus(Parcel in) {
        // Reads in the order writeToParcel writes: string, int, string, int.
        nickName = in.readString();
        status = in.readInt();
        tel = in.readString();
        userId = in.readInt();
    }

    /**
     * Constructor.
     */
    public AccountStatus(String nickName, int status, String tel, int userId) {
        // This class has no no-argument constructor, so callers outside the package build it with
        // all four values here.
        this.nickName = nickName;
        this.status = status;
        this.tel = tel;
        this.userId = userId;
    }


    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel constructor depends on this exact order; a null nickName or tel is written as
        // a null string and reads back as null.
        dest.writeString(nickName);
        dest.writeInt(status);
        dest.writeString(tel);
        dest.writeInt(userId);
    }

    /**
     * Implement the describeContents method.
     *
     * @return an integer.
     */
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    /**
     * Accessors only read or assign the public fields.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * status prints as its raw number, for example 1 or 2.
     */
    @Override
    public String toString() {
        return "AccountStatus{" +
                "nickName='" + nickName + '\'' +
                ", status=" + status +
                ", tel='" + tel + '\'' +
                ", userId=" + userId +
                '}';
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountStatus> CREATOR = new AccountStatusCreator();
}
