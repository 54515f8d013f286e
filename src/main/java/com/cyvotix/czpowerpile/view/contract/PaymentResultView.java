package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 支付结果页视图接口，无额外方法。
 */
public interface PaymentResultView extends IBaseView {

}
