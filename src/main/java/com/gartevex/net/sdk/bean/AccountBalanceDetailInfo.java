package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：充电邦账户余额变化记录
 */
public class AccountBalanceDetailInfo implements Parcelable, Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -6221377780146512593L;


    /**
     * 变化类型，1充值，2充电消费，3充电邦转账，4  充电邦账户 撤销，5  专业充电桩商家提现 6   专业充电桩商家 改为普通桩商 返款
     */
    public int changeType;


    /**
     * 变化数值，人民币，单位：分
     */
    public long changeValue;


    /**
     * 创建时间
     */
    public Long createTime;

    /**
     * 转账来自用户的ID
     */
    public int fromUserId;

    /**
     * 账户余额记录ID
     */
    public int id;

    /**
     * 归属用户ID
     */
    public int userId;


    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountBalanceDetailInfo(Parcel in) {
        changeType = in.readInt();
        changeValue = in.readLong();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        fromUserId = in.readInt();
        id = in.readInt();
        userId = in.readInt();
    }

    /**
     * Default constructor.
     */
    public AccountBalanceDetailInfo() {
    }


    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(changeType);
        dest.writeLong(changeValue);

        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(fromUserId);
        dest.writeInt(id);
        dest.writeInt(userId);
    }

    /**
     * Implement the describeContents method.
     *
     * @return an integer.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountBalanceDetailInfo> CREATOR
            = new AccountBalanceDetailInfoCreator();

}
