/*
 * Declares one callback that hands an order detail object to a screen showing the order summary.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 订单摘要视图接口，负责展示订单详情。
 */
public interface OrderSummaryView extends IBaseView {

    void showOrderSummary(OrderDetailInfoBean orderDetail);

}
