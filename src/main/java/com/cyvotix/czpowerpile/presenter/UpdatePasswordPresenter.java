/*
 * Validates a new password pair and sends it to UserModel.modifyAccountPassword. Both fields must
 * be non-empty, and each failed check shows a toast and returns before any request is made. The
 * outcome goes back through sendMessage with IBaseView's toast codes rather than direct view
 * calls, so nothing is posted once removeView has cleared the view.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.UpdatePasswordView;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    private final UserModel mModel;

    public UpdatePasswordPresenter(UpdatePasswordView view) {
        super(view);
        // Unlike ChargeDataModel in other presenters, this model is given the view.
        mModel = new UserModel(view);
    }

    public void updatePassowrd(String pwd, String rpwd, UserInfoBean userInfo) {
        if (TextUtils.isEmpty(pwd)) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
            return;
        }
        if (TextUtils.isEmpty(rpwd)) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
            return;
        }
        // Only rpwd has a length check: "12345" is rejected here, while pwd can be any non-empty
        // length.
        if (rpwd.length() < 6) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_xu_bu_shao_yu_6_wei));
            return;
        }
        mView.showLoadingDialog();
        mModel.modifyAccountPassword(pwd, rpwd, new PresenterCallback<String>(this) {
            // Any successful response shows the fixed success text; the returned string is not
            // read.
            @Override
            public void onSuccess(String result) {
                sendMessage(IBaseView.sMessageShowSuccessToast,
                        ResourceUtils.getString(R.string.mi_ma_xiu_gai_cheng_gong));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errCode, errMsg));
            }
        });
    }
}
