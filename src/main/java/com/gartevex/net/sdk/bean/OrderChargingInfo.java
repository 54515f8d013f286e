/*
 * Describes a charging order (status, trade id, station, pile, gun, creation time and user) as a
 * Parcelable and Serializable data object. The Parcel layout puts the nullable createTime first,
 * behind a presence byte, and then the other fields in an order different from their declaration.
 * The constructor and writeToParcel share that order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderChargingInfo implements Parcelable, Serializable
{

    private static final long serialVersionUID = 3601139108970519196L;

    public int status;
    public String operatorId;
    public String outTradeId;
    public String stationId;
    public String stationName;
    public String pileSn;
    public int gunSn;
    public Long createTime;
    public int userId;

    /**
     * Reads createTime's presence byte and value first, then gunSn, outTradeId, pileSn, stationId,
     * stationName, status, userId and operatorId. This follows writeToParcel, not the order in
     * which the fields are declared.
     */
    protected OrderChargingInfo(Parcel in) {
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        gunSn = in.readInt();
        outTradeId = in.readString();
        pileSn = in.readString();
        stationId = in.readString();
        stationName = in.readString();
        status = in.readInt();
        userId = in.readInt();
        operatorId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null createTime is written as a single 0 byte. A non-null one is written as 1 plus the
        // long, which avoids unboxing null.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(gunSn);
        dest.writeString(outTradeId);
        dest.writeString(pileSn);
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeInt(status);
        dest.writeInt(userId);
        dest.writeString(operatorId);
    }

    public static final Creator<OrderChargingInfo> CREATOR = new OrderChargingInfoCreator();

    /**
     * Accessors exist only for these four string fields. The remaining fields are reached directly
     * as public fields.
     */
    public String getOutTradeId() {
        return outTradeId;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public String getPileSn() {
        return pileSn;
    }

    public void setPileSn(String pileSn) {
        this.pileSn = pileSn;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
