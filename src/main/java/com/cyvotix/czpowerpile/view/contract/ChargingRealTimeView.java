/*
 * Declares callbacks for a live charging screen; the balance comes as a primitive long, so it is
 * never null, unlike the real-time object.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电实时数据视图接口，负责展示账户余额与实时充电信息。
 */
public interface ChargingRealTimeView extends IBaseView {

    void showBalance(long balance);

    void showRealTimeInfo(ChargingRealTimeInfoBean realTimeInfo);

    void onChargeStarted();

}
