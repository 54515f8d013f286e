/*
 * Posts to the close-account path and hands the callback the response data parsed as a Boolean.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ICallback;

public final class SetCloseAccountRequest extends BaseRequest<Boolean> {
    public SetCloseAccountRequest(String requestJson, ICallback<Boolean> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_close_account";
    }

    @Override
    public final Class<Boolean> getResultClass() {
        return Boolean.class;
    }
}
