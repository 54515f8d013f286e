/*
 * Requests the qq_status path into a CheckQQUserStatusInfo. While parsing, it saves the returned
 * user when that user has a nonzero userId and a non-empty userToken.
 */
package com.gartevex.net.sdk.request;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.ResultJson;

public final class QqUserStatusRequest extends BaseRequest<CheckQQUserStatusInfo> {

    public QqUserStatusRequest(@Nullable String requestJson, ICallback<CheckQQUserStatusInfo> callback) {
        super(requestJson, callback);
    }

    @Override
    public final Class<CheckQQUserStatusInfo> getResultClass() {
        return CheckQQUserStatusInfo.class;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected final ResultJson<CheckQQUserStatusInfo> parseResult(String response) {
        // super.parseResult returns null only for a null response, which leaves info null so
        // nothing is saved.
        ResultJson<CheckQQUserStatusInfo> resultJson = super.parseResult(response);
        CheckQQUserStatusInfo info = resultJson != null ? resultJson.data : null;
        if (info != null && info.userId != 0 && !TextUtils.isEmpty(info.userToken)) {
            // The save happens during parsing, before handleResponse checks ret and calls
            // onSuccess or onError.
            saveUser(new User(info.userId, info.userToken));
        }
        return resultJson;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/qq_status";
    }
}
