/*
 * Holds a ranking result: a list of entries, the previous-week and current-week entries, two rank
 * numbers, a date range and an image string, all carried between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both sides must change together or every later field is misread.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChargingTradeTopBean implements Parcelable {
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so its elements must be
     * ChargingTradeTopInfoBean and the restored list is a newly built ArrayList.
     */
    public List<ChargingTradeTopInfoBean> top10;

    public ChargingTradeTopInfoBean previousWeek;

    public ChargingTradeTopInfoBean thisWeek;

    public int rank;

    public int previousRank;

    public String startDate;

    public String endDate;

    public String headimag;

    public static final Creator<ChargingTradeTopBean> CREATOR = new Creator<ChargingTradeTopBean>() {
        @Override
        public ChargingTradeTopBean createFromParcel(Parcel in) {
            return new ChargingTradeTopBean(in);
        }

        @Override
        public ChargingTradeTopBean[] newArray(int size) {
            return new ChargingTradeTopBean[size];
        }
    };

    protected ChargingTradeTopBean(Parcel in) {
        top10 = in.createTypedArrayList(ChargingTradeTopInfoBean.CREATOR);
        // The entry class's loader lets readParcelable locate its CREATOR; a null written by
        // writeParcelable reads back as null.
        previousWeek = in.readParcelable(ChargingTradeTopInfoBean.class.getClassLoader());
        thisWeek = in.readParcelable(ChargingTradeTopInfoBean.class.getClassLoader());
        rank = in.readInt();
        previousRank = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        headimag = in.readString();
    }

    public ChargingTradeTopBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(top10);
        dest.writeParcelable(previousWeek, flags);
        dest.writeParcelable(thisWeek, flags);
        dest.writeInt(rank);
        dest.writeInt(previousRank);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(headimag);
    }
}
