/*
 * Declares the single callback through which the pay-success page receives the paid order's detail
 * bean to display.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 支付成功页视图接口，负责展示已支付订单的详情。
 */
public interface PaySuccessView extends IBaseView {

    void showOrderDetail(OrderDetailInfoBean orderDetail);

}
