/*
 * Handles logging out for the settings screen. It shows the loading dialog and calls
 * UserModel.logout. Once the reply arrives it closes the dialog and either tells the view it is
 * logged out or shows the error text from PresenterHelper.handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ContentRefreshView;

public class SettingPersenter extends BasePresenter<ContentRefreshView> {
    private UserModel mModel;

    public SettingPersenter(ContentRefreshView view) {
        super(view);
        mModel = new UserModel();
    }

    public void logout() {
        mView.showLoadingDialog();
        mModel.logout(new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                mView.closeLoadingDialog();
                mView.onLoggedOut();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,message));
            }
        });
    }
}
