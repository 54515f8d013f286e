/*
 * Declares callbacks for a car list screen: showPlugCars delivers the list, and refreshPlugCars
 * carries no data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 插枪充电（车辆列表）页视图接口，负责展示可用车辆列表。
 */
public interface PlugChargeCarView extends IBaseView {

    void showPlugCars(List<PlugChargeCarInfo> cars);

    void refreshPlugCars();

}
