/*
 * Collects payment fields through chained setters and copies them into a PayReq in build(). The
 * Activity and appId are also exposed package-privately because WxPayHelper needs them to create
 * the IWXAPI.
 */
package com.cyvotix.czpowerpile.wxpay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 微信支付请求参数：由服务端下单返回的 prepayId、nonceStr、timeStamp、sign 等组成 PayReq
 */
public class WxPayRequestBuilder {

    /**
     * Only WxPayHelper.pay reads this, and only when it has no cached IWXAPI.
     */
    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    /**
     * Setters return this so a request can be built in one chained expression.
     */
    public WxPayRequestBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public WxPayRequestBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public WxPayRequestBuilder setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public WxPayRequestBuilder setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public WxPayRequestBuilder setPackageValue(String packageValue) {
        this.packageValue = packageValue;
        return this;
    }

    public WxPayRequestBuilder setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public WxPayRequestBuilder setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public WxPayRequestBuilder setSign(String sign) {
        this.sign = sign;
        return this;
    }

    Activity getActivity() {
        return activity;
    }

    String getAppId() {
        return appId;
    }

    /**
     * 生成发给微信客户端的支付请求
     */
    PayReq build() {
        // No field is checked; unset ones stay null in the request, and each call makes a new
        // PayReq from the current values.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }

    /**
     * 支付参数
     */
    public static class WxPayParams {
        public Activity activity;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
