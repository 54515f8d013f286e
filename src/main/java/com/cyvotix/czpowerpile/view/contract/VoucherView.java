package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 代金券页视图接口，无额外方法。
 */
public interface VoucherView extends IBaseView {

}
