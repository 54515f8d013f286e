/*
 * Declares a callback for station group info and a data-less one signalling that a team was
 * created.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.StationGroupInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 桩站分组视图接口，负责展示分组信息。
 */
public interface StationGroupView extends IBaseView {

    void showStationGroup(StationGroupInfoBean groupInfo);

    void onTeamCreated();

}
