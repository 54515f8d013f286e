/*
 * Declares the callbacks of the charging home screen, each delivering one kind of content on its
 * own: the station list, the rotation banners, the current order and its gun.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ActivityRotationInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 充电首页视图接口，负责展示桩站列表、活动轮播及订单/枪位信息。
 */
public interface ChargingHomeView extends IBaseView {

    void showHomeStations(List<ChargingStationInfoBean> stations);

    void showRotations(List<ActivityRotationInfoBean> rotations);

    void showHomeOrder(OrderChargingInfoBean order);

    void showHomeGun(ChargingGunInfoBean gun);

    /**
     * Receives only an integer code, not a message, so the implementer decides how each code is
     * shown.
     */
    void onChargingOrderError(int code);

    void clearHomeStations();

    void stopHomeRefresh();

}
