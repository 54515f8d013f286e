/*
 * Posts to the modify-password path and parses the reply as a StringUser. When the reply carries a
 * valid user, it is saved before the caller is told of success through SimpleSdkCallback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.StringUser;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.json.ResultJson;

public final class SetModifyAccountPwdRequest extends BaseRequest<StringUser> {
    public SetModifyAccountPwdRequest(String requestJson, ISDKCallback sdkCallback) {
        super(requestJson, new SimpleSdkCallback(sdkCallback));
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_modify_account_pwd";
    }

    @Override
    public final Class<StringUser> getResultClass() {
        return StringUser.class;
    }

    @Override
    protected final ResultJson<StringUser> parseResult(String jsonResult) {
        // The user is saved only when ret is success, data is present and the converted User is
        // not empty; the result is returned unchanged either way.
        ResultJson<StringUser> result = super.parseResult(jsonResult);
        saveUserFromResult(result);
        return result;
    }
}
