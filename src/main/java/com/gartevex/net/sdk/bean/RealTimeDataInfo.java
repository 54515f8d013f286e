/*
 * Holds one charging-gun reading and transfers it across a Parcel or through Java serialization.
 * The Parcel constructor, reached through CREATOR and RealTimeDataInfoCreator, consumes fields in
 * the same sequence writeToParcel produces them. Doubles and ints are copied directly, Strings
 * rely on Parcel's own null handling, and each boxed Long is preceded by a presence byte. There is
 * only a Parcel constructor, so instances come from unparcelling.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description 枪口实时数据
 */
public class RealTimeDataInfo implements Parcelable,Serializable {

    private static final long serialVersionUID = -9209302476897181060L;
    /**
     * The double and int fields have no null marker; an unset value travels as 0.
     */
    public double batteryHighTem;
    public double batteryLowTem;
    /**
     * The boxed Long fields may be null and use the flag-byte framing in both directions.
     */
    public Long chargeAmount;
    public Long chargeLeftTime;
    public int chargeStatus;
    public Long chargeTime;
    public Long elecAmount;
    public double electricity;
    public int gunSn;
    public int gunStatus;
    public double gunTemperature;
    public String pileSn;
    public int soc;
    public double voltage;
    public Long serviceAmount;
    public String stopCode;
    public String outTradeId;

    /**
     * The read sequence must stay identical to writeToParcel; inserting a field in only one method
     * shifts every later value.
     */
    protected RealTimeDataInfo(Parcel in) {
        batteryHighTem = in.readDouble();
        batteryLowTem = in.readDouble();
        // Byte 0 means chargeAmount was null and no long follows. Byte 1 means a long follows, for
        // example 1500 is restored as Long 1500.
        if (in.readByte() == 0) {
            chargeAmount = null;
        } else {
            chargeAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            chargeLeftTime = null;
        } else {
            chargeLeftTime = in.readLong();
        }
        chargeStatus = in.readInt();
        if (in.readByte() == 0) {
            chargeTime = null;
        } else {
            chargeTime = in.readLong();
        }
        if (in.readByte() == 0) {
            elecAmount = null;
        } else {
            elecAmount = in.readLong();
        }
        electricity = in.readDouble();
        gunSn = in.readInt();
        gunStatus = in.readInt();
        gunTemperature = in.readDouble();
        pileSn = in.readString();
        soc = in.readInt();
        voltage = in.readDouble();
        if (in.readByte() == 0) {
            serviceAmount = null;
        } else {
            serviceAmount = in.readLong();
        }
        stopCode = in.readString();
        outTradeId = in.readString();
    }

    public static final Creator<RealTimeDataInfo> CREATOR = new RealTimeDataInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the constructor reads them, with a 0 or 1 byte before each
     * Long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(batteryHighTem);
        dest.writeDouble(batteryLowTem);
        if (chargeAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeAmount);
        }
        if (chargeLeftTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeLeftTime);
        }
        dest.writeInt(chargeStatus);
        if (chargeTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeTime);
        }
        if (elecAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(elecAmount);
        }
        dest.writeDouble(electricity);
        dest.writeInt(gunSn);
        dest.writeInt(gunStatus);
        dest.writeDouble(gunTemperature);
        dest.writeString(pileSn);
        dest.writeInt(soc);
        dest.writeDouble(voltage);
        if (serviceAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceAmount);
        }
        dest.writeString(stopCode);
        dest.writeString(outTradeId);
    }
}
