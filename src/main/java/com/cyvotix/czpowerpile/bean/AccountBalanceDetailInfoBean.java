/*
 * Copies one balance-change record from the SDK object into a Parcelable bean. The SDK constructor
 * fills the public fields, and writeToParcel and the Parcel constructor move the same six values
 * in one fixed order. CREATOR rebuilds instances from a Parcel.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountBalanceDetailInfo;

/**
 * Description : 余额变动记录
 */
public class AccountBalanceDetailInfoBean implements Parcelable {

    public long createTime;
    public int changeType;
    public long changeValue;
    public int fromUserId;
    public int id;
    public int userId;

    /**
     * A null source returns early, so every field keeps its default of 0.
     */
    public AccountBalanceDetailInfoBean(AccountBalanceDetailInfo detailInfo) {
        if (detailInfo == null) {
            return;
        }

        createTime = detailInfo.createTime;
        changeType = detailInfo.changeType;
        changeValue = detailInfo.changeValue;
        fromUserId = detailInfo.fromUserId;
        id = detailInfo.id;
        userId = detailInfo.userId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, int, long, then three ints. Adding or
     * moving a field means changing both methods together, or later values are read from the wrong
     * positions.
     */
    protected AccountBalanceDetailInfoBean(Parcel in) {
        createTime = in.readLong();
        changeType = in.readInt();
        changeValue = in.readLong();
        fromUserId = in.readInt();
        id = in.readInt();
        userId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeInt(changeType);
        dest.writeLong(changeValue);
        dest.writeInt(fromUserId);
        dest.writeInt(id);
        dest.writeInt(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountBalanceDetailInfoBean> CREATOR = new Creator<AccountBalanceDetailInfoBean>() {
        @Override
        public AccountBalanceDetailInfoBean createFromParcel(Parcel in) {
            return new AccountBalanceDetailInfoBean(in);
        }

        @Override
        public AccountBalanceDetailInfoBean[] newArray(int size) {
            return new AccountBalanceDetailInfoBean[size];
        }
    };
}
