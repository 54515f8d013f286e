/*
 * Turns a Parcel into an OrderMonthInfo and allocates typed arrays of it, acting as the Parcelable
 * CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderMonthInfoCreator implements Parcelable.Creator<OrderMonthInfo> {
    @Override
    public final OrderMonthInfo createFromParcel(Parcel in) {
        return new OrderMonthInfo(in);
    }

    @Override
    public final OrderMonthInfo[] newArray(int size) {
        return new OrderMonthInfo[size];
    }
}
