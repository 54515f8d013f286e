/*
 * Forwards both outcomes to a wrapped callback unchanged, casting the success value to Boolean on
 * the way.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 将 Boolean 结果转交给外部回调
 */
final class BooleanCallbackAdapter implements ICallback {
    final ICallback callback;

    BooleanCallbackAdapter(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // A non-Boolean result throws ClassCastException here; a null result passes through as
        // null.
        Boolean value = (Boolean) result;
        callback.onSuccess(value);
    }

    @Override
    public final void onError(ErrorMessage errorMsg) {
        callback.onError(errorMsg);
    }
}
