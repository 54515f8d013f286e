/*
 * Lets the Android parcel machinery build NearestStationInfo objects from a Parcel, and builds
 * arrays of them, by calling the protected constructor reachable from this package.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NearestStationInfoCreator implements Parcelable.Creator<NearestStationInfo>
{
    @Override
    public final NearestStationInfo createFromParcel(Parcel parcel)
    {
        return new NearestStationInfo(parcel);
    }

    @Override
    public final NearestStationInfo[] newArray(int size)
    {
        return new NearestStationInfo[size];
    }
}
