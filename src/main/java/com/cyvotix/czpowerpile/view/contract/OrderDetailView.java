/*
 * Declares callbacks for an order detail screen: the detail, the bonus list and an integer status
 * arrive separately, and onPaySuccess signals payment without data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.ArrayList;

/**
 * 订单详情页视图接口，负责展示订单详情、状态与奖励列表。
 */
public interface OrderDetailView extends IBaseView {

    void showOrderDetail(OrderDetailInfoBean orderDetail);

    /**
     * Typed as ArrayList, not List, so callers must pass that concrete class.
     */
    void showOrderBonuses(ArrayList<OrderBonusInfoBean> bonuses);

    void showOrderStatus(int status);

    void onPaySuccess();

}
