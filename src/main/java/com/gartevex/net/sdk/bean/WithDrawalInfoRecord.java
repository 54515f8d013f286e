/*
 * One withdrawal record holds an int id, a long creation time, the requested and the actually
 * refunded amounts, and an int status. It can be moved by Parcel or by Java serialization.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Description: 提现记录
 */
public class WithDrawalInfoRecord implements Parcelable, Serializable {
    private static final long serialVersionUID = 7377228564330276278L;
    public int id;
    public long createTime;
    public long realRefundAmount;
    public long refundAmount;
    public int status;

    /**
     * Field order here mirrors writeToParcel exactly: int, long, long, long, int. A mismatch
     * shifts every later read; for example, reading refundAmount before realRefundAmount would
     * silently swap the two values.
     */
    protected WithDrawalInfoRecord(Parcel in) {
        id = in.readInt();
        createTime = in.readLong();
        realRefundAmount = in.readLong();
        refundAmount = in.readLong();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(createTime);
        dest.writeLong(realRefundAmount);
        dest.writeLong(refundAmount);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this CREATOR for Parcelable; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<WithDrawalInfoRecord> CREATOR = new Creator<WithDrawalInfoRecord>() {
        @Override
        public WithDrawalInfoRecord createFromParcel(Parcel in) {
            return new WithDrawalInfoRecord(in);
        }

        @Override
        public WithDrawalInfoRecord[] newArray(int size) {
            return new WithDrawalInfoRecord[size];
        }
    };
}
