package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Mark：账户积分记录列表
 */
public class AccountIntegralList implements Parcelable, Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 250332996601553826L;


    /**
     * 总积分数
     */
    public long total;

    /**
     * 账户积分记录详情
     */
    public List<AccountIntegralDetail> list;

    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountIntegralList(Parcel in) {
        total = in.readLong();
        list = in.createTypedArrayList(AccountIntegralDetail.CREATOR);
    }

    /**
     * Default constructor.
     */
    public AccountIntegralList() {
    }


    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeTypedList(list);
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
    public static final Parcelable.Creator<AccountIntegralList> CREATOR
            = new AccountIntegralListCreator();
}
