package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 账户充值页视图接口，无额外方法。
 */
public interface RechargeView extends IBaseView {

}
