/*
 * Declares the del_car endpoint: buildRequest supplies its path and getResultClass a Boolean
 * result type for the inherited flow.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.callback.ICallback;

public final class DeleteCarRequest extends BaseRequest<Boolean> {
    public DeleteCarRequest(@Nullable String requestJson, ICallback<Boolean> callback) {
        super(requestJson, callback);
    }

    @Override
    public final Class<Boolean> getResultClass() {
        return Boolean.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/vehicle/del_car";
    }
}
