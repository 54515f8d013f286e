/*
 * Holds one price period: start and end times plus two price strings, built from an SDK fee config
 * entry or restored from a Parcel. Values stay strings exactly as received, with no parsing or
 * checking.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ChargingStationFeeListInfo;

public class FeeConfigInfoBean implements Parcelable {

    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 电费价格
     */
    public String elecPrice;
    /**
     * 服务费价格
     */
    public String sevicePrice;

    /** 开始时间 */
    public String startTime;

    public FeeConfigInfoBean() {
    }

    /**
     * info must not be null, since its fields are read with no check; the four values are copied
     * straight across.
     */
    public FeeConfigInfoBean(ChargingStationFeeListInfo.FeeConfigInfo info) {
        elecPrice = info.elecPrice;
        sevicePrice = info.sevicePrice;
        startTime = info.startTime;
        endTime = info.endTime;
    }

    /**
     * Order here is elecPrice, sevicePrice, startTime, endTime, not the declaration order; it must
     * match writeToParcel, not the field list.
     */
    protected FeeConfigInfoBean(Parcel in) {
        elecPrice = in.readString();
        sevicePrice = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elecPrice);
        dest.writeString(sevicePrice);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public static final Creator<FeeConfigInfoBean> CREATOR = new Creator<FeeConfigInfoBean>() {
        @Override
        public FeeConfigInfoBean createFromParcel(Parcel in) {
            return new FeeConfigInfoBean(in);
        }

        @Override
        public FeeConfigInfoBean[] newArray(int size) {
            return new FeeConfigInfoBean[size];
        }
    };

    /**
     * Accessors cover three of the four fields; endTime is reached only through the public field.
     */
    public String getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    public String getSevicePrice() {
        return sevicePrice;
    }

    public void setSevicePrice(String sevicePrice) {
        this.sevicePrice = sevicePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
