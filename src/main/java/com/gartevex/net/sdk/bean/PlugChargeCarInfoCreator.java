/*
 * Restores PlugChargeCarInfo objects from a Parcel and creates typed arrays of them, as the
 * class's Parcelable CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PlugChargeCarInfoCreator implements Parcelable.Creator<PlugChargeCarInfo> {
    @Override
    public final PlugChargeCarInfo createFromParcel(Parcel in) {
        return new PlugChargeCarInfo(in);
    }

    @Override
    public final PlugChargeCarInfo[] newArray(int size) {
        return new PlugChargeCarInfo[size];
    }
}
