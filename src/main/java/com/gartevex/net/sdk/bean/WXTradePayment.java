/*
 * Carries seven string parameters for a payment: nonce, trade id, signature, prepay value, sign
 * type, timestamp and app id. It passes them as a Parcel or through Java serialization. It holds
 * no logic; writeToParcel and the Parcel constructor move the strings in one fixed order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    WXTradePayment
 * - @Description:
 * - 微信交易支付
 */
public class WXTradePayment implements Parcelable, Serializable {


    private static final long serialVersionUID = -5715879953245122638L;
    /**
     * nonceStr : 1
     * outTradeId : 1
     * paySign : 1
     * prePay : 1
     * signType : 1
     * timeStamp : 1
     * wxAppId : 1
     */

    public String nonceStr;
    public String outTradeId;
    public String paySign;
    public String prePay;
    public String signType;
    /**
     * Kept as a string, unlike the long timestamps in the vehicle beans.
     */
    public String timeStamp;
    public String wxAppId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. All fields are strings, so a swap
        // would raise no error and would silently exchange values.
        dest.writeString(this.nonceStr);
        dest.writeString(this.outTradeId);
        dest.writeString(this.paySign);
        dest.writeString(this.prePay);
        dest.writeString(this.signType);
        dest.writeString(this.timeStamp);
        dest.writeString(this.wxAppId);
    }

    protected WXTradePayment(Parcel in) {
        this.nonceStr = in.readString();
        this.outTradeId = in.readString();
        this.paySign = in.readString();
        this.prePay = in.readString();
        this.signType = in.readString();
        this.timeStamp = in.readString();
        this.wxAppId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<WXTradePayment> CREATOR = new Creator<WXTradePayment>() {
        @Override
        public WXTradePayment createFromParcel(Parcel source) {
            return new WXTradePayment(source);
        }

        @Override
        public WXTradePayment[] newArray(int size) {
            return new WXTradePayment[size];
        }
    };
}
