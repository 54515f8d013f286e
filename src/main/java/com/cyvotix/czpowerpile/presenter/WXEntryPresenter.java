/*
 * Handles two WeChat steps for a WxUserView: exchanging an authorization code for user info, and
 * binding a third-party openId to the account. getWxToken records the type in mType and sends it
 * with the code. A success forwards the result to the view. A failure in either request shows a
 * toast and then closes the screen through finishThis.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.WxUserView;

public class WXEntryPresenter extends BasePresenter<WxUserView> {
    private final UserModel mModel;
    /**
     * Holds the type from the last getWxToken call; it is 1 until that method runs.
     */
    private int mType = 1;

    public WXEntryPresenter(WxUserView view) {
        super(view);
        mModel = new UserModel(view);
    }

    public void getWxToken(int type, String code, String state) {
        mView.showLoadingDialog();
        mType = type;
        // A loading dialog is shown before this request, and the view receives the result in
        // showWxUserInfo or a toast on error.
        mModel.getUserWxInfo(mType, code, new PresenterCallback<WxUserInfo>(this) {
            @Override
            public void onSuccess(WxUserInfo jsonBean) {
                mView.showWxUserInfo(jsonBean);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showInfoToast(PresenterHelper.handleErrCode(errCode, errMsg));
                mView.finishThis();
            }
        });
    }

    public void bind(String type, String openId, int i) {
        mModel.bindThirdParty(type, openId, i, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // The Boolean result is not read, so any successful response counts as bound.
                mView.onWxBound();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Code -1005 gets its own bind-error message with the platform name filled into
                // the resource format; all other codes use the shared mapping.
                if (errCode == -1005) {
                    mView.showErrorToast(String.format(ResourceUtils.getString(R.string.layout_string_third_bind_err), "微信"));
                } else {
                    mView.showErrorToast(PresenterHelper.handleErrCode(errCode, errMsg));
                }
                mView.finishThis();
            }
        });
    }
}
