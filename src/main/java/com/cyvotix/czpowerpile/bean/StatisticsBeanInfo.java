/*
 * Holds a maximum value and a list of per-period entries. Each entry has a period label and two
 * int amounts, one per payment channel. The outer writeToParcel writes maxValue and then the list
 * through writeTypedList. The Parcel constructor rebuilds each entry with the nested CREATOR, so
 * the nested class must stay Parcelable with matching read and write order.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatisticsBeanInfo implements Parcelable{

    public int maxValue;//最大值
    public List<StatisticsInfoBean> list;//集合


    /**
     * Nested entry type whose CREATOR the outer class uses to rebuild list elements.
     */
    public static class StatisticsInfoBean implements Parcelable {

        /**
         * Starts non-null, so a bean built with the no-arg constructor never has a null year
         * before parcelling.
         */
        public String year = "";//费用维度
        public int alipayTotalAmount;//支付宝消费费用
        public int wxTotalAmount;//微信消费费用


        public StatisticsInfoBean() {
        }

        /**
         * Reads year, then the Alipay amount, then the WeChat amount, mirroring the nested
         * writeToParcel.
         */
        protected StatisticsInfoBean(Parcel in) {
            year = in.readString();
            alipayTotalAmount = in.readInt();
            wxTotalAmount = in.readInt();
        }

        public static final Creator<StatisticsInfoBean> CREATOR = new Creator<StatisticsInfoBean>() {
            @Override
            public StatisticsInfoBean createFromParcel(Parcel in) {
                return new StatisticsInfoBean(in);
            }

            @Override
            public StatisticsInfoBean[] newArray(int size) {
                return new StatisticsInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(year);
            dest.writeInt(alipayTotalAmount);
            dest.writeInt(wxTotalAmount);
        }
    }


    public StatisticsBeanInfo() {
    }

    protected StatisticsBeanInfo(Parcel in) {
        maxValue = in.readInt();
        // createTypedArrayList builds each element with StatisticsInfoBean.CREATOR. A null list
        // written by writeTypedList reads back as null, not as an empty list.
        list = in.createTypedArrayList(StatisticsInfoBean.CREATOR);
    }

    public static final Creator<StatisticsBeanInfo> CREATOR = new Creator<StatisticsBeanInfo>() {
        @Override
        public StatisticsBeanInfo createFromParcel(Parcel in) {
            return new StatisticsBeanInfo(in);
        }

        @Override
        public StatisticsBeanInfo[] newArray(int size) {
            return new StatisticsBeanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maxValue);
        // Writes the element count followed by each element; the list must be written after
        // maxValue because the constructor reads them in that order.
        parcel.writeTypedList(list);
    }
}
