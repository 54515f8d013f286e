/*
 * Holds one charging station's details as a Parcelable, built from the SDK's ChargingStationInfo
 * or rebuilt from a Parcel. The SDK constructor copies the fields, turns null times into 0, and
 * converts the raw latitude and longitude text into Baidu coordinates through CoordinateUtil,
 * keeping both the raw strings and the converted doubles. writeToParcel stores both forms, so the
 * Parcel constructor restores the converted values without converting again. The two methods share
 * one field order that differs from the declaration order, with nullable Longs and booleans
 * encoded as bytes.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.cyvotix.czpowerpile.util.CoordinateUtil;

/**
 * 充电站信息
 */
public class ChargingStationInfoBean implements Parcelable
{
    public String  address;
    public String  areaCode;
    public String  busineHours;
    public String  chargingNote;  // 充电须知
    public String  chinaDistance;
    public int     construction;
    public String  countryCode;
    public Long createTime;  // 创建时间
    /**
     * Filled only by the SDK constructor's conversion or by the parcel; nothing in the bean
     * recomputes them if stationLat or stationLng change later.
     */
    public double  stationLatBD;  // 转换后的百度坐标纬度
    public double  stationLngBD;  // 转换后的百度坐标经度
    public int     businessStatus;
    /**
     * Not copied from the SDK object, so it stays 0 on that path; only the parcel carries a value
     * across.
     */
    public int     source;  // 充电站类型
    public String  currentFeeTime;
    public String  electricityFee;  // 电费
    public String  equipmentOwnerId;
    public int     gunTotal;  //充电枪数
    public int     idleGunTotal;  //空闲枪数
    public String  imgUrl;
    public int     isApp;
    public int     isOpen;  // 是否开启
    public String  navUrl;
    public String  operatorId;
    public String  parkNote;
    public String  paymentType;  //  支付类型
    public String  serviceFee;//服务费
    public String  serviceTel;  // 服务电话
    public int     isStore;
    public String  stationId;  // 电站ID
    public String  stationLat;  // 原始纬度
    public String  stationLng;  // 原始经度
    public boolean hasActivity;//true 有活动
    public boolean hasGroup;//true 有拼团
    public String  stationName;  // 电站名称
    public int     stationStatus;//	电站状态
    public String  stationTel;  // 电站电话
    public int     stationType;  // 电站类型
    public int     supportOrder;  // 是否支持预约充电
    public int     supportOrderTime;  // 最多预约时间
    public Long    updateTime;  // 更新时间

    /**
     * info must not be null. There is no no-argument constructor, so a bean always comes from the
     * SDK object or from a Parcel.
     */
    public ChargingStationInfoBean(ChargingStationInfo info)
    {
        address = info.address;
        areaCode = info.areaCode;
        busineHours = info.busineHours;
        chargingNote = info.chargingNote;
        chinaDistance = info.chinaDistance;
        construction = info.construction;
        countryCode = info.countryCode;
        // A null createTime or updateTime becomes 0L, so this path never leaves them null.
        createTime = info.createTime == null ? 0 : info.createTime;
        // String.valueOf stores the SDK value as text; if that value is a null reference, the
        // field holds the text "null" rather than null.
        currentFeeTime = String.valueOf(info.currentFeeTime);
        electricityFee = info.electricityFee;
        equipmentOwnerId = info.equipmentOwnerId;
        gunTotal = info.gunTotal;
        idleGunTotal = info.idleGunTotal;
        imgUrl = info.imgUrl;
        isApp = info.isApp;
        isOpen = info.isOpen;
        navUrl = info.navUrl;
        operatorId = info.operatorId;
        parkNote = info.parkNote;
        paymentType = info.paymentType;
        serviceFee = info.serviceFee;
        serviceTel = info.serviceTel;
        isStore = info.isStore;
        stationId = info.stationId;
        stationLat = info.stationLat;
        stationLng = info.stationLng;
        stationName = info.stationName;
        stationStatus = info.stationStatus;
        stationTel = info.stationTel;
        stationType = info.stationType;
        supportOrder = info.supportOrder;
        supportOrderTime = info.supportOrderTime;
        updateTime = info.updateTime == null ? 0 : info.updateTime;
        businessStatus = info.businessStatus;
        hasActivity = info.hasActivity;
        hasGroup = info.hasGroup;

        // 将获取到的站点原始经纬度转换为百度经纬度保存
        double lat, lng;
        // A null or empty coordinate string is parsed as 0, so the station is converted from (0,
        // 0); a value such as "31.23" parses to 31.23, while text that is not a number makes
        // Double.valueOf throw NumberFormatException and the constructor fails.
        lat = Double.valueOf(TextUtils.isEmpty(stationLat) ? "0" : stationLat);
        lng = Double.valueOf(TextUtils.isEmpty(stationLng) ? "0" : stationLng);
        // The raw pair goes through CoordinateUtil.toBaiduLatLng, and the resulting latitude and
        // longitude fill the BD fields, so the conversion is done once, here.
        LatLng latLng = CoordinateUtil.toBaiduLatLng(lat, lng);
        stationLatBD = latLng.latitude;
        stationLngBD = latLng.longitude;
    }

