/*
 * Carries a user id and token pair across a Parcel and through Java serialization. writeToParcel
 * writes the int and then the string, the protected Parcel constructor reads them back in that
 * order, and CREATOR builds instances through that constructor.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CheckQQUserStatusInfo implements Parcelable, Serializable {

    /**
     * Fixed stream id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -5267160323357889398L;

    public int    userId;
    public String userToken;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userToken);
    }

    public static final Creator<CheckQQUserStatusInfo> CREATOR = new Creator<CheckQQUserStatusInfo>() {
        @Override
        public CheckQQUserStatusInfo createFromParcel(Parcel in) {
            return new CheckQQUserStatusInfo(in);
        }

        @Override
        public CheckQQUserStatusInfo[] newArray(int size) {
            return new CheckQQUserStatusInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Leaves userId at 0 and userToken null until the caller assigns them.
     */
    public CheckQQUserStatusInfo() {
    }

    /**
     * Reads the int before the string, matching writeToParcel; swapping the order would misread
     * both.
     */
    protected CheckQQUserStatusInfo(Parcel in) {
        userId = in.readInt();
        userToken = in.readString();
    }

}
