/*
 * Declares a single callback that gives the implementing screen one charging gun object to show.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 充电枪视图接口，负责展示枪位信息。
 */
public interface ChargingGunView extends IBaseView {

    void showChargingGun(ChargingGunInfoBean gun);

}
