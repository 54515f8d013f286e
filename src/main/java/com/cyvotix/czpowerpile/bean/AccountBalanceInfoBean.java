/*
 * Holds a balance, a frozen amount and a user id copied from the SDK balance object, made
 * Parcelable so the framework can flatten it and rebuild it through CREATOR.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountBalanceInfo;

/**
 * Description : 余额
 */
public class AccountBalanceInfoBean implements Parcelable {

    public long balance;
    public long frozenAmount;
    public int userId;

    /**
     * With a null source the bean keeps zeros in all three fields.
     */
    public AccountBalanceInfoBean(AccountBalanceInfo balanceInfo) {
        if (balanceInfo == null) {
            return;
        }

        balance = balanceInfo.balance;
        frozenAmount = balanceInfo.frozenAmount;
        userId = balanceInfo.userId;
    }

    /**
     * Mirrors writeToParcel below with two longs then an int, in that order, so the two methods
     * must change together.
     */
    protected AccountBalanceInfoBean(Parcel in) {
        balance = in.readLong();
        frozenAmount = in.readLong();
        userId = in.readInt();
    }

    public static final Creator<AccountBalanceInfoBean> CREATOR = new Creator<AccountBalanceInfoBean>() {
        @Override
        public AccountBalanceInfoBean createFromParcel(Parcel in) {
            return new AccountBalanceInfoBean(in);
        }

        @Override
        public AccountBalanceInfoBean[] newArray(int size) {
            return new AccountBalanceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(balance);
        dest.writeLong(frozenAmount);
        dest.writeInt(userId);
    }
}
