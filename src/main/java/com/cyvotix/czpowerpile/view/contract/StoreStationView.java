/*
 * Declares one callback that hands the implementing screen a list of store station objects to
 * show.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.StoreStationInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 店铺桩站视图接口，负责展示桩站列表。
 */
public interface StoreStationView extends IBaseView {

    void showStoreStations(List<StoreStationInfoBean> stations);

}
