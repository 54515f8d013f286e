/*
 * Declares a callback for team detail and a data-less showNoTeam as the alternative when there is
 * no team detail to pass.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 推广团队详情页视图接口，负责展示团队详情。
 */
public interface TeamDetailView extends IBaseView {

    void showTeamDetailInfo(TeamDetailInfoBean teamDetailInfo);

    void showNoTeam();

}
