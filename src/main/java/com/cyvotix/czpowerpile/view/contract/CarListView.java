/*
 * Declares callbacks for a vehicle list screen: showCars delivers the list, stopRefreshing ends
 * the pull-down refresh state, and refreshCars carries no data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.CarInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 车辆列表页视图接口，负责展示车辆列表并结束下拉刷新。
 */
public interface CarListView extends IBaseView {

    void showCars(List<CarInfo> cars);

    void stopRefreshing();

    void refreshCars();

}
