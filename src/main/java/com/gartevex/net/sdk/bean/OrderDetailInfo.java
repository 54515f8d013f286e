/*
 * Holds an order's detail fields and moves them across an Android Parcel, and can also go through
 * Java serialization because the class is Serializable. writeToParcel emits every field in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR and OrderDetailInfoCreator,
 * reads them back in exactly that sequence. The two methods share no state, but they must agree
 * field for field. Boxed Long fields carry a presence byte so that null survives the round trip,
 * while int, double and String fields are copied directly. The nested discountInfo object is
 * written and read by its own Parcelable code.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description 订单详情数据
 */
public class OrderDetailInfo implements Parcelable, Serializable {
    /**
     * Fixes the Java serialization version of this class, so streams written through Serializable
     * stay readable while it is unchanged; it has no effect on the Parcel layout.
     */
    private static final long serialVersionUID = 3057808189192227945L;
    /**
     * The boxed Long fields may be null, and each one crosses a Parcel as a flag byte followed by
     * the value only when present; the int and double fields have no null state and default to 0.
     */
    public Long bonusMoney;
    public Long chargeAmount;
    public Long chargeFinishTime;
    public double chargeQuantity;
    public Long chargeStartTime;
    public Long createTime;
    public Long discountMoney;
    public Long finishTime;
    public int gunSn;
    public int id;
    public int invoiceStatus;
    public int orderStatus;
    public int orderType;
    public String outTradeId;
    public Long parkAmount;
    public Long parkFinishTime;
    public Long parkStartTime;
    public int paymentStatus;
    public Long paymentTime;
    public String pileSn;
    public Long realAmount;
    public Long serviceAmount;
    public int serviceStatus;
    public String stationId;
    public String stationName;
    public int stationSnapshootId;
    public String stopCode;
    public String tableName;
    public Long totalAmount;
    public Long updateTime;
    public int userBonusId;
    public String userId;
    public String vin;
    public int couponType;
    /**
     * Nested object that may be null; it is parcelled last through writeParcelable and restored
     * with readParcelable.
     */
    public OrderBonusInfo discountInfo;

    /**
     * Leaves every Long, String and nested field null and every number 0, for instances that are
     * filled in directly rather than unparcelled.
     */
    public OrderDetailInfo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. Moving, adding or dropping a
     * single read shifts every later read onto the wrong bytes, and the fields end up silently
     * garbled rather than raising an error.
     */
    protected OrderDetailInfo(Parcel in) {
        // Presence flag: a null bonusMoney was written as the single byte 0, so no long follows
        // and the field is set to null. A value of 500 was written as byte 1 and then the long
        // 500. Any nonzero byte counts as present.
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
        // Read directly with no flag, so this value can never be null and a missing quantity
        // arrives as 0.0.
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
            discountMoney = null;
        } else {
            discountMoney = in.readLong();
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
        vin = in.readString();
        couponType = in.readInt();
        // Passes OrderBonusInfo's class loader so that the nested object's class can be resolved
        // when it is recreated.
        discountInfo = in.readParcelable(OrderBonusInfo.class.getClassLoader());
    }

    /**
     * Android locates this public static field named CREATOR to rebuild instances; it delegates to
     * OrderDetailInfoCreator.
     */
    public static final Creator<OrderDetailInfo> CREATOR = new OrderDetailInfoCreator();

    @Override
    public int describeContents() {
        // 0 means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value writes only the byte 0 and no long, which is why the reader must check the
        // flag before reading a long.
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
        if (discountMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(discountMoney);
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
        dest.writeString(vin);
        dest.writeInt(couponType);
        // Forwards the caller's flags so that the nested object is written under the same
        // conditions as this one.
        dest.writeParcelable(discountInfo, flags);
    }
}
