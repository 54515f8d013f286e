/*
 * Routes the non-debug result of an AbstractRequest back into it: onSuccess goes to
 * handleResponse, and onFailure passes response.w to handleException for error-code mapping.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.NonNull;

import com.b.a_2;

final class RequestCallback implements com.b.b.c {
    final AbstractRequest owner;

    RequestCallback(AbstractRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NonNull a_2 response) {
        owner.handleResponse(response);
    }

    @Override
    public final void onFailure(@NonNull a_2 response) {
        owner.handleException(response.w);
    }
}
