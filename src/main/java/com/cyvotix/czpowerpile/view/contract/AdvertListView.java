/*
 * Declares one callback that hands the implementing screen a list of advert objects to display.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 广告列表视图接口，负责展示广告列表。
 */
public interface AdvertListView extends IBaseView {

    void showAdverts(List<AdvertInfoBean> adverts);

}
