package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountRechargeRecordInfoCreator
        implements Parcelable.Creator<AccountRechargeRecordInfo> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountRechargeRecordInfo对象
     */
    @Override
    public final AccountRechargeRecordInfo
    createFromParcel(final Parcel source) {
        return new AccountRechargeRecordInfo(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountRechargeRecordInfo array.
     */
    @Override
    public final AccountRechargeRecordInfo[] newArray(final int size) {
        return new AccountRechargeRecordInfo[size];
    }
}
