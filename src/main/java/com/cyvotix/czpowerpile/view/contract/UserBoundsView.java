/*
 * Declares callbacks for a coupon screen: the list has show and append methods, the available and
 * unavailable counts arrive as separate primitive longs, and exchange success and errors each have
 * their own method.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 优惠券页视图接口，负责展示优惠券列表、可用与不可用数量及兑换结果。
 */
public interface UserBoundsView extends IBaseView {

    void showBoundsList(List<UserBoundsInfoBean> bounds);

    void appendBoundsList(List<UserBoundsInfoBean> bounds);

    void onExchangeSuccess();

    void showBoundsError(String error);

    void showAvailableCount(long count);

    void showUnavailableCount(long count);

}
