/*
 * Holds one charging station's details as public fields and lets them cross Android component
 * boundaries through a Parcel, with Java serialization also available. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two methods together define
 * one positional binary layout and must always change together. CREATOR is the entry point the
 * platform uses to rebuild instances from that layout. The nullable Long timestamps carry a
 * one-byte presence marker ahead of their value, and the two booleans travel as single bytes.
 * Getters and setters cover only some of the fields; the rest are reached directly.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChargingStationInfo implements Parcelable , Serializable {

    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 9196730202451377590L;

    public String address;
    public String areaCode;
    public String busineHours;
    public String chargingNote;
    public String chinaDistance;
    public int    construction;
    public String countryCode;
    /**
     * Boxed so the value can be absent; both parcel methods handle null with a marker byte rather
     * than writing the long directly.
     */
    public Long   createTime;
    public String currentFeeTime;
    public String electricityFee;
    public String equipmentOwnerId;
    public int    gunTotal;
    public int    idleGunTotal;
    public String imgUrl;
    public int    isApp;
    public int    isOpen;
    public int    isStore;

    public String navUrl;
    public String operatorId;
    public String parkNote;
    public String paymentType;

    public String serviceFee;
    public String serviceTel;
    public int    source;
    public String stationId;
    public String stationLat;
    public String stationLng;
    public String stationName;
    public int    stationStatus;
    public int businessStatus;
    public String stationTel;
    public int    stationType;
    public int    supportOrder;
    public int    supportOrderTime;
    public Long   updateTime;
    /**
     * Each boolean is parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean hasActivity;
    public boolean hasGroup;

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. A Parcel stores no field
     * names, so each read must sit at the same position as its write, and one read out of order
     * shifts every later value. Being protected, it is reached from outside the package through
     * CREATOR.
     */
    protected ChargingStationInfo(Parcel in) {
        address = in.readString();
        areaCode = in.readString();
        busineHours = in.readString();
        chargingNote = in.readString();
        chinaDistance = in.readString();
        construction = in.readInt();
        countryCode = in.readString();
        // A zero marker means createTime was null when written and no long follows. Reading a long
        // unconditionally would take the next field's data, because a null createTime is written
        // as the single byte 0.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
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
        source = in.readInt();
        stationId = in.readString();
        stationLat = in.readString();
        stationLng = in.readString();
        stationName = in.readString();
        stationStatus = in.readInt();
        businessStatus = in.readInt();
        stationTel = in.readString();
        stationType = in.readInt();
        supportOrder = in.readInt();
        supportOrderTime = in.readInt();
        // Same presence-byte scheme as createTime.
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        // Any nonzero byte reads back as true; writeToParcel only emits 0 or 1.
        hasActivity = in.readByte() != 0;
        hasGroup = in.readByte() != 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them, so a new field must
     * be added at the same position in both. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(areaCode);
        dest.writeString(busineHours);
        dest.writeString(chargingNote);
        dest.writeString(chinaDistance);
        dest.writeInt(construction);
        dest.writeString(countryCode);
        // writeLong takes a primitive, and unboxing a null Long would throw a
        // NullPointerException. A null createTime is therefore written as marker 0 alone, and a
        // set value as marker 1 followed by the value.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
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
        dest.writeInt(source);
        dest.writeString(stationId);
        dest.writeString(stationLat);
        dest.writeString(stationLng);
        dest.writeString(stationName);
        dest.writeInt(stationStatus);
        dest.writeInt(businessStatus);
        dest.writeString(stationTel);
        dest.writeInt(stationType);
        dest.writeInt(supportOrder);
        dest.writeInt(supportOrderTime);
        // Same marker scheme as createTime, placed after supportOrderTime to match the read side.
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeByte((byte) (hasActivity ? 1 : 0));
        dest.writeByte((byte) (hasGroup ? 1 : 0));
    }

    /**
     * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
     * an array of the given size whose slots are all null.
     */
    public static final Creator<ChargingStationInfo> CREATOR = new Creator<ChargingStationInfo>() {
        @Override
        public ChargingStationInfo createFromParcel(Parcel in) {
            return new ChargingStationInfo(in);
        }

        @Override
        public ChargingStationInfo[] newArray(int size) {
            return new ChargingStationInfo[size];
        }
    };

    /**
     * Zero reports that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below read and write the public fields with no checks, so assigning a field
     * directly and calling its setter have the same effect.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBusineHours() {
        return busineHours;
    }

    public void setBusineHours(String busineHours) {
        this.busineHours = busineHours;
    }

    public String getChargingNote() {
        return chargingNote;
    }

    public void setChargingNote(String chargingNote) {
        this.chargingNote = chargingNote;
    }

    public int getConstruction() {
        return construction;
    }

    public void setConstruction(int construction) {
        this.construction = construction;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEquipmentOwnerId() {
        return equipmentOwnerId;
    }

    public void setEquipmentOwnerId(String equipmentOwnerId) {
        this.equipmentOwnerId = equipmentOwnerId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsApp() {
        return isApp;
    }

    public void setIsApp(int isApp) {
        this.isApp = isApp;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getNavUrl() {
        return navUrl;
    }

    public void setNavUrl(String navUrl) {
        this.navUrl = navUrl;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getParkNote() {
        return parkNote;
    }

    public void setParkNote(String parkNote) {
        this.parkNote = parkNote;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getStationStatus() {
        return stationStatus;
    }

    public void setStationStatus(int stationStatus) {
        this.stationStatus = stationStatus;
    }

    public String getStationTel() {
        return stationTel;
    }

    public void setStationTel(String stationTel) {
        this.stationTel = stationTel;
    }

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getSupportOrderTime() {
        return supportOrderTime;
    }

    public void setSupportOrderTime(int supportOrderTime) {
        this.supportOrderTime = supportOrderTime;
    }
}