    /**
     * Reads in writeToParcel's order, which is not the declaration order: isStore comes right
     * after isOpen, each BD coordinate follows its raw string, and businessStatus, source,
     * hasActivity and hasGroup come last.
     */
    protected ChargingStationInfoBean(Parcel in)
    {
        address = in.readString();
        areaCode = in.readString();
        busineHours = in.readString();
        chargingNote = in.readString();
        chinaDistance = in.readString();
        construction = in.readInt();
        countryCode = in.readString();
        if(in.readByte() == 0)
        {
            createTime = null;
        }
        else
        {
            createTime = in.readLong();
        }
        currentFeeTime = in.readString();
        electricityFee = in.readString();
        equipmentOwnerId = in.readString();
        gunTotal = in.readInt();
        idleGunTotal = in.readInt();
        imgUrl = in.readString();
        isApp = in.readInt();
        isOpen = in.readInt();
        isStore = in.readInt();
        navUrl = in.readString();
        operatorId = in.readString();
        parkNote = in.readString();
        paymentType = in.readString();
        serviceFee = in.readString();
        serviceTel = in.readString();
        stationId = in.readString();
        stationLat = in.readString();
        stationLatBD = in.readDouble();
        stationLng = in.readString();
        stationLngBD = in.readDouble();
        stationName = in.readString();
        stationStatus = in.readInt();
        stationTel = in.readString();
        stationType = in.readInt();
        supportOrder = in.readInt();
        supportOrderTime = in.readInt();
        if(in.readByte() == 0)
        {
            updateTime = null;
        }
        else
        {
            updateTime = in.readLong();
        }
        businessStatus = in.readInt();
        source = in.readInt();
        // Booleans travel as bytes; any nonzero byte reads back as true.
        hasActivity = in.readByte() != 0;
        hasGroup = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(address);
        dest.writeString(areaCode);
        dest.writeString(busineHours);
        dest.writeString(chargingNote);
        dest.writeString(chinaDistance);
        dest.writeInt(construction);
        dest.writeString(countryCode);
        if(createTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeString(currentFeeTime);
        dest.writeString(electricityFee);
        dest.writeString(equipmentOwnerId);
        dest.writeInt(gunTotal);
        dest.writeInt(idleGunTotal);
        dest.writeString(imgUrl);
        dest.writeInt(isApp);
        dest.writeInt(isOpen);
        dest.writeInt(isStore);
        dest.writeString(navUrl);
        dest.writeString(operatorId);
        dest.writeString(parkNote);
        dest.writeString(paymentType);
        dest.writeString(serviceFee);
        dest.writeString(serviceTel);
        dest.writeString(stationId);
        dest.writeString(stationLat);
        // The converted coordinate is written next to its raw text, so the reader restores it
        // without calling CoordinateUtil.
        dest.writeDouble(stationLatBD);
        dest.writeString(stationLng);
        dest.writeDouble(stationLngBD);
        dest.writeString(stationName);
        dest.writeInt(stationStatus);
        dest.writeString(stationTel);
        dest.writeInt(stationType);
        dest.writeInt(supportOrder);
        dest.writeInt(supportOrderTime);
        if(updateTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeInt(businessStatus);
        dest.writeInt(source);
        // true is written as 1 and false as 0, which matches the nonzero test on the read side.
        dest.writeByte((byte) (hasActivity ? 1 : 0));
        dest.writeByte((byte) (hasGroup ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ChargingStationInfoBean> CREATOR =
            new Creator<ChargingStationInfoBean>()
            {
                @Override
                public ChargingStationInfoBean createFromParcel(Parcel in)
                {
                    return new ChargingStationInfoBean(in);
                }

                @Override
                public ChargingStationInfoBean[] newArray(int size)
                {
                    return new ChargingStationInfoBean[size];
                }
            };
}
