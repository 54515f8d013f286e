/*
 * Declares two callbacks that use the same city type: one for the full selectable list, one for
 * the hot cities.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.CityBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 城市选择页视图接口，负责展示可选城市列表及热门城市。
 */
public interface CityView extends IBaseView {

    void showCities(List<CityBean> cities);

    void showHotCities(List<CityBean> hotCities);
}
