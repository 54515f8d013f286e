/*
 * Wraps a list of discount activities and a total count, and passes them as a Parcel or through
 * Java serialization. The list is written with writeTypedList, which parcels each
 * VehicleDiscountInfo in turn. On reading, the list is rebuilt through VehicleDiscountInfo.CREATOR
 * before total is read.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class VehicleDiscountList implements Parcelable, Serializable {


    private static final long serialVersionUID = -7353208863669357165L;
    public List<VehicleDiscountInfo> activities;
    /**
     * Stored apart from activities.size(); the two are never compared here.
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activities);
        dest.writeInt(this.total);
    }

    public VehicleDiscountList() {
    }

    protected VehicleDiscountList(Parcel in) {
        // A null list comes back as null; otherwise the list read back is an ArrayList.
        this.activities = in.createTypedArrayList(VehicleDiscountInfo.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<VehicleDiscountList> CREATOR = new Parcelable.Creator<VehicleDiscountList>() {
        @Override
        public VehicleDiscountList createFromParcel(Parcel source) {
            return new VehicleDiscountList(source);
        }

        @Override
        public VehicleDiscountList[] newArray(int size) {
            return new VehicleDiscountList[size];
        }
    };
}
