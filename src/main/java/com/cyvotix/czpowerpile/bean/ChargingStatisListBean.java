/*
 * Holds a list of statistics items, each a year label with an integer total, together with a
 * maximum value, as a Parcelable so both can travel between Android components. The outer and
 * nested classes each write and read their own fields in one fixed order, and the outer list is
 * parcelled through the nested class's CREATOR. Nothing here derives maxValue from the list;
 * whoever fills the bean sets both.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 充电统计数据实体类
 */
public class ChargingStatisListBean implements Parcelable
{
    public List<ChargingStatisBean> list;  // 列表数据
    public int                      maxValue;  // 最大值

    // 单项统计数据
    public static class ChargingStatisBean implements Parcelable
    {
        public int    total;
        /**
         * year starts as an empty string for beans made with the no-argument constructor; the
         * parcel path overwrites it with whatever was written, which may be null.
         */
        public String year = "";

        public ChargingStatisBean()
        {
        }

        /**
         * year is read before total, matching the order writeToParcel uses.
         */
        protected ChargingStatisBean(Parcel in)
        {
            year = in.readString();
            total = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(year);
            dest.writeInt(total);
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public static final Creator<ChargingStatisBean> CREATOR = new Creator<ChargingStatisBean>()
        {
            @Override
            public ChargingStatisBean createFromParcel(Parcel in)
            {
                return new ChargingStatisBean(in);
            }

            @Override
            public ChargingStatisBean[] newArray(int size)
            {
                return new ChargingStatisBean[size];
            }
        };
    }

    public ChargingStatisListBean()
    {
    }

    protected ChargingStatisListBean(Parcel in)
    {
        // The list is read first and maxValue second, the order writeToParcel uses; a list written
        // as null comes back as null.
        list = in.createTypedArrayList(ChargingStatisBean.CREATOR);
        maxValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(list);
        dest.writeInt(maxValue);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ChargingStatisListBean> CREATOR =
            new Creator<ChargingStatisListBean>()
            {
                @Override
                public ChargingStatisListBean createFromParcel(Parcel in)
                {
                    return new ChargingStatisListBean(in);
                }

                @Override
                public ChargingStatisListBean[] newArray(int size)
                {
                    return new ChargingStatisListBean[size];
                }
            };
}
