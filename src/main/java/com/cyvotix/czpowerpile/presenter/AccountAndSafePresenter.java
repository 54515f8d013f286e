/*
 * Manages third-party account bindings. checkBindStatus fetches the bind list through the SDK user
 * manager and shows it. bind and unBind call checkBindStatus again after a true result so the view
 * shows fresh status. Errors become toasts built by PresenterHelper.handleErrCode. SDK requests
 * receive adapter callbacks that wrap both the model and the presenter callback.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api.UserModel.ThirdBindStatusCallback;
import com.cyvotix.czpowerpile.api.UserModel.UnBindThirdUserCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.contract.ThirdBindView;

import java.util.List;

public class AccountAndSafePresenter extends BasePresenter<ThirdBindView> {

    /**
     * Created without a view, unlike the models in some other presenters.
     */
    private UserModel model = new UserModel();

    public AccountAndSafePresenter(ThirdBindView thirdBindView) {
        super(thirdBindView);
    }

    public void checkBindStatus() {
        // Each PresenterCallback receives this presenter as its constructor argument.
        PresenterCallback<List<ThirdBindStatusInfo>> callback = new PresenterCallback<List<ThirdBindStatusInfo>>(this) {
            @Override
            public void onSuccess(List<ThirdBindStatusInfo> result) {
                mView.showThirdBindStatus(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        // ThirdBindStatusCallback carries both the model and the presenter callback into the SDK
        // request.
        GarteVexNetSDK.getUserManager().checkThirdStatus(new ThirdBindStatusCallback(model, callback));
    }

    public void bind(String openId, String accessToken, int thirdType) {
        model.bindThirdParty(openId, accessToken, thirdType, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {

                // Only a true result refreshes the status; a false result shows nothing to the
                // user.
                if (result) {
                    checkBindStatus();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                // Error -1005 gets a dedicated message formatted with the fixed name "QQ",
                // whatever thirdType was passed.
                if (errorCode == -1005) {
                    mView.showErrorToast(String.format(
                            ResourceUtils.getString(R.string.layout_string_third_bind_err), "QQ"));
                } else {
                    mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                            errorMessage));
                }
            }
        });
    }

    public void unBind(int thirdType) {
        PresenterCallback<Boolean> callback = new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // As in bind, only a true result triggers a new status query.
                if (result) {
                    checkBindStatus();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        // Unbinding goes straight to the SDK, while binding goes through model.bindThirdParty.
        GarteVexNetSDK.getUserManager().unBindThirdUser(thirdType, new UnBindThirdUserCallback(model, callback));
    }
}
