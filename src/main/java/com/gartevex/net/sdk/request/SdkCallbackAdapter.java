package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * Adapts an ICallback to an ISDKCallback. The parsed result is ignored on success, the no-argument
 * onSuccess is called, and errors pass through unchanged.
 */
final class SdkCallbackAdapter implements ICallback<Object> {
    final ISDKCallback callback;

    SdkCallbackAdapter(ISDKCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override
    public final void onSuccess(Object o) {
        this.callback.onSuccess();
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        this.callback.onError(errorMessage);
    }
}
