/*
 * Sends the QQ login, parses the response into QQUserInfo and, if it holds a usable id and token,
 * stores them as a User before the result reaches the callback.
 */
package com.gartevex.net.sdk.request;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.ResultJson;

/**
 * 用户登录-QQ登录
 */
public final class QqLoginRequest extends BaseRequest<QQUserInfo> {
    public QqLoginRequest(String params, ICallback<QQUserInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<QQUserInfo> getResultClass() {
        return QQUserInfo.class;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected ResultJson<QQUserInfo> parseResult(String data) {
        ResultJson<QQUserInfo> result = super.parseResult(data);
        // Same guard as the phone login. A missing data object, a userId of 0, or a null or empty
        // userToken skips saveUser. For example, userId 0 with token "abc" is not stored. It
        // assumes super.parseResult never returns null.
        if (result.data != null
                && result.data.userId != 0
                && !TextUtils.isEmpty(result.data.userToken)) {
            saveUser(new User(result.data.userId, result.data.userToken));
        }
        return result;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/qq_login";
    }
}
