/*
 * Unparcels OrderChargingInfo through its protected constructor, and allocates null-filled arrays
 * of the requested size for the parcel machinery.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderChargingInfoCreator implements Parcelable.Creator<OrderChargingInfo>
{
    @Override
    public final OrderChargingInfo createFromParcel(Parcel parcel)
    {
        return new OrderChargingInfo(parcel);
    }

    @Override
    public final OrderChargingInfo[] newArray(int size)
    {
        return new OrderChargingInfo[size];
    }
}
