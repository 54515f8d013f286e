package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 绑定手机号页视图接口，无额外方法。
 */
public interface BindUserView extends IBaseView {

}
