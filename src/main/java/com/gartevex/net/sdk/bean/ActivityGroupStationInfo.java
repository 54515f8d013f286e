/*
 * Station-level rule data for charging groups, carried here through Parcel. The constructor reads
 * maxPeopleNumber, ruleDescribe and stationName in the order writeToParcel writes them, which
 * differs from the field declaration order. Outside this package and its subclasses, instances
 * come from CREATOR, since the only constructor takes a Parcel and is protected.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ActivityGroupStationInfo implements Parcelable, Serializable {

    /**
     * 充电站名称
     */
    public String stationName;
    
    /**
     * 充电组最大人数
     */
    public int maxPeopleNumber;
    
    /**
     * 规则描述
     */
    public String ruleDescribe;
    
    /**
     * The parcel order, not the field order above, defines the format: the int first, then the two
     * strings.
     */
    protected ActivityGroupStationInfo(Parcel in) {
        maxPeopleNumber = in.readInt();
        ruleDescribe = in.readString();
        stationName = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPeopleNumber);
        dest.writeString(ruleDescribe);
        dest.writeString(stationName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityGroupStationInfo> CREATOR = new Creator<ActivityGroupStationInfo>() {
        @Override
        public ActivityGroupStationInfo createFromParcel(Parcel in) {
            return new ActivityGroupStationInfo(in);
        }

        @Override
        public ActivityGroupStationInfo[] newArray(int size) {
            return new ActivityGroupStationInfo[size];
        }
    };
}
