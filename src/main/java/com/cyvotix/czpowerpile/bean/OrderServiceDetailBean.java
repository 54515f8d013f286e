/*
 * Copies an order service history record from the network SDK into a Parcelable holder so it can
 * be passed between Android components. The SDK constructor turns each absent Long amount or time
 * into 0. The Parcel constructor and writeToParcel must handle fields in the same order. Each
 * boxed Long is preceded by a presence byte, so a null written by writeToParcel reads back as null
 * rather than 0.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderTradeServiceHistroy;

public class OrderServiceDetailBean implements Parcelable {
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
     * The five Long fields (handleAmount, handleTime, serviceAmount, serviceTime, updateTime)
     * become 0 when the source value is null. Beans built here therefore never hold null in them.
     * The int and String fields are copied unchanged. A null argument throws NullPointerException
     * on the first field read.
     */
    public OrderServiceDetailBean(OrderTradeServiceHistroy orderTradeServiceHistroy) {
        this.handleAmount = orderTradeServiceHistroy.handleAmount == null ? 0 : orderTradeServiceHistroy.handleAmount;
        this.handleContent = orderTradeServiceHistroy.handleContent;
        this.handleStatus = orderTradeServiceHistroy.handleStatus;
        this.handleTime = orderTradeServiceHistroy.handleTime == null ? 0 : orderTradeServiceHistroy.handleTime;
        this.id = orderTradeServiceHistroy.id;
        this.outTradeId = orderTradeServiceHistroy.outTradeId;
        this.serviceAmount = orderTradeServiceHistroy.serviceAmount == null ? 0 : orderTradeServiceHistroy.serviceAmount;
        this.serviceContent = orderTradeServiceHistroy.serviceContent;
        this.serviceStatus = orderTradeServiceHistroy.serviceStatus;
        this.serviceTime = orderTradeServiceHistroy.serviceTime == null ? 0 : orderTradeServiceHistroy.serviceTime;
        this.updateTime = orderTradeServiceHistroy.updateTime == null ? 0 : orderTradeServiceHistroy.updateTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one method changes order
     * without the other, every later field is read from the wrong bytes.
     */
    protected OrderServiceDetailBean(Parcel in) {
        // A flag byte of 0 means the Long was null and no value follows; any other byte means a
        // long value comes next.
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

    /**
     * Android finds this static field by name to rebuild beans from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<OrderServiceDetailBean> CREATOR = new Creator<OrderServiceDetailBean>() {
        @Override
        public OrderServiceDetailBean createFromParcel(Parcel in) {
            return new OrderServiceDetailBean(in);
        }

        @Override
        public OrderServiceDetailBean[] newArray(int size) {
            return new OrderServiceDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For each Long, writes a flag of 0 alone when it is null, or a flag of 1 followed by the
        // long. A handleAmount of 5 takes one byte plus eight bytes, while null takes one byte.
        // This is the layout the Parcel constructor expects.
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
