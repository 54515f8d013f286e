/*
 * Asks UserModel whether a version newer than versionName is available and returns the result
 * through BasePresenter.sendMessage. A success posts the AppUpdateInfo under message code 1, which
 * the view has to handle. An error posts IBaseView's error-toast code with text from
 * handleErrCode. Neither message is posted once removeView has run.
 */
package com.cyvotix.czpowerpile.presenter.base;

import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.BaseContentView;

public class AboutPresenter extends BasePresenter<BaseContentView> {
    private final UserModel mModel;

    public AboutPresenter(BaseContentView view) {
        super(view);
        // This model is built without the view, unlike the other presenters that use UserModel.
        mModel = new UserModel();
    }

    public void updateApp(String versionName) {
        mModel.checkAppUpdate(versionName, new PresenterCallback<AppUpdateInfo>(this) {
            @Override
            public void onSuccess(AppUpdateInfo updateInfo) {
                sendMessage(1, updateInfo);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errCode, errMsg));
            }
        });
    }
}
