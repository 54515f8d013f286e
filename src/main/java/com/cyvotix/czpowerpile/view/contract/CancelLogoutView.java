package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 撤销注销申请页视图接口，无额外方法。
 */
public interface CancelLogoutView extends IBaseView {

}
