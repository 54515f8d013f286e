/*
 * Creates a charging station group and looks up the group tied to a station, both through
 * ChargeDataModel. Each call shows a loading dialog that both callback branches close. Errors here
 * show the server message as given, without PresenterHelper.handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.StationGroupInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.StationGroupView;

public class TeamCreatePresenter extends BasePresenter<StationGroupView> {

    private ChargeDataModel mModel;

    public TeamCreatePresenter(StationGroupView view) {
        super(view);
        mModel = new ChargeDataModel();
    }

    public void createTeam(String stationId, String groupName, String groupDesc) {

        mView.showLoadingDialog();
        // The model takes name and description before the station id, the reverse of this method's
        // parameter order.
        mModel.createGroup(groupName, groupDesc, stationId,
                new PresenterCallback<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mView.closeLoadingDialog();
                        // A successful call can still report false. In that case a toast says
                        // creation failed, and onTeamCreated is not called.
                        if (aBoolean) {
                            mView.onTeamCreated();
                        } else {
                            mView.showErrorToast("创建失败");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.closeLoadingDialog();
                        mView.showErrorToast(message);
                    }
                });
    }

    public void queryGroupInfoByStationId(final String stationId) {
        mView.showLoadingDialog();
        // On success the StationGroupInfoBean goes to showStationGroup as received.
        mModel.getStationGroupInfo(stationId,
                new PresenterCallback<StationGroupInfoBean>(this) {
                    @Override
                    public void onSuccess(StationGroupInfoBean stationGroupInfoBean) {
                        mView.closeLoadingDialog();
                        mView.showStationGroup(stationGroupInfoBean);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.closeLoadingDialog();
                        mView.showErrorToast(message);
                    }
                });
    }
}
