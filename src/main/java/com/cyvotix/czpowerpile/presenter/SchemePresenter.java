/*
 * Looks up the current user's team details through ChargeDataModel and tells the TeamDetailView
 * either to show them or that there is no team.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.TeamDetailView;

public class SchemePresenter extends BasePresenter<TeamDetailView> {
    ChargeDataModel model = new ChargeDataModel();
    public SchemePresenter(TeamDetailView view) {
        super(view);
    }

    public void check() {
        model.queryTeamDetailInfo(new PresenterCallback<TeamDetailInfoBean>(this) {
            @Override
            public void onSuccess(TeamDetailInfoBean teamDetailInfoBean) {
                mView.showTeamDetailInfo(teamDetailInfoBean);
            }
            @Override
            public void onError(int errorCode, String message) {
                // Any failure, whatever its code, is shown as the no-team state rather than as an
                // error message; no loading dialog is used here.
                mView.showNoTeam();
            }
        });
    }
}
