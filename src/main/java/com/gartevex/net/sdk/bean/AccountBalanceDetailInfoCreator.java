package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountBalanceDetailInfoCreator
        implements Parcelable.Creator<AccountBalanceDetailInfo> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountBalanceDetailInfo对象
     */
    @Override
    public final AccountBalanceDetailInfo createFromParcel(final Parcel source) {
        return new AccountBalanceDetailInfo(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountBalanceDetailInfo array.
     */
    @Override
    public final AccountBalanceDetailInfo[] newArray(final int size) {
        return new AccountBalanceDetailInfo[size];
    }
}
