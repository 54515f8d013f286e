/*
 * Holds one charging station's details (location, contact data, fees, notes, gun counts, status
 * codes and timestamps) as a plain data object that can cross Android process or component
 * boundaries. It can be flattened two ways: through a Parcel, where the protected constructor
 * reads back the values that writeToParcel wrote, or through Java serialization of the public
 * fields. Parcels are only rebuilt through the package-private creator held in CREATOR. The
 * constructor and writeToParcel must handle exactly the same fields, of the same types, in the
 * same order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NearestStationInfo implements Parcelable, Serializable
{
    /**
     * The fixed serialVersionUID keeps Java serialization accepting streams written before
     * compatible edits to the class. Changing it makes previously stored or sent instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8237339066568632195L;

    /**
     * Fields are public and also have getters and setters. Both routes read and write the same
     * storage, so a value set one way is seen the other way.
     */
    public String address;
    public String areaCode;
    public String busineHours;
    public String chargingNote;
    public String chinaDistance;
    /**
     * The int fields here and below hold whatever code was assigned, and nothing in this class
     * checks their range or meaning.
     */
    public int construction;
    public String countryCode;
    /**
     * createTime, currentFeeTime and updateTime are long values that only the parcel,
     * serialization and direct field access carry. The class offers no getter or setter for them.
     */
    public long createTime;
    public long currentFeeTime;
    public String electricityFee;
    public String equipmentOwnerId;
    /**
     * gunTotal and idleGunTotal are set independently, and nothing keeps idleGunTotal at or below
     * gunTotal.
     */
    public int gunTotal;
    public int idleGunTotal;
    public String imgUrl;
    public int isApp;
    public int isOpen;
    public int isStore;
    public String navUrl;
    public String operatorId;
    public String parkNote;
    public String paymentType;
    public String serviceFee;
    public String serviceTel;
    public String stationId;
    /**
     * Coordinates are kept as text. Any caller needing numbers must parse them and handle null or
     * malformed strings itself.
     */
    public String stationLat;
    public String stationLng;
    public String stationName;
    public int stationStatus;
    public String stationTel;
    public int stationType;
    public int supportOrder;
    public int supportOrderTime;
    public long updateTime;

    /**
     * Rebuilds the object by reading values strictly in writeToParcel's order. A Parcel carries no
     * field names, so each read takes the next value in sequence. If one read is moved, dropped or
     * added on only one side, every later field is taken from the wrong position.
     */
    protected NearestStationInfo(Parcel in) {
        address = in.readString();
        areaCode = in.readString();
        busineHours = in.readString();
        chargingNote = in.readString();
        chinaDistance = in.readString();
        // The read type must match the written type at each step. For example, construction is
        // written with writeInt and must be read with readInt, or the stream position shifts.
        construction = in.readInt();
        countryCode = in.readString();
        createTime = in.readLong();
        currentFeeTime = in.readLong();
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
        stationLng = in.readString();
        stationName = in.readString();
        stationStatus = in.readInt();
        stationTel = in.readString();
        stationType = in.readInt();
        supportOrder = in.readInt();
        supportOrderTime = in.readInt();
        updateTime = in.readLong();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the constructor reads them, and the flags argument is not
     * consulted. Null strings are accepted by writeString and come back as null from readString,
     * so String fields may be null. The primitive fields always carry a value.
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
        dest.writeLong(createTime);
        dest.writeLong(currentFeeTime);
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
        dest.writeString(stationLng);
        dest.writeString(stationName);
        dest.writeInt(stationStatus);
        dest.writeString(stationTel);
        dest.writeInt(stationType);
        dest.writeInt(supportOrder);
        dest.writeInt(supportOrderTime);
        dest.writeLong(updateTime);
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, and the field
     * delegates to the protected constructor.
     */
    public static final Creator<NearestStationInfo> CREATOR = new NearestStationInfoCreator();

    /**
     * Each getter and setter below returns or assigns its field directly, with no copying or
     * validation.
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

    public String getChinaDistance() {
        return chinaDistance;
    }

    public void setChinaDistance(String chinaDistance) {
        this.chinaDistance = chinaDistance;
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

    public String getElectricityFee() {
        return electricityFee;
    }

    public void setElectricityFee(String electricityFee) {
        this.electricityFee = electricityFee;
    }

    public String getEquipmentOwnerId() {
        return equipmentOwnerId;
    }

    public void setEquipmentOwnerId(String equipmentOwnerId) {
        this.equipmentOwnerId = equipmentOwnerId;
    }

    public int getGunTotal() {
        return gunTotal;
    }

    public void setGunTotal(int gunTotal) {
        this.gunTotal = gunTotal;
    }

    public int getIdleGunTotal() {
        return idleGunTotal;
    }

    public void setIdleGunTotal(int idleGunTotal) {
        this.idleGunTotal = idleGunTotal;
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

    public int getIsStore() {
        return isStore;
    }

    public void setIsStore(int isStore) {
        this.isStore = isStore;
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

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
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
