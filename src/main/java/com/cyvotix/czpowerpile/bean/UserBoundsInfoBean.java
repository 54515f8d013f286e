/*
 * Holds one user bonus record copied from the SDK's BonusDetailInfo.UserBoundsInfo and passes it
 * between components as a Parcel. The SDK constructor copies each field and turns null timestamps
 * into 0. The Parcel path keeps the timestamps as nullable Longs, with a presence byte written
 * before each one. The field order in the Parcel constructor and in writeToParcel must stay
 * identical.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.BonusDetailInfo;

public class UserBoundsInfoBean implements Parcelable {
    public int id;
    public int userId;
    public String userTel;
    public int bonusType;
    public long bonusMoney;
    public int bonusTypeId;
    public int minAmount;
    public int minGoodAmount;
    public int exp;
    public int status;
    /**
     * Boxed so that a missing value can be null. The SDK constructor replaces null with 0, so a
     * null here comes only from the empty constructor, a direct assignment or a Parcel.
     */
    public Long createTime;
    public Long updateTime;
    public Long expTime;
    public int available;
    public String limitStations;
    public int limitStationsType;
    public int unAvailableStatus;
    /**
     * Field initializers set couponType to 1 and discount to 1 for the empty constructor and for a
     * null SDK object. The SDK path with real data and the Parcel constructor both overwrite them.
     */
    public int couponType = 1;
    public double discount = 1;
    public int groupId;

    public UserBoundsInfoBean() {
    }

    /**
     * Returns early on null and keeps the defaults: zero numbers, null strings and timestamps,
     * couponType 1 and discount 1.
     */
    public UserBoundsInfoBean(BonusDetailInfo.UserBoundsInfo userBoundsInfo) {
        if (userBoundsInfo == null) {
            return;
        }
        id = userBoundsInfo.id;
        userId = userBoundsInfo.userId;
        userTel = userBoundsInfo.userTel;
        bonusType = userBoundsInfo.bonusType;
        bonusMoney = userBoundsInfo.bonusMoney;
        bonusTypeId = userBoundsInfo.bonusTypeId;
        minAmount = userBoundsInfo.minAmount;
        minGoodAmount = userBoundsInfo.minGoodAmount;
        exp = userBoundsInfo.exp;
        status = userBoundsInfo.status;
        // The conditional yields a long, so a null SDK time becomes 0L boxed into a Long. The
        // presence byte written for it later will therefore be 1.
        createTime = userBoundsInfo.createTime == null ? 0 : userBoundsInfo.createTime;
        updateTime = userBoundsInfo.updateTime == null ? 0 : userBoundsInfo.updateTime;
        expTime = userBoundsInfo.expTime == null ? 0 : userBoundsInfo.expTime;
        available = userBoundsInfo.available;
        limitStations = userBoundsInfo.limitStations;
        limitStationsType = userBoundsInfo.limitStationsType;
        unAvailableStatus = userBoundsInfo.unAvailableStatus;
        couponType = userBoundsInfo.couponType;
        discount = userBoundsInfo.discount;
        groupId = userBoundsInfo.groupId;
    }

    protected UserBoundsInfoBean(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userTel = in.readString();
        bonusType = in.readInt();
        bonusMoney = in.readLong();
        bonusTypeId = in.readInt();
        minAmount = in.readInt();
        minGoodAmount = in.readInt();
        exp = in.readInt();
        status = in.readInt();
        // A presence byte of 0 means the Long was null and no long follows. Any other byte means a
        // long follows. This pairs with the byte-then-value writes in writeToParcel.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        if (in.readByte() == 0) {
            expTime = null;
        } else {
            expTime = in.readLong();
        }
        available = in.readInt();
        limitStations = in.readString();
        limitStationsType = in.readInt();
        unAvailableStatus = in.readInt();
        couponType = in.readInt();
        discount = in.readDouble();
        groupId = in.readInt();
    }

    public static final Creator<UserBoundsInfoBean> CREATOR = new Creator<UserBoundsInfoBean>() {
        @Override
        public UserBoundsInfoBean createFromParcel(Parcel in) {
            return new UserBoundsInfoBean(in);
        }

        @Override
        public UserBoundsInfoBean[] newArray(int size) {
            return new UserBoundsInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userTel);
        dest.writeInt(bonusType);
        dest.writeLong(bonusMoney);
        dest.writeInt(bonusTypeId);
        dest.writeInt(minAmount);
        dest.writeInt(minGoodAmount);
        dest.writeInt(exp);
        dest.writeInt(status);
        // Writes 0 alone for null, or 1 followed by the value. For example, a createTime of 0L
        // writes byte 1 and then long 0, so the reader gets 0 and not null.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        if (expTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expTime);
        }
        dest.writeInt(available);
        dest.writeString(limitStations);
        dest.writeInt(limitStationsType);
        dest.writeInt(unAvailableStatus);
        dest.writeInt(couponType);
        // Written as a double so that a fractional discount comes back from the Parcel unchanged.
        dest.writeDouble(discount);
        dest.writeInt(groupId);
    }
}
