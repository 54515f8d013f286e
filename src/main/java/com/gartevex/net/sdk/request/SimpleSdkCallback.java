package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * Adapts an ICallback to an ISDKCallback. Errors are forwarded unchanged, and on success the
 * parsed object is dropped before the no-argument onSuccess is called.
 */
final class SimpleSdkCallback implements ICallback {
    final ISDKCallback callback;

    SimpleSdkCallback(ISDKCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        this.callback.onError(errorMessage);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onSuccess();
    }
}
