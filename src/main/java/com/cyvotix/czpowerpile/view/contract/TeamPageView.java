/*
 * Declares paged team list callbacks: showTeamPages and appendTeamPages each take a list, with an
 * error string and a data-less join signal alongside.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 团队分页列表视图接口。
 */
public interface TeamPageView extends IBaseView {

    void showTeamPages(List<TeamPageInfoBean> teamPageInfoList);

    void appendTeamPages(List<TeamPageInfoBean> teamPageInfoList);

    void showTeamPageError(String error);

    void onTeamJoined();

}
