/*
 * Carries a monthly-card order record across a Parcel or through Java serialization. writeToParcel
 * and the Parcel constructor, reached through CREATOR and OrderMonthInfoCreator, must handle
 * fields in the same order. Nullable Long fields use a presence byte, and the other fields are
 * copied directly. toString builds a readable one-line dump of every field.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description 月卡订单实体
 */
public class OrderMonthInfo implements Parcelable,Serializable {
    private static final long serialVersionUID = 6846354130939376965L;
    public Long createTime;
    public int gunSn;
    public int invoiceStatus;
    public int serviceStatus;
    public String outTradeId;
    public int paymentStatus;
    public Long paymentTime;
    public String pileSn;
    public Long realAmount;
    public String stationId;
    public String stationName;
    public int userId;

    /**
     * This is the only constructor, so instances come from a Parcel through CREATOR. Fields are
     * read in the exact order writeToParcel writes them.
     */
    protected OrderMonthInfo(Parcel in) {
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        gunSn = in.readInt();
        invoiceStatus = in.readInt();
        serviceStatus = in.readInt();
        outTradeId = in.readString();
        paymentStatus = in.readInt();
        if (in.readByte() == 0) {
            paymentTime = null;
        } else {
            paymentTime = in.readLong();
        }
        pileSn = in.readString();
        if (in.readByte() == 0) {
            realAmount = null;
        } else {
            realAmount = in.readLong();
        }
        stationId = in.readString();
        stationName = in.readString();
        // userId is an int here, so it is copied without a flag and cannot be null.
        userId = in.readInt();
    }

    public static final Creator<OrderMonthInfo> CREATOR = new OrderMonthInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null createTime writes only the byte 0. A set value writes byte 1 and then the long,
        // which matches the flag check in the constructor.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(gunSn);
        dest.writeInt(invoiceStatus);
        dest.writeInt(serviceStatus);
        dest.writeString(outTradeId);
        dest.writeInt(paymentStatus);
        if (paymentTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(paymentTime);
        }
        dest.writeString(pileSn);
        if (realAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(realAmount);
        }
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeInt(userId);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; a null string shows as 'null', and a null
        // Long shows as null without quotes.
        return "OrderMonthInfo{" +
                "createTime=" + createTime +
                ", gunSn=" + gunSn +
                ", invoiceStatus=" + invoiceStatus +
                ", serviceStatus=" + serviceStatus +
                ", outTradeId='" + outTradeId + '\'' +
                ", paymentStatus=" + paymentStatus +
                ", paymentTime=" + paymentTime +
                ", pileSn='" + pileSn + '\'' +
                ", realAmount=" + realAmount +
                ", stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", userId=" + userId +
                '}';
    }
}
