/*
 * Request that changes the account phone. It has no typed result, so it asks for Object and wraps
 * the untyped ISDKCallback in SdkCallbackAdapter to fit BaseRequest's typed callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

public final class SetModifyAccountPhoneRequest extends BaseRequest<Object> {
    public SetModifyAccountPhoneRequest(String requestJson, ISDKCallback sdkCallback) {
        super(requestJson, new SdkCallbackAdapter(sdkCallback));
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_modify_account_phone";
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }
}
