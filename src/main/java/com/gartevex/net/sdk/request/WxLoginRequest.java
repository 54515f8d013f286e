/*
 * Posts to the WeChat login path and parses the response data as a WxUserInfo. Before the result
 * is returned, its user id and token are saved as the current user when both are usable. The
 * saving uses BaseRequest.saveUser, which updates both the in-memory and the stored user.
 */
package com.gartevex.net.sdk.request;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.ResultJson;

public final class WxLoginRequest extends BaseRequest<WxUserInfo> {
    public WxLoginRequest(String requestJson, ICallback<WxUserInfo> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/wx_login";
    }

    @Override
    public final Class<WxUserInfo> getResultClass() {
        return WxUserInfo.class;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected final ResultJson<WxUserInfo> parseResult(String jsonResult) {
        ResultJson<WxUserInfo> result = super.parseResult(jsonResult);
        WxUserInfo info;
        // The user is saved only when userId is non-zero and userToken is non-empty. For example,
        // a reply with userId 0 or an empty token is returned to the caller with nothing stored.
        if (result.data != null && (info = result.data) != null
                && info.userId != 0 && !TextUtils.isEmpty(info.userToken)) {
            saveUser(new User(info.userId, info.userToken));
        }
        return result;
    }
}
