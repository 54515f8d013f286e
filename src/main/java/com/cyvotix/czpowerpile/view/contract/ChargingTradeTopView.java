/*
 * Declares a callback for charging trade summary data and a separate one that receives an error
 * string instead.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingTradeTopBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电交易概要视图接口。
 */
public interface ChargingTradeTopView extends IBaseView {

    void showTradeTop(ChargingTradeTopBean tradeTop);

    void showTradeError(String error);

}
