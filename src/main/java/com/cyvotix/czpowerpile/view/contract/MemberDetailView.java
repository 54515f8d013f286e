/*
 * Declares callbacks for a team member screen: the member's user info and the team detail arrive
 * through separate methods.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 团队成员详情页视图接口，负责展示成员信息与团队详情。
 */
public interface MemberDetailView extends IBaseView {

    void showMemberInfo(UserInfoBean userInfo);

    void showMemberTeam(TeamDetailInfoBean teamDetailInfo);

}
