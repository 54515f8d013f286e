/*
 * Adapts an AccountStatus callback to the caller's Integer callback. On success only getStatus is
 * passed on, for example a status of 2 arrives as 2, and errors pass through unchanged.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountStatus;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;

final class StatusCallback implements ICallback<AccountStatus> {
    final ICallback callback;

    StatusCallback(ICallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AccountStatus accountStatus) {
        this.callback.onSuccess(accountStatus.getStatus());
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        this.callback.onError(errorMessage);
    }
}
