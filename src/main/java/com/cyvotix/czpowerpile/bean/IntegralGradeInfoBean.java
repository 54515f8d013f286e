/*
 * Read-only view of one points grade: level, name, amount and discount, copied from the SDK's
 * IntegralGradeInfo and moved between components as a Parcelable. Fields are private with getters
 * only, so values are fixed once constructed.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.IntegralGradeInfo;

public class IntegralGradeInfoBean implements Parcelable {
    /** 积分等级 level */
    private int level;
    /** 积分描述 name */
    private String name;
    /** 积分价格 amount */
    private long amount;
    /** 积分等级折扣 discount */
    private double discount;

    /**
     * Reads int, string, long, double in the same order writeToParcel writes them; discount keeps
     * full double precision.
     */
    protected IntegralGradeInfoBean(Parcel in) {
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

    /**
     * A null source gives level 0, amount 0, discount 0.0 and name null instead of throwing.
     */
    public IntegralGradeInfoBean(IntegralGradeInfo integralGradeInfo) {
        if (integralGradeInfo == null) {
            return;
        }
        this.level = integralGradeInfo.level;
        this.name = integralGradeInfo.name;
        this.amount = integralGradeInfo.amount;
        this.discount = integralGradeInfo.discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralGradeInfoBean> CREATOR = new Creator<IntegralGradeInfoBean>() {
        @Override
        public IntegralGradeInfoBean createFromParcel(Parcel in) {
            return new IntegralGradeInfoBean(in);
        }

        @Override
        public IntegralGradeInfoBean[] newArray(int size) {
            return new IntegralGradeInfoBean[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public long getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }
}
