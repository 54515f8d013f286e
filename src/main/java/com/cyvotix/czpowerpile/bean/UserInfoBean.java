/*
 * Holds a user's account profile in public fields, built from the SDK's AccountInfo or read back
 * from a Parcel. The Parcel constructor and writeToParcel share one field order, and regTime uses
 * a presence byte so a null value survives the round trip.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountInfo;

public class UserInfoBean implements Parcelable {
    /**
     * Static and not final, so any code can reassign it, and every reader then sees the new value.
     */
    public static String sIntentkey = "user_info";
    public int isactivate;
    public int id;
    public String nickName;
    public String tel;
    public String email;
    public String headimag;
    public int sex;
    public String authId;
    public Long regTime;
    public String areaCode;

    public UserInfoBean(){

    }

    /**
     * The SDK's userId goes into id. Only seven fields are copied, so isactivate, email and sex
     * keep their defaults of 0, null and 0. A null regTime becomes 0L, so this constructor never
     * leaves regTime null.
     */
    public UserInfoBean(AccountInfo accountInfo) {
        id = accountInfo.userId;
        headimag = accountInfo.headimag;
        nickName = accountInfo.nickName;
        tel = accountInfo.tel;
        authId = accountInfo.authId;
        regTime = accountInfo.regTime == null ? 0 : accountInfo.regTime;
        areaCode = accountInfo.areaCode;
    }

    /**
     * Reads in writeToParcel's order, in which email comes before tel, unlike the declarations.
     */
    protected UserInfoBean(Parcel in) {
        isactivate = in.readInt();
        id = in.readInt();
        nickName = in.readString();
        email = in.readString();
        tel = in.readString();
        headimag = in.readString();
        sex = in.readInt();
        authId = in.readString();
        // A presence byte of 0 means regTime was null and no long follows. Any other byte means
        // the long value comes next.
        if (in.readByte() == 0) {
            regTime = null;
        } else {
            regTime = in.readLong();
        }
        areaCode = in.readString();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isactivate);
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(email);
        dest.writeString(tel);
        dest.writeString(headimag);
        dest.writeInt(sex);
        dest.writeString(authId);
        if (regTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(regTime);
        }
        dest.writeString(areaCode);
    }
}
