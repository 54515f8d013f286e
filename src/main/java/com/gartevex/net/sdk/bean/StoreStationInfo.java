/*
 * Represents one station the user has saved, with its id, address and name, and passes it as a
 * Parcel or through Java serialization. writeToParcel and the Parcel constructor share the order
 * id, address, name. toString formats the same three fields, quoting the two text fields but not
 * the id.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    StoreStationInfo
 * - @Description:
 * - <p>
 * 用户收藏站点对象
 */
public class StoreStationInfo implements Parcelable, Serializable {


    private static final long serialVersionUID = -7614640246026525165L;
    public String stationId;
    public String stationAddress;
    public String stationName;


    public StoreStationInfo() {
    }

    protected StoreStationInfo(Parcel in) {
        stationId = in.readString();
        stationAddress = in.readString();
        stationName = in.readString();
    }

    public static final Creator<StoreStationInfo> CREATOR = new Creator<StoreStationInfo>() {
        @Override
        public StoreStationInfo createFromParcel(Parcel source) {
            return new StoreStationInfo(source);
        }

        @Override
        public StoreStationInfo[] newArray(int size) {
            return new StoreStationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationId);
        dest.writeString(stationAddress);
        dest.writeString(stationName);
    }

    /**
     * Example: id "12", address "A", name "B" give StoreStationInfo{stationId=12,
     * stationAddress='A', stationName='B'}; a null field prints as null.
     */
    @Override
    public String toString() {
        return "StoreStationInfo{" +
                "stationId=" + stationId +
                ", stationAddress='" + stationAddress + '\'' +
                ", stationName='" + stationName + '\'' +
                '}';
    }
}
