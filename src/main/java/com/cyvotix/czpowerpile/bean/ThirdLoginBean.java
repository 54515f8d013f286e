/*
 * Carries an openId and accessToken pair as a Parcel. The fields are public and are set directly
 * after the empty constructor.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方登录
 */
public class ThirdLoginBean implements Parcelable {

    public String openId;

    public String accessToken;

    public ThirdLoginBean() {

    }

    /**
     * Reads accessToken first and openId second, the reverse of the declaration order, to match
     * writeToParcel. Both sides must change together.
     */
    protected ThirdLoginBean(Parcel in) {
        accessToken = in.readString();
        openId = in.readString();
    }

    public static final Creator<ThirdLoginBean> CREATOR = new Creator<ThirdLoginBean>() {
        @Override
        public ThirdLoginBean createFromParcel(Parcel in) {
            return new ThirdLoginBean(in);
        }

        @Override
        public ThirdLoginBean[] newArray(int size) {
            return new ThirdLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(openId);
    }
}
