/*
 * Holds one rate period of a charging station and moves it through a Parcel in field declaration
 * order. The period covers a charge type, start and end time strings, a rate string and an update
 * time.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StationConfigBean implements Parcelable {

    public int id;              // 配置的编号
    public int stationId;       // 充电站的编号
    public int chargeType;      // 充电类型
    public String startTime;    // 开始时间
    public String endTime;      // 结束时间
    public String costPerHour;    // 费率
    public long updateTime;     // 更新时间

    /**
     * Leaves all ints and updateTime at 0 and all strings null.
     */
    public StationConfigBean() {}

    /**
     * Sets only chargeType, startTime and costPerHour. The id, stationId and updateTime fields
     * stay 0, and endTime stays null until assigned.
     */
    public StationConfigBean(int chargeType, String startTime, String costPerHour) {
        this.chargeType = chargeType;
        this.startTime = startTime;
        this.costPerHour = costPerHour;
    }

    /**
     * Reads three ints, three strings and a long, in the same order writeToParcel writes them.
     */
    protected StationConfigBean(Parcel in) {
        id = in.readInt();
        stationId = in.readInt();
        chargeType = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        costPerHour = in.readString();
        updateTime = in.readLong();
    }

    public static final Creator<StationConfigBean> CREATOR = new Creator<StationConfigBean>() {
        @Override
        public StationConfigBean createFromParcel(Parcel in) {
            return new StationConfigBean(in);
        }

        @Override
        public StationConfigBean[] newArray(int size) {
            return new StationConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order. Moving one line here requires the same move in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(stationId);
        parcel.writeInt(chargeType);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(costPerHour);
        parcel.writeLong(updateTime);
    }
}
