package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 推广团队页视图接口，负责展示团队积分、详情、等级及成员信息。
 */
public interface TeamView extends IBaseView {

    void showTeamIntegral(IntegralQueryInfoBean integralQuery);

    void showTeamDetail(TeamDetailInfoBean teamDetailInfo);

    void showTeamLevel(int level);

    void showTeamMember(long uid);

    void removeTeamMember(long uid);

    void refreshTeam();

}
