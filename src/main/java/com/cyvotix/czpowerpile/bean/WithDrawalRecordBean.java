/*
 * Holds one withdrawal record copied from the SDK's WithDrawalInfoRecord and passes it as a
 * Parcel. The fields are private and have getters only, so once built, the values change only by
 * building a new bean from the SDK or from a Parcel.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.WithDrawalInfoRecord;

public class WithDrawalRecordBean implements Parcelable {
    private int id;
    private long createTime;
    private long refundAmount;
    private long realRefundAmount;
    private int status;

    /**
     * A null record leaves all five fields at zero.
     */
    public WithDrawalRecordBean(WithDrawalInfoRecord info) {
        if (info == null) {
            return;
        }
        id = info.id;
        createTime = info.createTime;
        refundAmount = info.refundAmount;
        realRefundAmount = info.realRefundAmount;
        status = info.status;
    }

    /**
     * Reads id, createTime, refundAmount, realRefundAmount and status in the order writeToParcel
     * writes them. The two ints and three longs must keep the same types on both sides, or every
     * later value shifts.
     */
    protected WithDrawalRecordBean(Parcel in) {
        id = in.readInt();
        createTime = in.readLong();
        refundAmount = in.readLong();
        realRefundAmount = in.readLong();
        status = in.readInt();
    }

    public static final Creator<WithDrawalRecordBean> CREATOR = new Creator<WithDrawalRecordBean>() {
        @Override
        public WithDrawalRecordBean createFromParcel(Parcel in) {
            return new WithDrawalRecordBean(in);
        }

        @Override
        public WithDrawalRecordBean[] newArray(int size) {
            return new WithDrawalRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(createTime);
        dest.writeLong(refundAmount);
        dest.writeLong(realRefundAmount);
        dest.writeInt(status);
    }

    public int getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public long getRealRefundAmount() {
        return realRefundAmount;
    }

    public int getStatus() {
        return status;
    }
}
