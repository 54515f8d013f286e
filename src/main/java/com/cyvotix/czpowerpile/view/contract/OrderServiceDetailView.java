/*
 * Declares callbacks for an order service detail screen: the service detail and the order detail
 * arrive separately, and an error string is delivered through its own method.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.OrderServiceDetailBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 订单服务详情页视图接口，负责展示服务详情与订单详情。
 */
public interface OrderServiceDetailView extends IBaseView {

    void showServiceDetail(OrderServiceDetailBean orderServiceDetail);

    void showServiceError(String error);

    void showOrderDetailInfo(OrderDetailInfoBean orderDetailInfo);

}
