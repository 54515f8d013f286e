/*
 * Carries seven payment string values copied from the SDK's WXTradePayment and passes them as a
 * Parcel. The values are copied unchanged and are read back in the same order they are written.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.WXTradePayment;

/**
 * 微信充值
 */
public class WXPaymentBean implements Parcelable {
    public String wxAppId;//微信支付编号
    public String nonceStr;
    public String timeStamp;
    public String signType;
    /**
     * Filled from the SDK field prePay, the only value whose name changes in the copy.
     */
    public String prepay_id;
    public String paySign;
    public String outTradeId;

    public WXPaymentBean() {
    }

    /**
     * A null payment leaves every field null.
     */
    public WXPaymentBean(WXTradePayment wxTradePayment) {
        if (wxTradePayment == null) {
            return;
        }
        wxAppId = wxTradePayment.wxAppId;
        nonceStr = wxTradePayment.nonceStr;
        timeStamp = wxTradePayment.timeStamp;
        signType = wxTradePayment.signType;
        prepay_id = wxTradePayment.prePay;
        paySign = wxTradePayment.paySign;
        outTradeId = wxTradePayment.outTradeId;
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them. A change to one side
     * must be made on the other too.
     */
    protected WXPaymentBean(Parcel in) {
        wxAppId = in.readString();
        nonceStr = in.readString();
        timeStamp = in.readString();
        signType = in.readString();
        prepay_id = in.readString();
        paySign = in.readString();
        outTradeId = in.readString();
    }

    public static final Creator<WXPaymentBean> CREATOR = new Creator<WXPaymentBean>() {
        @Override
        public WXPaymentBean createFromParcel(Parcel in) {
            return new WXPaymentBean(in);
        }

        @Override
        public WXPaymentBean[] newArray(int size) {
            return new WXPaymentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wxAppId);
        dest.writeString(nonceStr);
        dest.writeString(timeStamp);
        dest.writeString(signType);
        dest.writeString(prepay_id);
        dest.writeString(paySign);
        dest.writeString(outTradeId);
    }
}
