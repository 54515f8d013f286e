/*
 * Sends the phone-number login, parses the response into PhoneUserInfo and, if it holds a usable
 * id and token, stores them as a User before the result continues to the callback.
 */
package com.gartevex.net.sdk.request;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.ResultJson;

/**
 * 用户登录-手机号登录
 */
public final class PhoneLoginRequest extends BaseRequest<PhoneUserInfo> {
    public PhoneLoginRequest(String params, ICallback<PhoneUserInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<PhoneUserInfo> getResultClass() {
        return PhoneUserInfo.class;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected ResultJson<PhoneUserInfo> parseResult(String data) {
        ResultJson<PhoneUserInfo> result = super.parseResult(data);
        // Saves only when data is present, userId is non-zero and userToken is neither null nor
        // empty. For example, userId 12 with an empty token is not saved. result.data is read
        // directly, so super.parseResult must return a non-null ResultJson.
        if (result.data != null
                && result.data.userId != 0
                && !TextUtils.isEmpty(result.data.userToken)) {
            saveUser(new User(result.data.userId, result.data.userToken));
        }
        return result;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/phone_login";
    }
}
