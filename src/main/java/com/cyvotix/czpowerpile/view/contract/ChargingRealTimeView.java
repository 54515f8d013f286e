package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电实时数据视图接口，负责展示充电时长与实时充电信息。
 */
public interface ChargingRealTimeView extends IBaseView {

    void showRealTimeDuration(long seconds);

    void showRealTimeInfo(ChargingRealTimeInfoBean realTimeInfo);

    void refreshRealTime();

}
