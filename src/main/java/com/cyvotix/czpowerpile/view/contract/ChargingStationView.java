/*
 * View contract for the charging station screen. A presenter sends it station, pile, gun and live
 * charging data, team details, favourite changes and error text, and asks it to show team
 * creation.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingPileInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

public interface ChargingStationView extends IBaseView {

    void showStationInfo(ChargingStationInfoBean response);

    void showRealTimeInfo(ChargingRealTimeInfoBean response);

    void showGunInfo(ChargingGunInfoBean response);

    void onFavouriteChanged();

    void showErrorMessage(String errorMsg);

    void showTeamDetail(TeamDetailInfoBean teamDetail);

    void showPileList(List<ChargingPileInfoBean> data);

    void showCreateTeam();
}
