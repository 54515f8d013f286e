/*
 * Fetches the popup advert and parses the response into a single AdvertInfo, unlike the
 * advert-list request, which yields a list.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 弹窗广告
 */
public final class QueryPopupAdvertRequest extends BaseRequest<AdvertInfo> {
    public QueryPopupAdvertRequest(String params, ICallback<AdvertInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<AdvertInfo> getResultClass() {
        // There is no parseObject override, so this class drives the single-object parsing in
        // BaseRequest.
        return AdvertInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/activity/query_popup_advert";
    }
}
