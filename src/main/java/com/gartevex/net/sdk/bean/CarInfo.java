/*
 * Describes a vehicle and moves it between Android components as a Parcel or through Java
 * serialization. The only constructor reads from a Parcel, and CREATOR calls it to rebuild
 * instances written by writeToParcel.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class CarInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 5036490631903213211L;

    public String carFrame;
    public String carName;
    public int carType;
    public int id;
    public String licensePlate;
    public int status;

    /**
     * Must read in the same order writeToParcel writes: string, string, int, int, string, int. Any
     * mismatch shifts every later value into the wrong field.
     */
    protected CarInfo(Parcel in) {
        carFrame = in.readString();
        carName = in.readString();
        carType = in.readInt();
        id = in.readInt();
        licensePlate = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carFrame);
        dest.writeString(carName);
        dest.writeInt(carType);
        dest.writeInt(id);
        dest.writeString(licensePlate);
        dest.writeInt(status);
    }

    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel in) {
            return new CarInfo(in);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };
}
