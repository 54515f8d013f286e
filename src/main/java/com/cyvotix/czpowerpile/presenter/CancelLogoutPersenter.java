/*
 * Withdraws a pending account-closure request through the SDK user manager, with a loading dialog
 * shown until the reply arrives.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.CancelCloseAccountCall;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.CancelLogoutView;

public class CancelLogoutPersenter extends BasePresenter<CancelLogoutView> {

    private UserModel mModel;

    public CancelLogoutPersenter(CancelLogoutView mView) {
        super(mView);
        // Built with the no-argument constructor, unlike BindUserPresenter, which passes the view
        // to UserModel.
        mModel = new UserModel();
    }

    /**
     * 取消注销申请
     */

    public void cancelLogout() {
        mView.showLoadingDialog();
        GarteVexNetSDK.getUserManager().cancelCloseAccount(new CancelCloseAccountCall(mModel, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                mView.closeLoadingDialog();
                // The dialog is closed first. The server's result string then goes out as the
                // payload of message code 1 through the base presenter.
                sendMessage(1, result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // On failure the presenter shows a toast with text from handleErrCode and sends no
                // message.
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, errorMessage));
            }
        }));
    }
}
