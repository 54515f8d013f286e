/*
 * Holds the two strings the SDK returns for an Alipay trade and makes them Parcelable in a fixed
 * order.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AliTradePayment;

/**
 * Description : 支付宝支付
 */
public class AliPaymentBean implements Parcelable {

    public String paymentInfo;
    public String outTradeId;

    public AliPaymentBean() {
    }

    /**
     * A null SDK object leaves both strings null.
     */
    public AliPaymentBean(AliTradePayment aliTradePayment) {
        if (aliTradePayment == null) {
            return;
        }

        paymentInfo = aliTradePayment.paymentInfo;
        outTradeId = aliTradePayment.outTradeId;
    }

    /**
     * Reads paymentInfo before outTradeId, matching writeToParcel; reversing the order on only one
     * side would swap the two values.
     */
    protected AliPaymentBean(Parcel in) {
        paymentInfo = in.readString();
        outTradeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentInfo);
        dest.writeString(outTradeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliPaymentBean> CREATOR = new Creator<AliPaymentBean>() {
        @Override
        public AliPaymentBean createFromParcel(Parcel in) {
            return new AliPaymentBean(in);
        }

        @Override
        public AliPaymentBean[] newArray(int size) {
            return new AliPaymentBean[size];
        }
    };
}
