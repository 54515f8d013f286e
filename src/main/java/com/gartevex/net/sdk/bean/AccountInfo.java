/*
 * Holds one account's profile and carries it between Android components through Parcelable, with
 * Serializable as a second route. The Parcel constructor and writeToParcel handle the same seven
 * fields in the same order, and the nullable registration time is framed by a presence byte. The
 * CREATOR instance rebuilds objects by calling the Parcel constructor.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：充电邦账户信息
 */
public class AccountInfo implements Parcelable, Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -3615046118221394729L;


    /**
     * 地区码
     */
    public String areaCode;


    /**
     * 用户头像
     */
    public String headimag;


    /**
     * 用户昵称（用于接收账户）
     */
    public String nickName;


    /**
     * 登录授权 ID
     */
    public String authId;


    /**
     * 注册时间
     */
    public Long regTime;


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
    protected AccountInfo(Parcel in) {
        // Parcel stores no field names, so reads must follow the write order exactly; a swap or an
        // added field on one side shifts every later value.
        areaCode = in.readString();
        headimag = in.readString();
        nickName = in.readString();
        authId = in.readString();
        // A 0 byte means the writer had a null regTime and wrote no long, so the long is read only
        // after a 1 byte.
        if (in.readByte() == 0) {
            regTime = null;
        } else {
            regTime = in.readLong();
        }
        tel = in.readString();
        userId = in.readInt();
    }


    /**
     * Constructor; authId is left unset.
     */
    public AccountInfo(String areaCode, String headimag, String nickName,
                       Long regTime, String tel, int userId) {
        // authId stays null here, and writeToParcel then writes a null string for it, which reads
        // back as null.
        this.areaCode = areaCode;
        this.headimag = headimag;
        this.nickName = nickName;
        this.regTime = regTime;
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
        dest.writeString(areaCode);
        dest.writeString(headimag);
        dest.writeString(nickName);
        dest.writeString(authId);
        // The presence byte lets the boxed Long travel as null: null writes only byte 0, while
        // 1500 writes byte 1 and then the long 1500.
        if (regTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(regTime);
        }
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
        return 0;
    }

    @Override
    public String toString() {
        // authId is not part of this text, and regTime is quoted, so a null one prints as 'null'.
        return "AccountInfo{" +
                "areaCode='" + areaCode + '\'' +
                ", headimag='" + headimag + '\'' +
                ", nickName='" + nickName + '\'' +
                ", regTime='" + regTime + '\'' +
                ", tel='" + tel + '\'' +
                ", userId=" + userId +
                '}';
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR
            = new AccountInfoCreator();
}
