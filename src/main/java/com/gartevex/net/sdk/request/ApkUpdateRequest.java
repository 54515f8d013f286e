/*
 * Declares the apk_update endpoint: buildRequest supplies its path, and getResultClass has the
 * response data parsed into an ApkUpdateInfo by the inherited flow.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.bean.ApkUpdateInfo;
import com.gartevex.net.sdk.callback.ICallback;

public final class ApkUpdateRequest extends BaseRequest<ApkUpdateInfo> {
    public ApkUpdateRequest(@Nullable String requestJson, ICallback<ApkUpdateInfo> callback) {
        super(requestJson, callback);
    }

    @Override
    public final Class<ApkUpdateInfo> getResultClass() {
        return ApkUpdateInfo.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/apk_update";
    }
}
