/*
 * Snapshot of a user's points account: grade level and name, historical total, current count and
 * the count needed for the next level. It is filled from the SDK's AccountIntegralInfo through its
 * getters, set field by field through setters, or rebuilt from a Parcel. The Parcel layout is int,
 * string, then three longs, shared by the reading constructor and writeToParcel.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountIntegralInfo;

public class IntegralQueryInfoBean implements Parcelable {

    /** 积分等级 */
    private int level;

    /** 积分等级名称 */
    private String levelName;

    /** 历史总共获取到的有效积分 */
    private long total;

    /** 当前积分 */
    private long count;

    /**
     * 满足下一级所需积分 nextLevelCount
     */
    private long nextLevelCount;

    /**
     * Leaves all numbers 0 and levelName null, for callers that fill the fields through setters.
     */
    public IntegralQueryInfoBean() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping total and count on one side only
     * would silently exchange their values.
     */
    protected IntegralQueryInfoBean(Parcel in) {
        level = in.readInt();
        levelName = in.readString();
        total = in.readLong();
        count = in.readLong();
        nextLevelCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(levelName);
        dest.writeLong(total);
        dest.writeLong(count);
        dest.writeLong(nextLevelCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralQueryInfoBean> CREATOR = new Creator<IntegralQueryInfoBean>() {
        @Override
        public IntegralQueryInfoBean createFromParcel(Parcel in) {
            return new IntegralQueryInfoBean(in);
        }

        @Override
        public IntegralQueryInfoBean[] newArray(int size) {
            return new IntegralQueryInfoBean[size];
        }
    };

    /**
     * A null source gives the same defaults as the no-arg constructor; otherwise the five getter
     * results are copied one to one.
     */
    public IntegralQueryInfoBean(AccountIntegralInfo integralInfo) {
        if (integralInfo == null) {
            return;
        }
        this.level = integralInfo.getLevel();
        this.levelName = integralInfo.getLevelName();
        this.total = integralInfo.getTotal();
        this.count = integralInfo.getCount();
        this.nextLevelCount = integralInfo.getNextLevelCount();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getNextLevelCount() {
        return nextLevelCount;
    }

    public void setNextLevelCount(long nextLevelCount) {
        this.nextLevelCount = nextLevelCount;
    }

}
