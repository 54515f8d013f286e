/*
 * Copies a recharge record from the SDK object and makes it Parcelable. Most fields are ints or
 * Strings written in a fixed order. The two boxed Long fields, rechargeAmount and createTime, are
 * written as a presence byte followed by the value only when present, so null survives the round
 * trip. The Parcel constructor reads back in the same order and layout.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountRechargeRecord;

/**
 * Description : 充值记录
 */
public class AccountRechargeRecordBean implements Parcelable {

    public int id;
    public String rechargeId;
    public int thirdRechargePlatform;
    public String thirdRechargeId;
    public Long rechargeAmount;
    public int rechargeStatus;
    public String toUserAccount;
    public int toUserId;
    public int fromUserId;
    public String fromUserAccount;
    public Long createTime;

    /**
     * There is no null check here: every field is read from rechargeRecord directly, so callers
     * must pass a non-null record. The boxed Longs are copied as references and stay null when the
     * SDK value is null.
     */
    public AccountRechargeRecordBean(AccountRechargeRecord rechargeRecord) {
        id = rechargeRecord.id;
        rechargeId = rechargeRecord.rechargeId;
        thirdRechargePlatform = rechargeRecord.thirdRechargePlatform;
        thirdRechargeId = rechargeRecord.thirdRechargeId;
        rechargeAmount = rechargeRecord.rechargeAmount;
        rechargeStatus = rechargeRecord.rechargeStatus;
        toUserAccount = rechargeRecord.toUserAccount;
        toUserId = rechargeRecord.toUserId;
        fromUserId = rechargeRecord.fromUserId;
        fromUserAccount = rechargeRecord.fromUserAccount;
        createTime = rechargeRecord.createTime;
    }

    protected AccountRechargeRecordBean(Parcel in) {
        id = in.readInt();
        rechargeId = in.readString();
        thirdRechargePlatform = in.readInt();
        thirdRechargeId = in.readString();
        // A 0 byte marks a null amount with no long after it; any other byte means the value
        // follows. For example, an amount of 1500 is stored as byte 1, then long 1500.
        if (in.readByte() == 0) {
            rechargeAmount = null;
        } else {
            rechargeAmount = in.readLong();
        }
        rechargeStatus = in.readInt();
        toUserAccount = in.readString();
        toUserId = in.readInt();
        fromUserId = in.readInt();
        fromUserAccount = in.readString();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(rechargeId);
        dest.writeInt(thirdRechargePlatform);
        dest.writeString(thirdRechargeId);
        // Calling writeLong on a null Long would unbox it and throw NullPointerException, so null
        // is written as a single 0 byte that the Parcel constructor checks before reading.
        if (rechargeAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rechargeAmount);
        }
        dest.writeInt(rechargeStatus);
        dest.writeString(toUserAccount);
        dest.writeInt(toUserId);
        dest.writeInt(fromUserId);
        dest.writeString(fromUserAccount);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountRechargeRecordBean> CREATOR = new Creator<AccountRechargeRecordBean>() {
        @Override
        public AccountRechargeRecordBean createFromParcel(Parcel in) {
            return new AccountRechargeRecordBean(in);
        }

        @Override
        public AccountRechargeRecordBean[] newArray(int size) {
            return new AccountRechargeRecordBean[size];
        }
    };
}
