package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 退款须知页视图接口，无额外方法。
 */
public interface RefundNoticeView extends IBaseView {

}
