package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 地图页视图接口，无额外方法。
 */
public interface MapView2 extends IBaseView {

}
