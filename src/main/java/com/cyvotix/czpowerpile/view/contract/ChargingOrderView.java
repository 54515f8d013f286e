/*
 * Callbacks a presenter uses to confirm a stop-charge request and to push live and order charging
 * data to the charging order screen.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

public interface ChargingOrderView extends IBaseView {
    //停止充电请求已受理
    void onStopChargeRequested();

    //显示实时充电数据
    void showRealTimeInfo(ChargingRealTimeInfoBean realTimeInfo);

    //显示订单充电数据
    void showOrderCharging(OrderChargingInfoBean orderChargingInfo);
}
