/*
 * Declares callbacks for a no-plug charging screen: the switch state comes as a boxed Boolean that
 * may be null, the car list arrives separately, and onSmsCodeSent carries no data.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 无感充电页视图接口，负责展示开关状态与车辆列表。
 */
public interface NoPlugChargeView extends IBaseView {

    void showNoPlugState(Boolean enable);

    void showNoPlugCars(List<NoPlugChargeCarInfo> cars);

    void onSmsCodeSent();

}
