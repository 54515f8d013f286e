/*
 * Declares callbacks for a station search screen: results arrive as a station list, and an error
 * arrives as a string through a separate method.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 桩站搜索页视图接口，负责展示搜索结果及错误提示。
 */
public interface StationSearchView extends IBaseView {

    void showSearchStations(List<ChargingStationInfoBean> stations);

    void showSearchError(String error);

}
