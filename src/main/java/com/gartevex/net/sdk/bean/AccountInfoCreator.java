package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountInfoCreator
        implements Parcelable.Creator<AccountInfo> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountInfo对象
     */
    @Override
    public final AccountInfo createFromParcel(final Parcel source) {
        return new AccountInfo(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountInfo array.
     */
    @Override
    public final AccountInfo[] newArray(final int size) {
        return new AccountInfo[size];
    }
}
