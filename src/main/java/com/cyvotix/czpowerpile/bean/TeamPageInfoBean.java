/*
 * Holds a summary of one activity group copied from the SDK's ActivityGroupInfo, in public fields,
 * and can be passed as a Parcel or with Java serialization. Unlike the detail bean, it carries
 * only whether a password exists, not the password itself.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ActivityGroupInfo;

import java.io.Serializable;

public class TeamPageInfoBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 2632594794895507542L;

    public String name;
    public int activityGroupId;
    public long expireTime;
    public boolean hasPassword;
    public int maxPeopleNumber;
    public int peopleNumber;
    public String ruleDescribe;
    public String stationName;

    /**
     * A null info leaves strings null, numbers zero and hasPassword false.
     */
    public TeamPageInfoBean(ActivityGroupInfo info) {
        if (info == null) {
            return;
        }
        name = info.name;
        activityGroupId = info.activityGroupId;
        expireTime = info.expireTime;
        hasPassword = info.hasPassword;
        maxPeopleNumber = info.maxPeopleNumber;
        peopleNumber = info.peopleNumber;
        ruleDescribe = info.ruleDescribe;
        stationName = info.stationName;
    }

    /**
     * The read order differs from the declaration order and puts hasPassword last. It must keep
     * matching writeToParcel, not the field list.
     */
    protected TeamPageInfoBean(Parcel in) {
        name = in.readString();
        activityGroupId = in.readInt();
        expireTime = in.readLong();
        maxPeopleNumber = in.readInt();
        peopleNumber = in.readInt();
        ruleDescribe = in.readString();
        stationName = in.readString();
        hasPassword = in.readByte() != 0;
    }

    public static final Creator<TeamPageInfoBean> CREATOR = new Creator<TeamPageInfoBean>() {
        @Override
        public TeamPageInfoBean createFromParcel(Parcel in) {
            return new TeamPageInfoBean(in);
        }

        @Override
        public TeamPageInfoBean[] newArray(int size) {
            return new TeamPageInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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
        // The flag is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (hasPassword ? 1 : 0));
    }
}
