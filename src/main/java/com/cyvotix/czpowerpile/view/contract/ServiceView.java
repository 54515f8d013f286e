package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 服务页视图接口，无额外方法。
 */
public interface ServiceView extends IBaseView {

}
