/*
 * Holds one entry of a month's order list, copied from OrderMonthInfo and made Parcelable for
 * passing between Android components. The copy renames pileSn to pileNum and gunSn to gunNum. It
 * leaves chargeAmount, operatorId and realtime unset, so they stay null or 0 unless a caller
 * assigns them. The Parcel layout does not follow declaration order, so the Parcel constructor and
 * writeToParcel must change together.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderMonthInfo;

public class OrderMonthInfoBean implements Parcelable {

    /**
     * 0x80000000 is Integer.MIN_VALUE, -2147483648, and it is the starting value of invoiceStatus
     * and serviceStatus.
     */
    public static final int CHARGING_STATUS = 0x80000000;

    public String pileNum;
    public int gunNum;
    public String outTradeId;
    public String stationId;
    public String stationName;
    public String userId;
    public Long createTime;
    public int invoiceStatus = CHARGING_STATUS;
    public int paymentStatus;
    public int serviceStatus = CHARGING_STATUS;
    public Long realAmount;
    public String chargeAmount;
    public Long paymentTime;
    public String operatorId;
    public int realtime;

    public OrderMonthInfoBean() {
    }

    public OrderMonthInfoBean(OrderMonthInfo b) {
        // With a null source the bean keeps its defaults: null Strings and Longs, and
        // CHARGING_STATUS in both status fields.
        if (b == null) {
            return;
        }
        pileNum = b.pileSn;
        gunNum = b.gunSn;
        outTradeId = b.outTradeId;
        stationId = b.stationId;
        stationName = b.stationName;
        userId= b.userId+"";
        // Missing createTime, realAmount and paymentTime become 0 here, while a null in these
        // fields survives a Parcel round trip through its presence byte.
        createTime = b.createTime == null ? 0 : b.createTime;
        invoiceStatus = b.invoiceStatus;
        paymentStatus = b.paymentStatus;
        serviceStatus = b.serviceStatus;
        realAmount = b.realAmount == null ? 0 : b.realAmount;
        paymentTime = b.paymentTime == null ? 0 : b.paymentTime;
    }


    protected OrderMonthInfoBean(Parcel in) {
        pileNum = in.readString();
        gunNum = in.readInt();
        outTradeId = in.readString();
        stationId = in.readString();
        stationName = in.readString();
        userId = in.readString();
        // chargeAmount is read right after userId, and realtime right after serviceStatus,
        // mirroring writeToParcel; moving one side alone misaligns every later read.
        chargeAmount = in.readString();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        invoiceStatus = in.readInt();
        paymentStatus = in.readInt();
        serviceStatus = in.readInt();
        realtime = in.readInt();
        if (in.readByte() == 0) {
            paymentTime = null;
        } else {
            paymentTime = in.readLong();
        }
        if (in.readByte() == 0) {
            realAmount = null;
        } else {
            realAmount = in.readLong();
        }
        operatorId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pileNum);
        dest.writeInt(gunNum);
        dest.writeString(outTradeId);
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeString(userId);
        dest.writeString(chargeAmount);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(invoiceStatus);
        dest.writeInt(paymentStatus);
        dest.writeInt(serviceStatus);
        dest.writeInt(realtime);
        if (paymentTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(paymentTime);
        }
        if (realAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(realAmount);
        }
        dest.writeString(operatorId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderMonthInfoBean> CREATOR = new Creator<OrderMonthInfoBean>() {
        @Override
        public OrderMonthInfoBean createFromParcel(Parcel in) {
            return new OrderMonthInfoBean(in);
        }

        @Override
        public OrderMonthInfoBean[] newArray(int size) {
            return new OrderMonthInfoBean[size];
        }
    };

}
