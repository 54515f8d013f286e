/*
 * Sends created_ex to the thire_bundling path with a Boolean result. The caller's callback is
 * wrapped in a BooleanCallback, which forwards each result and error as is.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.callback.ICallback;

public final class ThirdBindingRequest extends BaseRequest<Boolean> {

    public ThirdBindingRequest(@Nullable String created_ex, ICallback<Boolean> callback) {
        super(created_ex, new BooleanCallback(callback));
    }

    @Override
    public final Class<Boolean> getResultClass() {
        return Boolean.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/thire_bundling";
    }
}
