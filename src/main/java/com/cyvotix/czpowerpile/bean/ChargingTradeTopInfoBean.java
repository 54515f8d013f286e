/*
 * Per-user statistics record with fee and charge totals, counts, week and year numbers, an update
 * timestamp, a balance and user identity, moved between Android components as a Parcelable. Its
 * CREATOR is what ChargingTradeTopBean uses to rebuild its list and its two week entries.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargingTradeTopInfoBean implements Parcelable{

    public int chargingFeeTotal ;
    public int chargingNum ;
    /**
     * The only float among the numbers, so it goes through writeFloat and readFloat; changing its
     * type means changing both sides.
     */
    public float chargingQuantityTotal ;
    public int consumptionTotal ;
    public int id ;
    public int parkingFeeTotal ;
    public int rechargeTotal ;
    public int statisticsWeek ;
    public int statisticsYear ;
    public long updateTime ;
    public int userBalance ;
    public int userId ;
    public String userName ;
    public String userTel ;

    /**
     * Reads fourteen values in the same order writeToParcel emits them: ten ints and one float
     * interleaved, then one long, two more ints and two strings. Reordering either side alone
     * shifts every later field.
     */
    protected ChargingTradeTopInfoBean(Parcel in) {
        chargingFeeTotal = in.readInt();
        chargingNum = in.readInt();
        chargingQuantityTotal = in.readFloat();
        consumptionTotal = in.readInt();
        id = in.readInt();
        parkingFeeTotal = in.readInt();
        rechargeTotal = in.readInt();
        statisticsWeek = in.readInt();
        statisticsYear = in.readInt();
        updateTime = in.readLong();
        userBalance = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        userTel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chargingFeeTotal);
        dest.writeInt(chargingNum);
        dest.writeFloat(chargingQuantityTotal);
        dest.writeInt(consumptionTotal);
        dest.writeInt(id);
        dest.writeInt(parkingFeeTotal);
        dest.writeInt(rechargeTotal);
        dest.writeInt(statisticsWeek);
        dest.writeInt(statisticsYear);
        dest.writeLong(updateTime);
        dest.writeInt(userBalance);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userTel);
    }

    /**
     * Leaves every number at 0 and both strings null.
     */
    public ChargingTradeTopInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargingTradeTopInfoBean> CREATOR = new Creator<ChargingTradeTopInfoBean>() {
        @Override
        public ChargingTradeTopInfoBean createFromParcel(Parcel in) {
            return new ChargingTradeTopInfoBean(in);
        }

        @Override
        public ChargingTradeTopInfoBean[] newArray(int size) {
            return new ChargingTradeTopInfoBean[size];
        }
    };
}
