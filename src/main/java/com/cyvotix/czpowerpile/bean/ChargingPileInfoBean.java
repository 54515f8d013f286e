/*
 * Holds one charging pile and its guns as a Parcelable, built from the SDK's ChargingPileInfo or
 * rebuilt from a Parcel. The SDK constructor turns null times into 0, always creates a gun list,
 * and stamps each gun with the pile's name, type and plug status. The Parcel constructor and
 * writeToParcel share one field order, with nullable Longs behind a presence byte and the gun list
 * last, parcelled through ChargingGunInfoBean's own methods.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ChargingPileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电桩信息
 */
public class ChargingPileInfoBean implements Parcelable
{
    public Long                     createTime;  // 创建时间
    public int                      id;  // 充电桩id
    public String                   manufactureId;  // 厂家ID
    public String                   manufactureName;  // 厂家名称
    public String                   pileName;  // 桩名
    public String                   pileSn;  // 桩序号
    public int                      pileType;  // 充电桩类型
    public String                   power;  // 最大功率
    public List<ChargingGunInfoBean> chargingGunList;  // 充电枪列表
    public String                   stationId;  // 电站ID
    public Long                     updateTime;  // 更新时间
    public int                      ownerId;  // 设备商id
    public String                   operatorId;  //运营商ID
    public int                      plugStatus;//车枪连接状态

    /**
     * info must not be null. There is no no-argument constructor, so beans come only from the SDK
     * object or from a Parcel.
     */
    public ChargingPileInfoBean(ChargingPileInfo info)
    {
        createTime = info.createTime == null ? 0 : info.createTime;
        id = info.id;
        manufactureId = info.manufactureId;
        manufactureName = info.manufactureName;
        pileName = info.pileName;
        pileSn = info.pileSn;
        pileType = info.pileType;
        power = info.power;
        stationId = info.stationId;
        updateTime = info.updateTime == null ? 0 : info.updateTime;
        ownerId = info.ownerId;
        operatorId = info.operatorId;
        plugStatus = info.plugStatus;

        // The list is created even when the SDK list is null, so beans built here always hold a
        // non-null, possibly empty list.
        chargingGunList = new ArrayList<>();
        if(info.chargingGunList != null)
        {
            ChargingGunInfoBean gun;
            for(int i = 0, j = info.chargingGunList.size(); i < j; i++)
            {
                gun = new ChargingGunInfoBean(info.chargingGunList.get(i));
                // These overwrite what each gun took from its own info: pileName and plugStatus
                // are replaced by the pile's, and pileType, which the gun constructor leaves at 0,
                // is set here. Example: a pile of type 2 with three guns yields three gun beans,
                // each with pileType 2.
                gun.pileName = pileName;
                gun.pileType = pileType;
                gun.plugStatus = plugStatus;
                chargingGunList.add(gun);
            }
        }
    }

    /**
     * Reads in writeToParcel's order; the gun list must be read last because it was written last.
     */
    protected ChargingPileInfoBean(Parcel in)
    {
        if(in.readByte() == 0)
        {
            createTime = null;
        }
        else
        {
            createTime = in.readLong();
        }
        id = in.readInt();
        manufactureId = in.readString();
        manufactureName = in.readString();
        pileName = in.readString();
        pileSn = in.readString();
        pileType = in.readInt();
        power = in.readString();
        stationId = in.readString();
        if(in.readByte() == 0)
        {
            updateTime = null;
        }
        else
        {
            updateTime = in.readLong();
        }
        ownerId = in.readInt();
        operatorId = in.readString();
        plugStatus = in.readInt();

        // Each gun is rebuilt by ChargingGunInfoBean.CREATOR, so the gun's own parcel layout has
        // to stay consistent as well.
        chargingGunList = in.createTypedArrayList(ChargingGunInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if(createTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(id);
        dest.writeString(manufactureId);
        dest.writeString(manufactureName);
        dest.writeString(pileName);
        dest.writeString(pileSn);
        dest.writeInt(pileType);
        dest.writeString(power);
        dest.writeString(stationId);
        if(updateTime == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeInt(ownerId);
        dest.writeString(operatorId);
        dest.writeInt(plugStatus);

        // Each gun is written through its own writeToParcel; a null list is written as a -1 count
        // and comes back as null.
        dest.writeTypedList(chargingGunList);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ChargingPileInfoBean> CREATOR = new Creator<ChargingPileInfoBean>()
    {
        @Override
        public ChargingPileInfoBean createFromParcel(Parcel in)
        {
            return new ChargingPileInfoBean(in);
        }

        @Override
        public ChargingPileInfoBean[] newArray(int size)
        {
            return new ChargingPileInfoBean[size];
        }
    };
}
