package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountBalanceInfoCreator
        implements Parcelable.Creator<AccountBalanceInfo> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountBalanceInfo对象
     */
    @Override
    public final AccountBalanceInfo createFromParcel(final Parcel source) {
        return new AccountBalanceInfo(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountBalanceInfo array.
     */
    @Override
    public final AccountBalanceInfo[] newArray(final int size) {
        return new AccountBalanceInfo[size];
    }
}
