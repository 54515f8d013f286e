/*
 * Holds the summary of an order that is still charging, copied from OrderChargingInfo and made
 * Parcelable so it can be passed between Android components. All fields are primitives or Strings,
 * so the Parcel layout is a fixed sequence with no presence bytes, and reads must follow the write
 * order exactly.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderChargingInfo;

public class OrderChargingInfoBean implements Parcelable {

    public long createTime;
    public int gunSn;
    public String outTradeId;
    public String pileSn;
    public String stationId;
    public String stationName;
    public String userId;
    public int status;
    public String operatorId;

    public OrderChargingInfoBean(OrderChargingInfo b) {
        // A null createTime becomes 0 because the field is a primitive long.
        createTime = b.createTime==null?0:b.createTime;
        gunSn = b.gunSn;
        outTradeId = b.outTradeId;
        pileSn = b.pileSn;
        stationId = b.stationId;
        stationName = b.stationName;
        // Concatenating with an empty string turns userId into its text form for the String field.
        userId = b.userId+"";
        status = b.status;
        operatorId = b.operatorId;
    }

    protected OrderChargingInfoBean(Parcel in) {
        createTime = in.readLong();
        gunSn = in.readInt();
        outTradeId = in.readString();
        pileSn = in.readString();
        stationId = in.readString();
        stationName = in.readString();
        userId = in.readString();
        status = in.readInt();
        operatorId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also carries null, so they need no extra flag
        // byte.
        dest.writeLong(createTime);
        dest.writeInt(gunSn);
        dest.writeString(outTradeId);
        dest.writeString(pileSn);
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeString(userId);
        dest.writeInt(status);
        dest.writeString(operatorId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderChargingInfoBean> CREATOR = new Creator<OrderChargingInfoBean>() {
        @Override
        public OrderChargingInfoBean createFromParcel(Parcel in) {
            return new OrderChargingInfoBean(in);
        }

        @Override
        public OrderChargingInfoBean[] newArray(int size) {
            return new OrderChargingInfoBean[size];
        }
    };
}
