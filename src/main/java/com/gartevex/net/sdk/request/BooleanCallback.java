/*
 * Forwards success and error unchanged to the wrapped ICallback<Boolean>. The wrapped callback
 * must be non-null, since each call dereferences it without a check.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.NonNull;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;

final class BooleanCallback implements ICallback<Boolean> {

    final ICallback<Boolean> callback;

    BooleanCallback(ICallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NonNull Boolean entity) {
        callback.onSuccess(entity);
    }

    @Override
    public final void onError(@NonNull ErrorMessage errorMessage) {
        callback.onError(errorMessage);
    }
}
