/*
 * Drives the withdrawal screen. Each public method opens a loading dialog and asks the SDK's user
 * manager either to submit a withdrawal of a given amount or to fetch the current withdrawal info.
 * The reply passes through an api-layer callback built with the shared ChargeDataModel, which
 * forwards it to an anonymous PresenterCallback bound to this presenter. Both the success and
 * error paths close the dialog before updating the view.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.WithdrawBalanceCallback;
import com.cyvotix.czpowerpile.api.WithdrawalCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.WithdrawalView;

public class ApplyRefundPresenter extends BasePresenter<WithdrawalView> {

    /**
     * Built from the view in the constructor and handed to both SDK callback wrappers in this
     * class.
     */
    ChargeDataModel mModel;

    public ApplyRefundPresenter(WithdrawalView mView) {
        super(mView);
        mModel = new ChargeDataModel(mView);
    }

    /**
     * 退款申请
     */
    public void refundBalanceToUser(String amount) {
        mView.showLoadingDialog();
        // The amount string goes to the SDK unchanged; nothing here parses it or checks its range.
        GarteVexNetSDK.getUserManager().setWithdrawBalance(amount, new WithdrawBalanceCallback(mModel, new PresenterCallback<Integer>(this) {
            @Override
            public void onSuccess(Integer result) {
                mView.closeLoadingDialog();
                // The Integer from the server is passed to the view as it is, and the view decides
                // what it means.
                mView.showWithdrawalStatus(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // handleErrCode turns the code and the server message into the text shown in the
                // toast.
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, errorMessage));

            }
        }));
    }

    /**
     * 获取提现信息
     */
    public void queryWithDrawabl() {
        mView.showLoadingDialog();
        // Uses the same dialog and callback pattern as refundBalanceToUser, but the reply is a
        // WithDrawalInfo that is passed whole to showWithdrawalResult.
        GarteVexNetSDK.getUserManager().queryWithDrawBalance(new WithdrawalCallback(mModel,
                new PresenterCallback<WithDrawalInfo>(this) {
                    @Override
                    public void onSuccess(WithDrawalInfo info) {
                        mView.closeLoadingDialog();
                        mView.showWithdrawalResult(info);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mView.closeLoadingDialog();
                        mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, errorMessage));

                    }
                }));
    }
}
