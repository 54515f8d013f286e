/*
 * Holds the full record of one charging order, with its nested discount as an OrderBonusInfoBean,
 * copied from OrderDetailInfo and made Parcelable. The copy constructor replaces missing amounts
 * and times with 0 and a missing discountMoney with 100. The Parcel path keeps nulls exactly, so a
 * bean read from a Parcel can hold null boxed fields that a copied bean would not. Boxed Longs are
 * written as a presence byte plus value, primitives and Strings directly, and the nested discount
 * last through writeParcelable; the Parcel constructor mirrors that order field for field.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderDetailInfo;

public class OrderDetailInfoBean implements Parcelable {

    /**
     * Amounts and times are boxed Longs set to 0, so a bean made with the empty constructor reads
     * as zero rather than null.
     */
    public Long bonusMoney = 0L;
    public Long chargeAmount = 0L;
    public Long chargeFinishTime = 0L;
    /**
     * chargeQuantity is a primitive double, so it is written with no presence byte, unlike the
     * Long fields around it.
     */
    public double chargeQuantity;
    public Long chargeStartTime = 0L;
    public Long createTime = 0L;
    public Long finishTime = 0L;
    public int gunSn;
    public int id;
    public int invoiceStatus;
    public int orderStatus;
    public int orderType;
    public String outTradeId;
    public Long parkAmount = 0L;
    public Long parkFinishTime = 0L;
    public Long parkStartTime = 0L;
    public int paymentStatus;
    public Long paymentTime = 0L;
    public String pileSn;
    public Long realAmount = 0L;
    public Long serviceAmount = 0L;
    public int serviceStatus;
    public String stationId;
    public String stationName;
    public int stationSnapshootId;
    public String stopCode;
    public String tableName;
    public Long totalAmount = 0L;
    public Long updateTime = 0L;
    public int userBonusId;
    public String userId;
    /**
     * discountMoney defaults to 100, both here and when the source omits it, unlike the other
     * amounts, which default to 0.
     */
    public Long discountMoney=100L;
    public String vin;
    public int couponType;


    /**
     * discountInfo is null only for the empty constructor, a null source, or a Parcel that held
     * null; a copy from a non-null source always creates it.
     */
    public OrderBonusInfoBean discountInfo;


    public OrderDetailInfoBean() { }

    public OrderDetailInfoBean(OrderDetailInfo b) {
        // A null source returns early, leaving the same defaults as the empty constructor.
        if(b == null)
            return;
        // Each ternary takes the source Long or 0, and the result is boxed back into the field.
        // Example: a source bonusMoney of null gives 0L, and 250 gives 250L.
        bonusMoney = b.bonusMoney==null?0:b.bonusMoney;
        chargeAmount = b.chargeAmount==null?0:b.chargeAmount;
        chargeFinishTime = b.chargeFinishTime==null?0:b.chargeFinishTime;
        chargeQuantity = b.chargeQuantity;
        // This runs even when the source discountInfo is null, because OrderBonusInfoBean's
        // constructor then yields a bean whose type is NO_DISCOUNT.
        discountInfo = new OrderBonusInfoBean(b.discountInfo);
        chargeStartTime = b.chargeStartTime==null?0:b.chargeStartTime;
        createTime = b.createTime==null?0:b.createTime;
        finishTime = b.finishTime==null?0:b.finishTime;
        gunSn = b.gunSn;
        id = b.id;
        invoiceStatus = b.invoiceStatus;
        orderStatus = b.orderStatus;
        orderType = b.orderType;
        outTradeId = b.outTradeId;
        parkAmount = b.parkAmount==null?0:b.parkAmount;
        parkFinishTime = b.parkFinishTime==null?0:b.parkFinishTime;
        parkStartTime = b.parkStartTime==null?0:b.parkStartTime;
        paymentStatus = b.paymentStatus;
        paymentTime = b.paymentTime==null?0:b.paymentTime;
        pileSn = b.pileSn;
        realAmount = b.realAmount==null?0:b.realAmount;
        serviceAmount = b.serviceAmount==null?0:b.serviceAmount;
        serviceStatus = b.serviceStatus;
        stationId = b.stationId;
        stationName = b.stationName;
        stationSnapshootId = b.stationSnapshootId;
        stopCode = b.stopCode;
        tableName = b.tableName;
        totalAmount = b.totalAmount==null?0:b.totalAmount;
        updateTime = b.updateTime==null?0:b.updateTime;
        userBonusId = b.userBonusId;
        userId = b.userId;
        // Example: a missing discountMoney becomes 100, not 0.
        discountMoney = b.discountMoney==null?100:b.discountMoney;
        vin = b.vin;
        couponType = b.couponType;
    }

    protected OrderDetailInfoBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. For each nullable Long,
        // a presence byte of 0 means null and no long follows.
        if (in.readByte() == 0) {
            bonusMoney = null;
        } else {
            bonusMoney = in.readLong();
        }
        if (in.readByte() == 0) {
            chargeAmount = null;
        } else {
            chargeAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            chargeFinishTime = null;
        } else {
            chargeFinishTime = in.readLong();
        }
        // chargeQuantity sits between Long fields with no presence byte, matching the
        // unconditional writeDouble on the writing side.
        chargeQuantity = in.readDouble();
        if (in.readByte() == 0) {
            chargeStartTime = null;
        } else {
            chargeStartTime = in.readLong();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            finishTime = null;
        } else {
            finishTime = in.readLong();
        }
        gunSn = in.readInt();
        id = in.readInt();
        invoiceStatus = in.readInt();
        orderStatus = in.readInt();
        orderType = in.readInt();
        outTradeId = in.readString();
        if (in.readByte() == 0) {
            parkAmount = null;
        } else {
            parkAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            parkFinishTime = null;
        } else {
            parkFinishTime = in.readLong();
        }
        if (in.readByte() == 0) {
            parkStartTime = null;
        } else {
            parkStartTime = in.readLong();
        }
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
        if (in.readByte() == 0) {
            serviceAmount = null;
        } else {
            serviceAmount = in.readLong();
        }
        serviceStatus = in.readInt();
        stationId = in.readString();
        stationName = in.readString();
        stationSnapshootId = in.readInt();
        stopCode = in.readString();
        tableName = in.readString();
        if (in.readByte() == 0) {
            totalAmount = null;
        } else {
            totalAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        userBonusId = in.readInt();
        userId = in.readString();
        if (in.readByte() == 0) {
            discountMoney = null;
        } else {
            discountMoney = in.readLong();
        }
        vin = in.readString();
        couponType = in.readInt();

        // The nested bean is read last, with OrderBonusInfoBean's class loader so its CREATOR can
        // be found, and a null written by writeParcelable comes back as null.
        discountInfo = in.readParcelable(OrderBonusInfoBean.class.getClassLoader());
    }



    /**
     * Parcelable needs this static CREATOR, and createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<OrderDetailInfoBean> CREATOR = new Creator<OrderDetailInfoBean>() {
        @Override
        public OrderDetailInfoBean createFromParcel(Parcel in) {
            return new OrderDetailInfoBean(in);
        }

        @Override
        public OrderDetailInfoBean[] newArray(int size) {
            return new OrderDetailInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the layout the Parcel constructor reads: a presence byte plus long for each boxed
        // Long, and raw values for primitives and Strings, all in declaration order.
        if (bonusMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(bonusMoney);
        }
        if (chargeAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeAmount);
        }
        if (chargeFinishTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeFinishTime);
        }
        dest.writeDouble(chargeQuantity);
        if (chargeStartTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeStartTime);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (finishTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(finishTime);
        }
        dest.writeInt(gunSn);
        dest.writeInt(id);
        dest.writeInt(invoiceStatus);
        dest.writeInt(orderStatus);
        dest.writeInt(orderType);
        dest.writeString(outTradeId);
        if (parkAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parkAmount);
        }
        if (parkFinishTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parkFinishTime);
        }
        if (parkStartTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parkStartTime);
        }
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
        if (serviceAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceAmount);
        }
        dest.writeInt(serviceStatus);
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeInt(stationSnapshootId);
        dest.writeString(stopCode);
        dest.writeString(tableName);
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalAmount);
        }
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeInt(userBonusId);
        dest.writeString(userId);
        if (discountMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(discountMoney);
        }
        dest.writeString(vin);
        dest.writeInt(couponType);
        // writeParcelable records the nested bean's class name before its fields, which is why the
        // reading side supplies a class loader; flags are passed on unchanged.
        dest.writeParcelable(discountInfo, flags);
    }
}
