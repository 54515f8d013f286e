/*
 * Holds one nearby station's id, name, area code, address and coordinates, and passes it as a
 * Parcel or through Java serialization. All six fields are strings, the coordinates included. The
 * Parcel constructor reads them in the order writeToParcel writes them, so changing one side alone
 * would put values into the wrong fields.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    StationDistanceInfo
 * - @Description:
 * - <p>
 * 附近站点对象
 */
public class StationDistanceInfo implements Parcelable, Serializable {


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Kept fixed so that serialized instances stay readable when the class changes.
     */
    private static final long serialVersionUID = -70084725645000307L;
    public String id;
    public String stationName;
    public String areaCode;
    public String stationAddress;
    public String stationLatitude;
    public String stationLongitude;

    /**
     * The only declared constructor; it needs a Parcel positioned at the start of this object's
     * data.
     */
    protected StationDistanceInfo(Parcel in) {
        id = in.readString();
        stationName = in.readString();
        areaCode = in.readString();
        stationAddress = in.readString();
        stationLatitude = in.readString();
        stationLongitude = in.readString();
    }

    public static final Creator<StationDistanceInfo> CREATOR = new Creator<StationDistanceInfo>() {
        @Override
        public StationDistanceInfo createFromParcel(Parcel source) {
            return new StationDistanceInfo(source);
        }

        @Override
        public StationDistanceInfo[] newArray(int size) {
            return new StationDistanceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationName);
        dest.writeString(areaCode);
        dest.writeString(stationAddress);
        dest.writeString(stationLatitude);
        dest.writeString(stationLongitude);
    }
}
