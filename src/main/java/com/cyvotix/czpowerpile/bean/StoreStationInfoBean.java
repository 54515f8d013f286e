/*
 * Copies a store station's id, address and name from an SDK object and parcels the three strings
 * in that order.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.StoreStationInfo;

public class StoreStationInfoBean implements Parcelable{

    public String stationId;//充电站的编号
    public String stationAddress;//充电站地址
    public String stationName;//充电站名字

    /**
     * The source is not null-checked, so a null argument throws NullPointerException on the first
     * field read.
     */
    public StoreStationInfoBean(StoreStationInfo storeStationInfo) {
        this.stationId = storeStationInfo.stationId;
        this.stationAddress = storeStationInfo.stationAddress;
        this.stationName = storeStationInfo.stationName;
    }

    public StoreStationInfoBean() {
    }

    /**
     * Reads stationId, stationAddress, then stationName, the same order writeToParcel writes them.
     */
    protected StoreStationInfoBean(Parcel in) {
        stationId = in.readString();
        stationAddress = in.readString();
        stationName = in.readString();
    }

    public static final Creator<StoreStationInfoBean> CREATOR = new Creator<StoreStationInfoBean>() {
        @Override
        public StoreStationInfoBean createFromParcel(Parcel in) {
            return new StoreStationInfoBean(in);
        }

        @Override
        public StoreStationInfoBean[] newArray(int size) {
            return new StoreStationInfoBean[size];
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
}
