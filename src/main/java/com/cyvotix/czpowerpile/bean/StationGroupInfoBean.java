/*
 * Copies a group activity station's rule text, maximum participant count and station name from an
 * SDK object. The values are parcelled with the int first, followed by the two strings.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ActivityGroupStationInfo;

import java.io.Serializable;

public class StationGroupInfoBean implements Parcelable, Serializable {

    /**
     * A fixed stream id keeps Java serialization of this class stable when fields change.
     */
    private static final long serialVersionUID = -8101066150176825539L;

    public String ruleDescribe;//规则描述
    public int maxPeopleNumber;//最大参与人数
    public String stationName;

    /**
     * A null source leaves maxPeopleNumber at 0 and both strings null. With no no-arg constructor,
     * this is the only way to build an empty bean directly.
     */
    public StationGroupInfoBean(ActivityGroupStationInfo activityGroupStationInfo) {
        if (activityGroupStationInfo == null) {
            return;
        }

        this.maxPeopleNumber = activityGroupStationInfo.maxPeopleNumber;
        this.ruleDescribe = activityGroupStationInfo.ruleDescribe;
        this.stationName = activityGroupStationInfo.stationName;
    }


    /**
     * Reads maxPeopleNumber first, unlike the field declaration order, to match writeToParcel.
     */
    protected StationGroupInfoBean(Parcel in) {
        this.maxPeopleNumber = in.readInt();
        this.ruleDescribe = in.readString();
        this.stationName = in.readString();
    }

    public static final Creator<StationGroupInfoBean> CREATOR = new Creator<StationGroupInfoBean>() {
        @Override
        public StationGroupInfoBean createFromParcel(Parcel in) {
            return new StationGroupInfoBean(in);
        }

        @Override
        public StationGroupInfoBean[] newArray(int size) {
            return new StationGroupInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first, then ruleDescribe, then stationName; the Parcel constructor depends on
     * this sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maxPeopleNumber);
        parcel.writeString(ruleDescribe);
        parcel.writeString(stationName);
    }
}
