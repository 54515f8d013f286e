package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 启动页视图接口，无额外方法。
 */
public interface SplashView extends IBaseView {

}
