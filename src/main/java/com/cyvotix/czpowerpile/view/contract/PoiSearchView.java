/*
 * Declares one callback that hands the screen a list of Baidu map POI search results.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 位置搜索页视图接口，负责展示POI结果列表。
 */
public interface PoiSearchView extends IBaseView {

    void showPoiResults(List<PoiInfo> results);

}
