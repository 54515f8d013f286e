/*
 * Declares one callback that gives the implementing screen a single order service object to show.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderServiceInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 订单服务信息视图接口。
 */
public interface OrderServiceView extends IBaseView {

    void showOrderService(OrderServiceInfoBean orderService);

}
