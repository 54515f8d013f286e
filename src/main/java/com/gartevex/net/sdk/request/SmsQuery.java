/*
 * Requests an SMS with the given body. The typed result is Object, and only success or an error
 * reaches the caller through the adapter.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 获取短信
 */
public final class SmsQuery extends BaseRequest<Object> {

    public SmsQuery(String bodyContent, ISDKCallback callback) {  //获取短信
        super(bodyContent, new SmsCallbackAdapter(callback));
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }


    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_sms";
    }
}
