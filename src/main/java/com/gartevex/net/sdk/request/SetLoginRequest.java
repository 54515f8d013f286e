/*
 * Sends the login request, parses the response as a StringUser and passes it to
 * saveUserFromResult. The caller's ISDKCallback is wrapped in LoginCallbackAdapter, so the caller
 * only hears success or the error.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.StringUser;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.json.ResultJson;

/**
 * 用户登录
 */
public final class SetLoginRequest extends BaseRequest<StringUser> {
    public SetLoginRequest(String params, ISDKCallback callback) {
        super(params, new LoginCallbackAdapter(callback));
    }

    @Override
    public Class<StringUser> getResultClass() {
        return StringUser.class;
    }


    @Override
    protected ResultJson<StringUser> parseResult(String data) {
        ResultJson<StringUser> result = super.parseResult(data);
        // Called on every parse, with no field checks here, unlike the phone and QQ logins, which
        // test userId and userToken themselves.
        saveUserFromResult(result);
        return result;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/set_login";
    }
}
