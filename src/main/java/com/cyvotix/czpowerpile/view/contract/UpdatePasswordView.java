package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 修改密码页视图接口，无额外方法。
 */
public interface UpdatePasswordView extends IBaseView {

}
