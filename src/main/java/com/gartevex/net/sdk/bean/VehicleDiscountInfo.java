/*
 * Describes one vehicle discount activity: id, title, status, stations, vehicle identifiers, two
 * optional discount rates, a time window and a station-type limit. It is passed as a Parcel or
 * through Java serialization. The two rates are boxed Doubles, so an absent rate stays distinct
 * from a rate of zero. writeToParcel and the Parcel constructor mark that absence with a presence
 * byte and must keep the same field order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleDiscountInfo implements Parcelable, Serializable {

    /**
     * id : 2333
     * title : 活动2333
     * status : 0
     * availableStation : 2333,2333,333
     * carFrame : 机框号
     * elecDiscount : 电费折扣率
     * serviceDiscount : 服务费折扣率
     * startTime : 开始时间
     * endTime : 结束时间
     * limitStationType : 提供优惠的站点类型 0 类似原来的活动，但不包括原来的周卡 1 所有站点 2 自充站 3充吧站 4聚享国电
     * licensePlate : string
     * <p>
     * 如果电费,服务费折扣都没有则说明没有折扣这一项,如果都为0则同1
     */


    private static final long serialVersionUID = -2454080952665219300L;
    public int id;
    public String title;
    /**
     *  0-有效
     * 1-即将到期
     * 2-已结束
     * 3-活动已过期
     * 4-已终止
     */
    public int status;
    /**
     * A single string; the sample in the class comment shows ids joined by commas, and nothing
     * here splits it.
     */
    public String availableStation;
    public String carFrame;
    /**
     * Null means the rate is absent; the boxed type keeps null apart from 0.0.
     */
    public Double elecDiscount;
    public Double serviceDiscount;
    /**
     * Both ends of the window are longs, parcelled with writeLong.
     */
    public long startTime;
    public long endTime;
    public int limitStationType;
    public String licensePlate;

    public VehicleDiscountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.status);
        dest.writeString(this.availableStation);
        dest.writeString(this.carFrame);
        // writeDouble takes a primitive, so passing null would throw on unboxing. A byte 0
        // therefore stands for null, or a byte 1 is followed by the value: 0.8 is written as 1
        // then 0.8, and null is written as 0 alone.
        if (this.elecDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.elecDiscount);
        }
        if (this.serviceDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.serviceDiscount);
        }
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.limitStationType);
        dest.writeString(this.licensePlate);
    }

    protected VehicleDiscountInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.status = in.readInt();
        this.availableStation = in.readString();
        this.carFrame = in.readString();
        // Reads the marker first: 0 leaves the field null and reads no double, while any other
        // value reads the double that follows. The second rate's marker comes right after.
        if (in.readByte() == 0) {
            this.elecDiscount = null;
        } else {
            this.elecDiscount = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.serviceDiscount = null;
        } else {
            this.serviceDiscount = in.readDouble();
        }
        // Fixed fields resume only after both optional rates, so their position depends on which
        // rates were present.
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.limitStationType = in.readInt();
        this.licensePlate = in.readString();
    }

    public static final Parcelable.Creator<VehicleDiscountInfo> CREATOR = new Parcelable.Creator<VehicleDiscountInfo>() {
        @Override
        public VehicleDiscountInfo createFromParcel(Parcel source) {
            return new VehicleDiscountInfo(source);
        }

        @Override
        public VehicleDiscountInfo[] newArray(int size) {
            return new VehicleDiscountInfo[size];
        }
    };
}
