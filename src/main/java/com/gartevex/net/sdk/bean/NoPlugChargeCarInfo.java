/*
 * Carries a car's id, name and licence plate and flattens them to a Parcel through writeToParcel.
 * The protected constructor reads them back in the same order, int first and then the two strings.
 * The public fields also travel through Java serialization.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoPlugChargeCarInfo implements Parcelable, Serializable
{
    private static final long serialVersionUID = 9074353584195012008L;

    public int id;
    public String carName;
    public String licensePlate;

    /**
     * Only the package creator or a subclass can call this constructor. It reads values in exactly
     * the order writeToParcel writes them.
     */
    protected NoPlugChargeCarInfo(Parcel in) {
        id = in.readInt();
        carName = in.readString();
        licensePlate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(carName);
        dest.writeString(licensePlate);
    }

    public static final Creator<NoPlugChargeCarInfo> CREATOR = new NoPlugChargeCarInfoCreator();
}
