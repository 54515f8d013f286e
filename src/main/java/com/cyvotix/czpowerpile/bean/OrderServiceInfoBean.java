/*
 * Carries the two strings of an order service info record, days and phone, in Parcelable form.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderServiceInfo;

public class OrderServiceInfoBean implements Parcelable {

    public String days;//开放的天数
    public String phone;//联系电话

    /**
     * A null source returns early and leaves both fields null, the same state the no-arg
     * constructor gives, instead of throwing.
     */
    public OrderServiceInfoBean(OrderServiceInfo orderServiceInfo) {
        if (orderServiceInfo == null) {
            return;
        }

        this.days = orderServiceInfo.days;
        this.phone = orderServiceInfo.phone;
    }

    public OrderServiceInfoBean() {
    }

    /**
     * Reads days before phone, the same order writeToParcel writes them; swapping either side
     * swaps the two values.
     */
    protected OrderServiceInfoBean(Parcel in) {
        this.days = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<OrderServiceInfoBean> CREATOR = new Creator<OrderServiceInfoBean>() {
        @Override
        public OrderServiceInfoBean createFromParcel(Parcel in) {
            return new OrderServiceInfoBean(in);
        }

        @Override
        public OrderServiceInfoBean[] newArray(int size) {
            return new OrderServiceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(days);
        dest.writeString(phone);
    }
}
