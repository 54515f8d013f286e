package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：账户余额
 */
public class AccountBalanceInfo implements Parcelable, Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 3918878727287889702L;


    /**
     * 账户余额，人民币，单位：分
     */
    public long balance;


    /**
     * 账户余额冻结金额，人民币，单位：分
     */
    public long frozenAmount;


    /**
     * 用户ID
     */
    public int userId;


    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountBalanceInfo(Parcel in) {
        balance = in.readLong();
        frozenAmount = in.readLong();
        userId = in.readInt();
    }

    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(balance);
        dest.writeLong(frozenAmount);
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
        return "AccountBalanceInfo{" +
                "balance=" + balance +
                ", frozenAmount=" + frozenAmount +
                ", userId=" + userId +
                '}';
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountBalanceInfo> CREATOR
            = new AccountBalanceInfoCreator();
}
