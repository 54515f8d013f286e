package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountStatusCreator implements Parcelable.Creator<AccountStatus> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountStatus对象
     */
    @Override
    public final AccountStatus createFromParcel(final Parcel source) {
        return new AccountStatus(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountStatus array.
     */
    @Override
    public final AccountStatus[] newArray(final int size) {
        return new AccountStatus[size];
    }
}
