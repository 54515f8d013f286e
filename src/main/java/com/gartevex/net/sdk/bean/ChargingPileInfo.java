/*
 * Holds the details of one charging pile together with the list of its guns, and moves the whole
 * tree between Android components as a Parcel or through Java serialization. writeToParcel writes
 * the pile's own fields first, then the gun list, with each gun flattened by
 * ChargingGunInfo.writeToParcel. The Parcel constructor reads the fields back in the same order
 * and rebuilds each gun through ChargingGunInfo.CREATOR. For Java serialization, the list
 * implementation must itself be serializable, as each ChargingGunInfo is.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 充电桩详情
 */
public class ChargingPileInfo  implements Parcelable, Serializable {

    private static final long serialVersionUID = 9182329400397923599L;

    /**
     * Boxed Long so it can be null; writeToParcel sends a marker byte ahead of it.
     */
    public Long createTime;
    public int id;
    public String manufactureId;
    public String manufactureName;
    public int ownerId;
    public String pileName;
    public String pileSn;
    public int pileType;
    public String power;
    public String stationId;
    public Long updateTime;
    public String operatorId;
    public int plugStatus;
    /**
     * May be null. The Parcel round trip keeps null distinct from an empty list.
     */
    public List<ChargingGunInfo> chargingGunList;

    protected ChargingPileInfo(Parcel in) {
        // Marker 0 means createTime was null, so no long follows.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        id = in.readInt();
        manufactureId = in.readString();
        manufactureName = in.readString();
        ownerId = in.readInt();
        pileName = in.readString();
        pileSn = in.readString();
        pileType = in.readInt();
        power = in.readString();
        stationId = in.readString();
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        operatorId = in.readString();
        plugStatus = in.readInt();
        // Reads the element count, then builds each gun through ChargingGunInfo.CREATOR into a new
        // ArrayList. The count written for a null list makes this return null.
        chargingGunList = in.createTypedArrayList(ChargingGunInfo.CREATOR);
    }

    public static final Creator<ChargingPileInfo> CREATOR = new Creator<ChargingPileInfo>() {
        @Override
        public ChargingPileInfo createFromParcel(Parcel in) {
            return new ChargingPileInfo(in);
        }

        @Override
        public ChargingPileInfo[] newArray(int size) {
            return new ChargingPileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null, or 1 followed by the value; with createTime 5, the Parcel gets byte
        // 1, then long 5.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(id);
        dest.writeString(manufactureId);
        dest.writeString(manufactureName);
        dest.writeInt(ownerId);
        dest.writeString(pileName);
        dest.writeString(pileSn);
        dest.writeInt(pileType);
        dest.writeString(power);
        dest.writeString(stationId);
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeString(operatorId);
        dest.writeInt(plugStatus);
        // Writes the list length, then each gun's fields. This must stay the last write, because
        // the constructor reads the list last.
        dest.writeTypedList(chargingGunList);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getPileName() {
        return pileName;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public String getPileSn() {
        return pileSn;
    }

    public void setPileSn(String pileSn) {
        this.pileSn = pileSn;
    }

    public int getPileType() {
        return pileType;
    }

    public void setPileType(int pileType) {
        this.pileType = pileType;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * pile.
     */
    public List<ChargingGunInfo> getChargingGunList() {
        return chargingGunList;
    }

    public void setChargingGunList(List<ChargingGunInfo> chargingGunList) {
        this.chargingGunList = chargingGunList;
    }

}
