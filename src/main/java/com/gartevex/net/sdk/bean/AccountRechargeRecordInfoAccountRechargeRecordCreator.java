package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mark：Creator
 */
final class AccountRechargeRecordInfoAccountRechargeRecordCreator
        implements Parcelable.Creator<AccountRechargeRecordInfo.AccountRechargeRecord> {


    /**
     * Implement the CREATOR.createFromParcel method.
     *
     * @param source Parcel对象
     * @return AccountRechargeRecordInfo.AccountRechargeRecord对象
     */
    @Override
    public final AccountRechargeRecordInfo.AccountRechargeRecord
    createFromParcel(final Parcel source) {
        return new AccountRechargeRecordInfo.AccountRechargeRecord(source);
    }


    /**
     * Implement the CREATOR.newArray method.
     *
     * @param size an integer.
     * @return an instance of AccountRechargeRecordInfo.AccountRechargeRecord array.
     */
    @Override
    public final AccountRechargeRecordInfo.AccountRechargeRecord[]
    newArray(final int size) {
        return new AccountRechargeRecordInfo.AccountRechargeRecord[size];
    }
}
