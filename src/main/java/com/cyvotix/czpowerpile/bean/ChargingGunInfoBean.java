/*
 * Holds one charging gun's details as a Parcelable so they can travel between Android components.
 * A bean is filled either from the SDK's ChargingGunInfo, which turns null create and update times
 * into 0, or rebuilt from a Parcel, which keeps them null when they were written as null.
 * writeToParcel and the Parcel constructor must stay in step: each field is written and read in
 * the same order, and each nullable Long is preceded by a presence byte. pileType is not copied
 * from the SDK object, so it stays 0 until a caller such as ChargingPileInfoBean fills it in.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ChargingGunInfo;

/**
 * 充电枪信息
 */
public class ChargingGunInfoBean implements Parcelable
{
    public Long   createTime;  // 创建时间
    public String current;  // 电流
    public String currentFeeTime;
    public String electricityFee;//电费
    public String gunName;  // 枪名
    public int    gunSn;  // 枪序号
    public int    gunStatus;  // 实时状态
    public int    gunType;  // 充电枪类型
    public String gunUnique;
    public int    id;  // 充电枪id
    public int    nationalStandard;
    public String pileName;  // 桩名
    public String pileSn;  // 桩序号
    public String power;  // 最大功率
    public String serviceFee;//服务费
    public String stationId;  // 电站ID
    public String stationName;  // 电站名称
    public Long   updateTime;  // 更新时间
    public String voltageLowerLimits;  // 最低电压
    public String voltageUpperLimits;  // 最高电压
    public String operatorId;  //运营商ID
    public int    plugStatus;//桩的连接状态

    /**
     * 桩型
     */
    public int source;

    /**
     * 所属充电桩的类型
     */
    public int pileType;

    /**
     * Empty bean with all numbers 0 and all references null, for callers that set the fields
     * themselves.
     */
    public ChargingGunInfoBean()
    {
    }

    /**
     * info must not be null, since every field is read from it directly. Boxed times that are null
     * become 0L, so beans built here never carry a null createTime or updateTime.
     */
    public ChargingGunInfoBean(ChargingGunInfo info)
    {
        createTime = info.createTime == null ? 0 : info.createTime;
        current = info.current;
        currentFeeTime = info.currentFeeTime;
        electricityFee = info.electricityFee;
        gunName = info.gunName;
        gunSn = info.gunSn;
        gunStatus = info.gunStatus;
        gunType = info.gunType;
        gunUnique = info.gunUnique;
        id = info.id;
        nationalStandard = info.nationalStandard;
        pileName = info.pileName;
        pileSn = info.pileSn;
        power = info.power;
        serviceFee = info.serviceFee;
        stationId = info.stationId;
        stationName = info.stationName;
        updateTime = info.updateTime == null ? 0 : info.updateTime;
        voltageLowerLimits = info.voltageLowerLimits;
        voltageUpperLimits = info.voltageUpperLimits;
        operatorId = info.operatorId;
        plugStatus = info.plugStatus;
        source = info.source;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a
     * field on only one side shifts every later read and garbles the bean.
     */
    protected ChargingGunInfoBean(Parcel in)
    {
        // A 0 flag byte means the time was null when written and no long follows; any other value
        // means a long follows.
        if(in.readByte() == 0)
        {
            createTime = null;
        }
        else
        {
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
        if(in.readByte() == 0)
        {
            updateTime = null;
        }
        else
        {
            updateTime = in.readLong();
        }
        voltageLowerLimits = in.readString();
        voltageUpperLimits = in.readString();
        operatorId = in.readString();
        // pileType is read before plugStatus, unlike the field declarations, because the parcel
        // layout follows writeToParcel, not the class.
        pileType = in.readInt();
        plugStatus = in.readInt();
        source = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Nullable Long as flag then value: a createTime of 1000 writes byte 1 and then long 1000,
        // while null writes only byte 0.
        if(createTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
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
        if(updateTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeString(voltageLowerLimits);
        dest.writeString(voltageUpperLimits);
        dest.writeString(operatorId);
        dest.writeInt(pileType);
        dest.writeInt(plugStatus);
        dest.writeInt(source);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Android finds this by the name CREATOR when unparcelling, so it must stay public, static and
     * named so.
     */
    public static final Creator<ChargingGunInfoBean> CREATOR = new Creator<ChargingGunInfoBean>()
    {
        @Override
        public ChargingGunInfoBean createFromParcel(Parcel in)
        {
            return new ChargingGunInfoBean(in);
        }

        @Override
        public ChargingGunInfoBean[] newArray(int size)
        {
            return new ChargingGunInfoBean[size];
        }
    };
}
