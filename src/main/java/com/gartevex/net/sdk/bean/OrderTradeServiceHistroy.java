/*
 * Stores one service-history entry tied to an order by outTradeId, and moves it across a Parcel or
 * through Java serialization. The Parcel constructor, reached through CREATOR and
 * OrderTradeServiceHistroyCreator, reads fields in the same order writeToParcel writes them. Each
 * nullable Long is framed by a presence byte, while Strings and ints are copied directly. There is
 * only a Parcel constructor, so instances come from unparcelling.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderTradeServiceHistroy implements Parcelable,Serializable {
    private static final long serialVersionUID = -285606051852919581L;
    public Long handleAmount;
    public String handleContent;
    public int handleStatus;
    public Long handleTime;
    public int id;
    public String outTradeId;
    public Long serviceAmount;
    public String serviceContent;
    public int serviceStatus;
    public Long serviceTime;
    public Long updateTime;

    /**
     * The read order must match writeToParcel exactly, or every field after the first mismatch
     * receives the wrong bytes.
     */
    protected OrderTradeServiceHistroy(Parcel in) {
        // Flag 0 means handleAmount was null and no long follows; flag 1 is followed by the long
        // itself, so a value of 200 takes a byte plus eight bytes.
        if (in.readByte() == 0) {
            handleAmount = null;
        } else {
            handleAmount = in.readLong();
        }
        handleContent = in.readString();
        handleStatus = in.readInt();
        if (in.readByte() == 0) {
            handleTime = null;
        } else {
            handleTime = in.readLong();
        }
        id = in.readInt();
        outTradeId = in.readString();
        if (in.readByte() == 0) {
            serviceAmount = null;
        } else {
            serviceAmount = in.readLong();
        }
        serviceContent = in.readString();
        serviceStatus = in.readInt();
        if (in.readByte() == 0) {
            serviceTime = null;
        } else {
            serviceTime = in.readLong();
        }
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
    }

    public static final Creator<OrderTradeServiceHistroy> CREATOR = new OrderTradeServiceHistroyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor field for field, writing a null-presence byte before each Long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (handleAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(handleAmount);
        }
        dest.writeString(handleContent);
        dest.writeInt(handleStatus);
        if (handleTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(handleTime);
        }
        dest.writeInt(id);
        dest.writeString(outTradeId);
        if (serviceAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceAmount);
        }
        dest.writeString(serviceContent);
        dest.writeInt(serviceStatus);
        if (serviceTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceTime);
        }
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
    }
}
