/*
 * Holds one vehicle's id, name, plate, type and phone fields. It moves them across a Parcel with a
 * constructor and writeToParcel that use the same field order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlugChargeCarInfo implements Parcelable,Serializable {
    private static final long serialVersionUID = -8832838867222982976L;
    public int id;
    public String carName;
    public String licensePlate;
    public int carType;
    public String tel;

    /**
     * This is the only constructor. Reads are ordered to match writeToParcel: int, String, String,
     * int, String.
     */
    protected PlugChargeCarInfo(Parcel in) {
        id = in.readInt();
        carName = in.readString();
        licensePlate = in.readString();
        carType = in.readInt();
        tel = in.readString();
    }

    public static final Creator<PlugChargeCarInfo> CREATOR = new PlugChargeCarInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(carName);
        dest.writeString(licensePlate);
        dest.writeInt(carType);
        dest.writeString(tel);
    }
}
