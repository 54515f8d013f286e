/*
 * Keeps one static IWXAPI across payments: pay creates and registers it on first use, and init
 * clears it so the next pay builds a fresh one.
 */
package com.cyvotix.czpowerpile.wxpay;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 调起微信支付。支付结果由微信回调到 wxapi.WXPayEntryActivity
 */
public final class WxPayHelper {

    private static IWXAPI api;

    private WxPayHelper() {
    }

    /**
     * 每次支付前调用：丢弃上一次支付持有的 IWXAPI（它引用着上一次的支付页面）
     */
    public static void init() {
        api = null;
    }

    /**
     * 向微信客户端发送支付请求
     */
    public static void pay(WxPayRequestBuilder builder) {
        // While api is set, later builders' Activity and appId are ignored; call init() first to
        // apply new ones.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(builder.getActivity(), builder.getAppId());
            api.registerApp(builder.getAppId());
        }
        api.sendReq(builder.build());
    }
}
