/*
 * Declares callbacks for a payment screen: Alipay and WeChat payment data each arrive through
 * their own method, and onPaymentFinished signals the end without data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AliPaymentBean;
import com.cyvotix.czpowerpile.bean.WXPaymentBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 支付页视图接口，负责接收支付宝/微信支付信息并发起支付。
 */
public interface PaymentView extends IBaseView {

    void showAliPayment(AliPaymentBean payment);

    void showWxPayment(WXPaymentBean payment);

    void onPaymentFinished();

}
