/*
 * Declares one callback that passes a whole charging statistics list object to the implementing
 * screen.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingStatisListBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电统计视图接口。
 */
public interface ChargingStatisView extends IBaseView {

    void showChargingStatis(ChargingStatisListBean chargingStatisBean);

}
