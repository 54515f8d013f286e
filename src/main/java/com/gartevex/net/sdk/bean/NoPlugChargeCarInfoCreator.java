/*
 * Rebuilds NoPlugChargeCarInfo from a Parcel through its protected constructor. newArray returns
 * an array of the requested size holding only nulls.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NoPlugChargeCarInfoCreator implements Parcelable.Creator<NoPlugChargeCarInfo>
{
    @Override
    public final NoPlugChargeCarInfo createFromParcel(Parcel parcel)
    {
        return new NoPlugChargeCarInfo(parcel);
    }

    @Override
    public final NoPlugChargeCarInfo[] newArray(int size)
    {
        return new NoPlugChargeCarInfo[size];
    }
}
