/*
 * Requests the wx_info path into a WxUserInfo. During parsing, it saves the user when that info
 * has a nonzero userId and a non-empty userToken.
 */
package com.gartevex.net.sdk.request;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.ResultJson;

public final class WxUserInfoRequest extends BaseRequest<WxUserInfo> {

    public WxUserInfoRequest(@Nullable String requestJson, ICallback<WxUserInfo> callback) {
        super(requestJson, callback);
    }

    @Override
    public final Class<WxUserInfo> getResultClass() {
        return WxUserInfo.class;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected final ResultJson<WxUserInfo> parseResult(String response) {
        // A null response gives a null resultJson, so info is null and no user is saved.
        ResultJson<WxUserInfo> resultJson = super.parseResult(response);
        WxUserInfo info = resultJson != null ? resultJson.data : null;
        if (info != null && info.userId != 0 && !TextUtils.isEmpty(info.userToken)) {
            // This runs before handleResponse decides between onSuccess and onError.
            saveUser(new User(info.userId, info.userToken));
        }
        return resultJson;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/wx_info";
    }
}
