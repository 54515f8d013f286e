package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 车位锁充电准备页视图接口，无额外方法。
 */
public interface ParkLockPrepareView extends IBaseView {

}
