/*
 * Submits an invoice application through the SDK user manager's setOrderInvoice while a loading
 * dialog shows. Success closes the dialog and tells the view. An error closes the dialog and shows
 * the mapped error toast, leaving the screen open so that the entries can be corrected or sent again.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.InvoiceApplyInfo;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.VoidResultCallback;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ProgressView;

public class ApplyInvoicePresenter extends BasePresenter<ProgressView> {

    private ChargeDataModel mModel;
    private UserModel mUserModel;

    public ApplyInvoicePresenter(ProgressView progressView) {
        super(progressView);
        // Both models are built with the view; only mModel wraps the submission callback.
        this.mModel = new ChargeDataModel(progressView);
        this.mUserModel = new UserModel(progressView);
    }

    public void invoiceApply(InvoiceApplyInfo info) {
        mView.showLoadingDialog();
        // Typed as Object because the success path ignores the result value.
        PresenterCallback<Object> callback = new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                mView.closeLoadingDialog();
                mView.onInvoiceApplied();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        GarteVexNetSDK.getUserManager().setOrderInvoice(info, new VoidResultCallback(mModel, callback));
    }
}
