/*
 * Declares callbacks for a brand list screen: one delivers the brand list, the other ends the
 * refreshing state.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 车辆品牌列表视图接口。
 */
public interface VehicleBrandListView extends IBaseView {

    void showBrandList(List<VehicleBrandInfo> brands);

    void stopRefreshing();

}
