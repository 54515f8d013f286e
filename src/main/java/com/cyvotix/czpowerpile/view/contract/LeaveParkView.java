package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 驶离车位页视图接口，无额外方法。
 */
public interface LeaveParkView extends IBaseView {

}
