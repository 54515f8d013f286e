/*
 * Declares callbacks for a monthly order screen: a list of month entries, a single month entry of
 * the same type, an error string, and a data-less end of refreshing.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderMonthInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 月度订单页视图接口，负责展示月度订单列表与详情。
 */
public interface OrderMonthView extends IBaseView {

    void showMonthOrders(List<OrderMonthInfoBean> monthOrders);

    void showMonthOrder(OrderMonthInfoBean monthOrder);

    void showMonthError(String error);

    void stopRefreshing();

}
