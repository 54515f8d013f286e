/*
 * Rebuilds OrderDetailInfo objects from a Parcel and makes typed arrays of them, for use as the
 * CREATOR that Android requires.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailInfoCreator implements Parcelable.Creator<OrderDetailInfo> {
    @Override
    public final OrderDetailInfo createFromParcel(Parcel in) {
        return new OrderDetailInfo(in);
    }

    @Override
    public final OrderDetailInfo[] newArray(int size) {
        return new OrderDetailInfo[size];
    }
}
