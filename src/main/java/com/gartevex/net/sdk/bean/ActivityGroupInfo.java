/*
 * Summary of one charging group for list display, parcelable and serializable. The Parcel
 * constructor and writeToParcel share one field order, and CREATOR lets ActivityGroupList rebuild
 * its entries of this type.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ActivityGroupInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = -2007835390563171707L;
    
    /**
     * 充电组名称
     */
    public String name;
    
    /**
     * 活动id
     */
    public int activityGroupId;
    
    /**
     * 有效时间
     */
    public long expireTime;
    
    /**
     * 充电组最大人数
     */
    public int maxPeopleNumber;
    
    /**
     * 当前充电组人数
     */
    public int peopleNumber;
    
    /**
     * 规则描述
     */
    public String ruleDescribe;
    
    /**
     * 充电站名称
     */
    public String stationName;
    
    /**
     * 是否有密码true:有密码，false:没有密码
     */
    public boolean hasPassword;
    
    public ActivityGroupInfo() {
        
    }
    
    /**
     * Reads in writeToParcel's order, two strings and ints first, with the password flag arriving
     * last as a byte.
     */
    protected ActivityGroupInfo(Parcel in) {
        name = in.readString();
        activityGroupId = in.readInt();
        expireTime = in.readLong();
        maxPeopleNumber = in.readInt();
        peopleNumber = in.readInt();
        ruleDescribe = in.readString();
        stationName = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back true and 0 reads
        // back false.
        hasPassword = in.readByte() != 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(activityGroupId);
        dest.writeLong(expireTime);
        dest.writeInt(maxPeopleNumber);
        dest.writeInt(peopleNumber);
        dest.writeString(ruleDescribe);
        dest.writeString(stationName);
        // The flag travels as a single byte, 1 for true and 0 for false, matching the byte read in
        // the constructor.
        dest.writeByte((byte) (hasPassword ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityGroupInfo> CREATOR = new Creator<ActivityGroupInfo>() {
        @Override
        public ActivityGroupInfo createFromParcel(Parcel in) {
            return new ActivityGroupInfo(in);
        }

        @Override
        public ActivityGroupInfo[] newArray(int size) {
            return new ActivityGroupInfo[size];
        }
    };
}
