/*
 * Declares the points-account calls: grade levels, the current account info, a detail list taking
 * startIndex and result, and daily check-in. Each returns a Cancelable and delivers through
 * ICallback.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.AccountIntegralInfo;
import com.gartevex.net.sdk.bean.AccountIntegralList;
import com.gartevex.net.sdk.bean.IntegralGradeInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

public interface IntegralManager {

    /**
     * 查询积分等级
     */
    Cancelable queryIntegralGrade(ICallback<List<IntegralGradeInfo>> callback);

    /**
     * 查询积分信息
     */
    Cancelable queryIntegralInfo(ICallback<AccountIntegralInfo> callback);

    /**
     * 查询积分明细
     */
    Cancelable queryIntegralDetail(int startIndex, int result, ICallback<AccountIntegralList> callback);

    /**
     * 签到
     */
    Cancelable checkinDaily(ICallback<Boolean> callback);

}
