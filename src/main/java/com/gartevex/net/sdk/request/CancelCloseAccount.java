/*
 * Sends a cancel-close-account request with the given body. The caller learns only success or
 * failure, because the adapter drops the parsed Object result.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 取消注销用户
 */
public final class CancelCloseAccount extends BaseRequest<Object> {

    public CancelCloseAccount(String bodyContent, ISDKCallback callback) {
        super(bodyContent, new CancelCloseAccountCallbackAdapter(callback));
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_cancel_close_account";
    }
}
