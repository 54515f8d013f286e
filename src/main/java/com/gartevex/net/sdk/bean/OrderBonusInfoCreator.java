/*
 * Parcel factory for OrderBonusInfo that delegates to the constructor, which decodes the
 * presence-byte format.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderBonusInfoCreator implements Parcelable.Creator<OrderBonusInfo>
{
    @Override
    public final OrderBonusInfo createFromParcel(Parcel parcel)
    {
        return new OrderBonusInfo(parcel);
    }

    @Override
    public final OrderBonusInfo[] newArray(int size)
    {
        return new OrderBonusInfo[size];
    }
}
