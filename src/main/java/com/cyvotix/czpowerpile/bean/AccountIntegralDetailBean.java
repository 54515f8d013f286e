/*
 * Carries one points-detail entry copied from the SDK's AccountIntegralDetail and writes it into a
 * Parcel field by field, so CREATOR can rebuild it. The SDK constructor and the Parcel constructor
 * are the two ways to fill the fields.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountIntegralDetail;

/**
 * Description : 积分明细
 */
public class AccountIntegralDetailBean implements Parcelable {

    public long createTime;
    public String describe;
    public int type;
    public long number;
    public long id;

    /**
     * Returns early on null, so describe stays null and the numbers stay 0.
     */
    public AccountIntegralDetailBean(AccountIntegralDetail integralDetail) {
        if (integralDetail == null) {
            return;
        }

        createTime = integralDetail.createTime;
        describe = integralDetail.describe;
        type = integralDetail.type;
        number = integralDetail.number;
        id = integralDetail.id;
    }

    /**
     * Field order must match writeToParcel exactly; describe is a String and is read back as null
     * if null was written.
     */
    protected AccountIntegralDetailBean(Parcel in) {
        createTime = in.readLong();
        describe = in.readString();
        type = in.readInt();
        number = in.readLong();
        id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(describe);
        dest.writeInt(type);
        dest.writeLong(number);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountIntegralDetailBean> CREATOR = new Creator<AccountIntegralDetailBean>() {
        @Override
        public AccountIntegralDetailBean createFromParcel(Parcel in) {
            return new AccountIntegralDetailBean(in);
        }

        @Override
        public AccountIntegralDetailBean[] newArray(int size) {
            return new AccountIntegralDetailBean[size];
        }
    };
}
