package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电记录页视图接口，无额外方法。
 */
public interface ChargeHistoryView extends IBaseView {

}
