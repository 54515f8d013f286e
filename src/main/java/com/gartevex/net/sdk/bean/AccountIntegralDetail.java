package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：账户积分记录详情
 */
public class AccountIntegralDetail implements Parcelable, Serializable {


    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 7406476201264243298L;

    /**
     * 积分记录时间
     */
    public long createTime;

    /**
     * 积分记录描述
     */
    public String describe;

    /**
     * 积分类型
     */
    public int type;

    /**
     * 变化积分
     */
    public long number;

    /**
     * 积分明细 ID
     */
    public long id;

    /**
     * 所属组ID
     */
    public long groupId;

    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountIntegralDetail(Parcel in) {
        createTime = in.readLong();
        describe = in.readString();
        type = in.readInt();
        number = in.readLong();
        id = in.readLong();
        groupId = in.readLong();
    }

    /**
     * Default constructor.
     */
    public AccountIntegralDetail() {
    }


    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(describe);
        dest.writeInt(type);
        dest.writeLong(number);
        dest.writeLong(id);
        dest.writeLong(groupId);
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
    public static final Parcelable.Creator<AccountIntegralDetail> CREATOR
            = new AccountIntegralDetailCreator();
}
