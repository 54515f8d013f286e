/*
 * Declares callbacks for a charging monitor screen: real-time data and the fee list arrive through
 * separate methods, while onChargeStarted, showLockingWay and onLockOpened carry no data and act
 * as plain signals.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 充电监控视图接口，负责展示充电实时信息与计费列表。
 */
public interface ChargingMonitorView extends IBaseView {

    void showMonitorInfo(ChargingRealTimeInfoBean chargingRealTimeInfo);

    void showMonitorFees(List<FeeConfigInfoBean> feeConfigs);

    void onChargeStarted();

    void showLockingWay();

    void onLockOpened();

}
