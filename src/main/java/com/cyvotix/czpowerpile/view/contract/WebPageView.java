package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 网页浏览页视图接口，无额外方法。
 */
public interface WebPageView extends IBaseView {

}
