/*
 * Holds a level, name, amount and discount. writeToParcel writes them as int, string, long and
 * double in that order, and the protected constructor reads them back the same way.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IntegralGradeInfo implements Parcelable, Serializable {

    public int    level;
    public String name;
    public long   amount;
    public double discount;

    public IntegralGradeInfo() {

    }

    /**
     * Types and order must match writeToParcel exactly: a Parcel returns raw values by position,
     * so reading the double before the long would yield wrong numbers rather than an error.
     */
    protected IntegralGradeInfo(Parcel in) {
        level = in.readInt();
        name = in.readString();
        amount = in.readLong();
        discount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeLong(amount);
        dest.writeDouble(discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralGradeInfo> CREATOR = new Creator<IntegralGradeInfo>() {
        @Override
        public IntegralGradeInfo createFromParcel(Parcel in) {
            return new IntegralGradeInfo(in);
        }

        @Override
        public IntegralGradeInfo[] newArray(int size) {
            return new IntegralGradeInfo[size];
        }
    };
}
