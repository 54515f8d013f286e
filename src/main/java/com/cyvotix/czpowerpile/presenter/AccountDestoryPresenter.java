/*
 * Calls closeAccount with an empty code while a loading dialog shows; a true result calls the
 * view's onCloseAccountAllowed, and a false result shows a fixed query-failure toast.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.ConfirmView;

public class AccountDestoryPresenter extends BasePresenter<ConfirmView> {

    private UserModel mUserModel = new UserModel();

    public AccountDestoryPresenter(ConfirmView confirmView) {
        super(confirmView);
    }

    public void checkAccountStatus() {
        mView.showLoadingDialog();
        // This is the same model call AccountDestoryConfirmPresenter makes with the SMS code, sent
        // here with an empty string.
        mUserModel.closeAccount("", new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                mView.closeLoadingDialog();
                if (result) {
                    mView.onCloseAccountAllowed();
                } else {
                    mView.showErrorToast("查询失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // Shows the raw errorMessage, with no handleErrCode mapping.
                mView.showErrorToast(errorMessage);
            }
        });
    }
}
