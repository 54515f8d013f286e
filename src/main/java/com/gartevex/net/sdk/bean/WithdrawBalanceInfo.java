/*
 * Holds the result of a withdrawal request: an int success value and the user id. The fields are
 * public and are also exposed through getters, and the object travels by Parcel or by
 * serialization.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Description: 提现申请的返回类
 */
public class WithdrawBalanceInfo implements Parcelable,Serializable {
    private static final long serialVersionUID = 7378478995545953437L;
    public int success;
    public int userId;

    /**
     * Reads success and then userId, the same order that writeToParcel uses.
     */
    protected WithdrawBalanceInfo(Parcel in) {
        success = in.readInt();
        userId = in.readInt();
    }

    /**
     * success is held as an int, not a boolean; these getters return the fields unchanged.
     */
    public int getSuccess() {
        return success;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success);
        dest.writeInt(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawBalanceInfo> CREATOR = new Creator<WithdrawBalanceInfo>() {
        @Override
        public WithdrawBalanceInfo createFromParcel(Parcel in) {
            return new WithdrawBalanceInfo(in);
        }

        @Override
        public WithdrawBalanceInfo[] newArray(int size) {
            return new WithdrawBalanceInfo[size];
        }
    };
}
