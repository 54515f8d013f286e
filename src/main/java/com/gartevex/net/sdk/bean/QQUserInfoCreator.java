/*
 * Rebuilds QQUserInfo from a Parcel and allocates typed arrays, serving as its Parcelable CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class QQUserInfoCreator implements Parcelable.Creator<QQUserInfo> {
    @Override
    public final QQUserInfo createFromParcel(Parcel in) {
        return new QQUserInfo(in);
    }

    @Override
    public final QQUserInfo[] newArray(int size) {
        return new QQUserInfo[size];
    }
}
