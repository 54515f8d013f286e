package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 优惠券页视图接口，无额外方法。
 */
public interface CouponView extends IBaseView {

}
