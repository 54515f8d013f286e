/*
 * Holds a station id and its list of fee configurations; each entry carries an electricity price,
 * a service price, and start and end times, all as strings. It moves them between Android
 * components as a Parcel or through Java serialization. The outer writeToParcel writes the id and
 * then the list, handing each entry to FeeConfigInfo.writeToParcel. The outer Parcel constructor
 * reads the id and rebuilds the list through FeeConfigInfo.CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 电费列表及服务费列表
 */
public class ChargingStationFeeListInfo  implements Parcelable, Serializable {

    private static final long serialVersionUID = -1745774504073457493L;
    public String stationId;
    /**
     * May be null; the Parcel round trip then returns null rather than an empty list.
     */
    public List<FeeConfigInfo> feeConfigList;

    protected ChargingStationFeeListInfo(Parcel in) {
        stationId = in.readString();
        // Must come after the string read to match the write order. It rebuilds each entry with
        // FeeConfigInfo.CREATOR.
        feeConfigList = in.createTypedArrayList(FeeConfigInfo.CREATOR);
    }

    public static final Creator<ChargingStationFeeListInfo> CREATOR = new Creator<ChargingStationFeeListInfo>() {
        @Override
        public ChargingStationFeeListInfo createFromParcel(Parcel in) {
            return new ChargingStationFeeListInfo(in);
        }

        @Override
        public ChargingStationFeeListInfo[] newArray(int size) {
            return new ChargingStationFeeListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationId);
        // Writes the entry count, then each entry through its own writeToParcel.
        dest.writeTypedList(feeConfigList);
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public List<FeeConfigInfo> getFeeConfigList() {
        // Returns the stored list itself, so edits made through it change this object.
        return feeConfigList;
    }

    public void setFeeConfigList(List<FeeConfigInfo> feeConfigList) {
        this.feeConfigList = feeConfigList;
    }

    /**
     * A single pricing entry. As a static nested class, it can be created and parceled without an
     * outer instance, and being Serializable itself lets the outer list serialize.
     */
    public static class FeeConfigInfo implements Parcelable, Serializable {

        private static final long serialVersionUID = -2817223746452478401L;
        public String elecPrice;
        public String sevicePrice;
        public String startTime;
        public String endTime;

        /**
         * Reads the four strings in the order writeToParcel writes them: elecPrice, sevicePrice,
         * startTime, endTime.
         */
        protected FeeConfigInfo(Parcel in) {
            elecPrice = in.readString();
            sevicePrice = in.readString();
            startTime = in.readString();
            endTime = in.readString();
        }

        public static final Creator<FeeConfigInfo> CREATOR = new Creator<FeeConfigInfo>() {
            @Override
            public FeeConfigInfo createFromParcel(Parcel in) {
                return new FeeConfigInfo(in);
            }

            @Override
            public FeeConfigInfo[] newArray(int size) {
                return new FeeConfigInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings survive the round trip as null.
            dest.writeString(elecPrice);
            dest.writeString(sevicePrice);
            dest.writeString(startTime);
            dest.writeString(endTime);
        }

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
}
