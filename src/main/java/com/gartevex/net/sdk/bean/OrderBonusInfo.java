/*
 * Holds discount data for an order, as an int type plus seven nullable numeric values, and moves
 * it across a Parcel or through Java serialization. Because Parcel has no null marker for boxed
 * numbers, each nullable field is written as a presence byte and then, only when present, its
 * value. The constructor reverses this in the same field order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderBonusInfo implements Parcelable, Serializable
{
    private static final long serialVersionUID = -4343995756761778403L;

    public int type;
    public Integer bonusId;
    public Integer bonusType;
    public Long discountAmount;
    public Integer elecCoupon;
    public Double elecDiscount;
    public Long fullReduce;
    public Double serviceDiscount;

    /**
     * Reads type, then a presence byte for each nullable field in declaration order. For example,
     * the bytes 0, then 1 and int 3, give bonusId = null and bonusType = 3.
     */
    protected OrderBonusInfo(Parcel in) {
        type = in.readInt();
        // Only a 0 byte means null. Any other byte value is treated as present, and the value that
        // follows is read.
        if (in.readByte() == 0) {
            bonusId = null;
        } else {
            bonusId = in.readInt();
        }
        if (in.readByte() == 0) {
            bonusType = null;
        } else {
            bonusType = in.readInt();
        }
        if (in.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            elecCoupon = null;
        } else {
            elecCoupon = in.readInt();
        }
        if (in.readByte() == 0) {
            elecDiscount = null;
        } else {
            elecDiscount = in.readDouble();
        }
        if (in.readByte() == 0) {
            fullReduce = null;
        } else {
            fullReduce = in.readLong();
        }
        if (in.readByte() == 0) {
            serviceDiscount = null;
        } else {
            serviceDiscount = in.readDouble();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null checks come before writeInt, writeLong and writeDouble because those calls
        // unbox the wrapper, which would throw on null. An absent field costs one byte, and a
        // present one costs one byte plus its value.
        dest.writeInt(type);
        if (bonusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonusId);
        }
        if (bonusType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonusType);
        }
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(discountAmount);
        }
        if (elecCoupon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(elecCoupon);
        }
        if (elecDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(elecDiscount);
        }
        if (fullReduce == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fullReduce);
        }
        if (serviceDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(serviceDiscount);
        }
    }

    public static final Creator<OrderBonusInfo> CREATOR = new OrderBonusInfoCreator();


}
