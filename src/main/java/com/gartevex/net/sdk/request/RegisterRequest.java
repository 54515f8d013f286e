/*
 * Sends a registration request and parses the reply as a StringUser.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.StringUser;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.json.ResultJson;

/**
 * @Description: 用户注册
 */
public final class RegisterRequest extends BaseRequest<StringUser> {
    public RegisterRequest(String bodyContent, ISDKCallback callback) {
        super(bodyContent, new RegisterCallbackAdapter(callback));
    }

    @Override
    public final Class<StringUser> getResultClass() {
        return StringUser.class;
    }

    @Override
    protected final ResultJson<StringUser> parseResult(String responseContent) {
        // The parsed result is passed to saveUserFromResult before being returned. The adapter
        // then discards the user, so that call is the only use made of it here.
        ResultJson<StringUser> result = super.parseResult(responseContent);
        saveUserFromResult(result);
        return result;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_register";
    }
}
