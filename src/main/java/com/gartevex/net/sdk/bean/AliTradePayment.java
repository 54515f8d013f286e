/*
 * Alipay order payload passed between Android components as a Parcel: server order id, payment
 * info string and user id, read by the constructor in the same order writeToParcel writes them. It
 * implements only Parcelable, not Serializable, so unlike the other beans here it cannot go
 * through Java serialization.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AliTradePayment implements Parcelable {

    //服务端订单编号
    public String outTradeId;
    
    //支付宝支付信息 字符串
    public String paymentInfo;
    
    //用户Id
    public int userId;
    
    protected AliTradePayment(Parcel in) {
        outTradeId = in.readString();
        paymentInfo = in.readString();
        userId = in.readInt();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outTradeId);
        dest.writeString(paymentInfo);
        dest.writeInt(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliTradePayment> CREATOR = new Creator<AliTradePayment>() {
        @Override
        public AliTradePayment createFromParcel(Parcel in) {
            return new AliTradePayment(in);
        }

        @Override
        public AliTradePayment[] newArray(int size) {
            return new AliTradePayment[size];
        }
    };
}
