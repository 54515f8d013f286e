package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountIntegralDetailCreator
        implements Parcelable.Creator<AccountIntegralDetail> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountIntegralDetail对象
     */
    @Override
    public final AccountIntegralDetail createFromParcel(final Parcel source) {
        return new AccountIntegralDetail(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountIntegralDetail array.
     */
    @Override
    public final AccountIntegralDetail[] newArray(final int size) {
        return new AccountIntegralDetail[size];
    }
}
