package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountRechargeRecordCreator
        implements Parcelable.Creator<AccountRechargeRecord> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountRechargeRecord对象
     */
    @Override
    public final AccountRechargeRecord
    createFromParcel(final Parcel source) {
        return new AccountRechargeRecord(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountRechargeRecord array.
     */
    @Override
    public final AccountRechargeRecord[] newArray(final int size) {
        return new AccountRechargeRecord[size];
    }
}
