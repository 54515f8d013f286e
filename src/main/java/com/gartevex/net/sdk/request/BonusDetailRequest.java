/*
 * Pairs the query_bonus path with BonusDetailInfo as the result type. Sending, parsing and error
 * mapping are all inherited from the base request.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.bean.BonusDetailInfo;
import com.gartevex.net.sdk.callback.ICallback;

/***
 * 查询用户奖金明细
 */
public final class BonusDetailRequest extends BaseRequest<BonusDetailInfo> {
    public BonusDetailRequest(@Nullable String requestJson, ICallback<BonusDetailInfo> callback) {
        super(requestJson, callback);
    }

    @Override
    public final Class<BonusDetailInfo> getResultClass() {
        return BonusDetailInfo.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_bonus";
    }
}
