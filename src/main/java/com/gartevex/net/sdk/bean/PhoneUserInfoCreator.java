/*
 * Builds PhoneUserInfo objects from a Parcel and sizes typed arrays, acting as its Parcelable
 * CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneUserInfoCreator implements Parcelable.Creator<PhoneUserInfo> {
    @Override
    public final PhoneUserInfo createFromParcel(Parcel in) {
        return new PhoneUserInfo(in);
    }

    @Override
    public final PhoneUserInfo[] newArray(int size) {
        return new PhoneUserInfo[size];
    }
}
