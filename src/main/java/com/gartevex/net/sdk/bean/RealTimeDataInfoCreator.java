/*
 * Produces RealTimeDataInfo instances from a Parcel and typed arrays of them for Android's
 * Parcelable CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RealTimeDataInfoCreator implements Parcelable.Creator<RealTimeDataInfo> {
    @Override
    public final RealTimeDataInfo createFromParcel(Parcel in) {
        return new RealTimeDataInfo(in);
    }

    @Override
    public final RealTimeDataInfo[] newArray(int size) {
        return new RealTimeDataInfo[size];
    }
}
