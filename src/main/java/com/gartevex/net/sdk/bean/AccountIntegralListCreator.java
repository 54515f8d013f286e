package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountIntegralListCreator
        implements Parcelable.Creator<AccountIntegralList> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountIntegralList对象
     */
    @Override
    public final AccountIntegralList createFromParcel(final Parcel source) {
        return new AccountIntegralList(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountIntegralList array.
     */
    @Override
    public final AccountIntegralList[] newArray(final int size) {
        return new AccountIntegralList[size];
    }
}
