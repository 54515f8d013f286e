/*
 * Pages through a team list for a TeamPageView and also handles team search and joining. refresh
 * resets the page counter and loadMore continues from it. Both go through teamPageList, which
 * requests page pageNum + 1 with PAGE_SIZE entries and moves pageNum forward only when a non-empty
 * page arrives. Search results are appended to the list already shown. Errors from all three
 * requests go through PresenterHelper.handleErrCode to showTeamPageError.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.TeamPageView;

import java.util.List;

public class TeamNotPresenter extends BasePresenter<TeamPageView> {
    private ChargeDataModel model;
    private static final int PAGE_SIZE = 20;
    /**
     * Counts the non-empty pages loaded so far; at zero the next request asks for page 1.
     */
    private int pageNum = 0;
    public TeamNotPresenter(TeamPageView view) {
        super(view);
        model = new ChargeDataModel();
    }

    public void refresh() {
        pageNum=0;
        teamPageList();
    }

    public void loadMore(){
        teamPageList();
    }

    private void teamPageList() {
        // Example: after two non-empty pages pageNum is 2, so loadMore requests page 3 with 20
        // entries.
        model.teamPageList(pageNum + 1, PAGE_SIZE, new PresenterCallback<List<TeamPageInfoBean>>(this) {
            @Override
            public void onSuccess(List<TeamPageInfoBean> jsonBeans) {
                // An empty page leaves pageNum unchanged, so the next loadMore asks for the same
                // page again; the empty list is still passed to the view.
                if (!jsonBeans.isEmpty())
                    ++pageNum;
                mView.showTeamPages(jsonBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showTeamPageError(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        });
    }

    public void searchTeam(String number) {
        model.searchTeamPage(number, new PresenterCallback<List<TeamPageInfoBean>>(this) {
            @Override
            public void onSuccess(List<TeamPageInfoBean> jsonBeans) {
                // An empty search result only shows a toast, and the current list stays as it is.
                if (jsonBeans.isEmpty())
                    mView.showErrorToast("未找到匹配组队");
                else
                    mView.appendTeamPages(jsonBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showTeamPageError(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        });
    }

    public void joinTeam(int teamId,String number) {
        model.joinTeam(String.valueOf(teamId), number, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // The server can answer successfully with false, which is reported as a failed
                // join rather than through onError.
                if (data)
                    mView.onTeamJoined();
                else
                    mView.showErrorToast("加入失败");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showTeamPageError(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        });
    }
}
