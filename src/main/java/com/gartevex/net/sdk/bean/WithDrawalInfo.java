/*
 * Carries a withdrawal account's available balance and its running total withdrawn as two longs,
 * so it can pass between Android components as a Parcelable and also be written with Java
 * serialization.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Description: 查询余额信息
 */
public class WithDrawalInfo implements Parcelable, Serializable {
    /**
     * Kept fixed so that serialized copies still load after edits that leave the fields
     * compatible.
     */
    private static final long serialVersionUID = 1940949864222242040L;
    //余额 （可提现金额）
    public long balance;
    //累计提现
    public long withdrawalAmount;

    /**
     * Reads in the same order that writeToParcel writes; reordering either side would swap the two
     * amounts.
     */
    protected WithDrawalInfo(Parcel in) {
        balance = in.readLong();
        withdrawalAmount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(balance);
        dest.writeLong(withdrawalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithDrawalInfo> CREATOR = new Creator<WithDrawalInfo>() {
        @Override
        public WithDrawalInfo createFromParcel(Parcel in) {
            return new WithDrawalInfo(in);
        }

        @Override
        public WithDrawalInfo[] newArray(int size) {
            return new WithDrawalInfo[size];
        }
    };
}
