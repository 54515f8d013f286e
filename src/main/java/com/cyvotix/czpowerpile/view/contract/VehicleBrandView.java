/*
 * Declares brand list callbacks: showBrands and appendBrands both take a brand list, and
 * stopRefreshing ends the refreshing state without data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 车型品牌页视图接口，负责展示品牌列表。
 */
public interface VehicleBrandView extends IBaseView {

    void showBrands(List<VehicleBrandInfo> brands);

    void appendBrands(List<VehicleBrandInfo> brands);

    void stopRefreshing();

}
