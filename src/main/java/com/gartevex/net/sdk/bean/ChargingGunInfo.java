/*
 * Holds the details of one charging gun and moves them between Android components as a Parcel or
 * through Java serialization. writeToParcel and the Parcel constructor form a pair that must list
 * the same 23 fields in the same order. CREATOR uses that constructor to rebuild instances. The
 * two timestamps are boxed Longs so that they can be absent, and each is sent with a one-byte
 * presence marker ahead of its value.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description: 充电枪详情
 */
public class ChargingGunInfo  implements Parcelable, Serializable {

    private static final long serialVersionUID = 5421227280754825125L;

    /**
     * Boxed so the value can be null. The int fields below cannot be null and stay 0 when unset.
     */
    public Long createTime;
    public String current;
    public String currentFeeTime;
    public String electricityFee;
    public String gunName;
    public int gunSn;
    public int gunStatus;
    public int gunType;
    public String gunUnique;
    public int id;
    public int nationalStandard;
    public String pileName;
    public String pileSn;
    public String power;
    public String serviceFee;
    public String stationId;
    public String stationName;
    public Long updateTime;
    public String voltageLowerLimits;
    public String voltageUpperLimits;
    public String operatorId;
    public int plugStatus;
    public int source;

    protected ChargingGunInfo(Parcel in) {
        // A marker byte of 0 means no value was written, so no long is read. Any other byte means
        // a long follows.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        current = in.readString();
        currentFeeTime = in.readString();
        electricityFee = in.readString();
        gunName = in.readString();
        gunSn = in.readInt();
        gunStatus = in.readInt();
        gunType = in.readInt();
        gunUnique = in.readString();
        id = in.readInt();
        nationalStandard = in.readInt();
        pileName = in.readString();
        pileSn = in.readString();
        power = in.readString();
        serviceFee = in.readString();
        stationId = in.readString();
        stationName = in.readString();
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        voltageLowerLimits = in.readString();
        voltageUpperLimits = in.readString();
        operatorId = in.readString();
        plugStatus = in.readInt();
        source = in.readInt();
    }

    public static final Creator<ChargingGunInfo> CREATOR = new Creator<ChargingGunInfo>() {
        @Override
        public ChargingGunInfo createFromParcel(Parcel in) {
            return new ChargingGunInfo(in);
        }

        @Override
        public ChargingGunInfo[] newArray(int size) {
            return new ChargingGunInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for a null timestamp, or 1 followed by the long; for example, createTime
        // 5 becomes byte 1, then long 5. Without this branch, unboxing null for writeLong would
        // throw a NullPointerException.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeString(current);
        dest.writeString(currentFeeTime);
        dest.writeString(electricityFee);
        dest.writeString(gunName);
        dest.writeInt(gunSn);
        dest.writeInt(gunStatus);
        dest.writeInt(gunType);
        dest.writeString(gunUnique);
        dest.writeInt(id);
        dest.writeInt(nationalStandard);
        dest.writeString(pileName);
        dest.writeString(pileSn);
        dest.writeString(power);
        dest.writeString(serviceFee);
        dest.writeString(stationId);
        dest.writeString(stationName);
        // Uses the same marker scheme as createTime. It sits between stationName and
        // voltageLowerLimits, and the constructor must read it at that same position.
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeString(voltageLowerLimits);
        dest.writeString(voltageUpperLimits);
        dest.writeString(operatorId);
        dest.writeInt(plugStatus);
        dest.writeInt(source);
    }
}
