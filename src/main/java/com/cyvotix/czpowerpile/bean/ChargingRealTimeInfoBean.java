/*
 * Holds one snapshot of live charging data as a Parcelable, built from the SDK's RealTimeDataInfo
 * or rebuilt from a Parcel. Six money, time and percent fields are boxed Longs that start at 0L;
 * the SDK constructor keeps them non-null, while the Parcel path can restore null. Some values are
 * renamed or derived on the way in: gunNum and pileNum take the SDK's gunSn and pileSn, and
 * chargePercent is taken from soc. operatorId and hasLock are not set from the SDK object and keep
 * their defaults unless a caller assigns them.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.RealTimeDataInfo;

/**
 * 实时充电信息
 */
public class ChargingRealTimeInfoBean implements Parcelable
{
    public double batteryHighTem;
    public double batteryLowTem;
    /**
     * Boxed Longs start at 0L, so a bean from the no-argument constructor or from a null SDK
     * object reads as zero, not null.
     */
    public Long   chargeAmount = 0L;  // 充电金额
    public Long    chargeLeftTime = 0L;  // 剩余充电时间
    public int    chargeStatus;
    public Long    chargeTime = 0L;  // 充电时间
    public double electricity;  // 电量
    public int    gunNum;  // 充电枪编号
    public String pileNum;  // 充电桩编号
    public int    gunStatus;//枪实时状态
    public double gunTemperature;//枪温度
    public int    soc;//soc
    public double voltage;//电压
    public String outTradeId;  // 订单号
    public String operatorId;  // 运营商ID
    public Long   serviceAmount = 0L;  // 服务费
    public Long   elecAmount = 0L;  // 电费
    public String stopCode;  // 停止原因
    public Long   chargePercent = 0L;  // 充电百分比
    /**
     * The SDK constructor never sets it; only the parcel path or a caller changes it from 0.
     */
    public int    hasLock = 0;  // 枪是否锁定

    public ChargingRealTimeInfoBean()
    {
    }

    /**
     * Field initializers run before this body, and then each flag byte of 0 replaces the default
     * 0L with null, so a bean from a parcel can hold null where a fresh one holds 0L.
     */
    protected ChargingRealTimeInfoBean(Parcel in)
    {
        batteryHighTem = in.readDouble();
        batteryLowTem = in.readDouble();
        // Flag byte 0 means null was written and no long follows; otherwise the long is read.
        if(in.readByte() == 0)
        {
            chargeAmount = null;
        }
        else
        {
            chargeAmount = in.readLong();
        }
        if(in.readByte() == 0)
        {
            chargeLeftTime = null;
        }
        else
        {
            chargeLeftTime = in.readLong();
        }
        chargeStatus = in.readInt();
        if(in.readByte() == 0)
        {
            chargeTime = null;
        }
        else
        {
            chargeTime = in.readLong();
        }
        electricity = in.readDouble();
        gunNum = in.readInt();
        pileNum = in.readString();
        gunStatus = in.readInt();
        gunTemperature = in.readDouble();
        soc = in.readInt();
        voltage = in.readDouble();
        outTradeId = in.readString();
        operatorId = in.readString();
        if(in.readByte() == 0)
        {
            serviceAmount = null;
        }
        else
        {
            serviceAmount = in.readLong();
        }
        if(in.readByte() == 0)
        {
            elecAmount = null;
        }
        else
        {
            elecAmount = in.readLong();
        }
        stopCode = in.readString();
        if(in.readByte() == 0)
        {
            chargePercent = null;
        }
        else
        {
            chargePercent = in.readLong();
        }
        hasLock = in.readInt();
    }

    public ChargingRealTimeInfoBean(RealTimeDataInfo info)
    {
        // A null info returns early and leaves the initialized defaults: 0L for the boxed Longs, 0
        // or 0.0 for primitives, and null for strings.
        if(info == null)
        {
            return;
        }

        batteryHighTem = info.batteryHighTem;
        batteryLowTem = info.batteryLowTem;
        // Null amounts and times become 0L. For example, a null chargeAmount with a chargeTime of
        // 120 gives chargeAmount 0 and chargeTime 120.
        chargeAmount = info.chargeAmount == null ? 0 : info.chargeAmount;
        chargeLeftTime = info.chargeLeftTime == null ? 0 : info.chargeLeftTime;
        chargeStatus = info.chargeStatus;
        chargeTime = info.chargeTime == null ? 0 : info.chargeTime;
        electricity = info.electricity;
        // The SDK's gun and pile serial fields are stored under the names gunNum and pileNum.
        gunNum = info.gunSn;
        pileNum = info.pileSn;
        gunStatus = info.gunStatus;
        gunTemperature = info.gunTemperature;
        soc = info.soc;
        voltage = info.voltage;
        outTradeId = info.outTradeId;
        serviceAmount = info.serviceAmount == null ? 0 : info.serviceAmount;
        elecAmount = info.elecAmount == null ? 0 : info.elecAmount;
        stopCode = info.stopCode;
        // chargePercent mirrors soc rather than a separate SDK value: a soc of 80 gives a
        // chargePercent of 80L.
        chargePercent = (long) info.soc;
    }

    /**
     * The order must match the Parcel constructor field for field. Each boxed Long gets a presence
     * byte, so a chargeAmount of 500 writes byte 1 and then long 500.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(batteryHighTem);
        dest.writeDouble(batteryLowTem);
        if(chargeAmount == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeAmount);
        }
        if(chargeLeftTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeLeftTime);
        }
        dest.writeInt(chargeStatus);
        if(chargeTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(chargeTime);
        }
        dest.writeDouble(electricity);
        dest.writeInt(gunNum);
        dest.writeString(pileNum);
        dest.writeInt(gunStatus);
        dest.writeDouble(gunTemperature);
        dest.writeInt(soc);
        dest.writeDouble(voltage);
        dest.writeString(outTradeId);
        dest.writeString(operatorId);
        if(serviceAmount == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceAmount);
        }
        if(elecAmount == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(elecAmount);
        }
        dest.writeString(stopCode);
        if(chargePercent == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(chargePercent);
        }
        dest.writeInt(hasLock);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ChargingRealTimeInfoBean> CREATOR = new Creator<ChargingRealTimeInfoBean>()
    {
        @Override
        public ChargingRealTimeInfoBean createFromParcel(Parcel in)
        {
            return new ChargingRealTimeInfoBean(in);
        }

        @Override
        public ChargingRealTimeInfoBean[] newArray(int size)
        {
            return new ChargingRealTimeInfoBean[size];
        }
    };
}
