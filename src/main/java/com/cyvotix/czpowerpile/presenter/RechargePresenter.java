/*
 * Loads the account balance for the recharge screen: getAccountBalance opens the loading dialog,
 * asks ChargeDataModel for the balance and, on either outcome, closes the dialog before passing
 * the whole AccountBalanceInfoBean or the handleErrCode error text to AccountBalanceView.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.AccountBalanceView;

/**
 * 账户余额充值逻辑类
 */
public class RechargePresenter extends BasePresenter<AccountBalanceView> {


    private ChargeDataModel mModel;

    public RechargePresenter(AccountBalanceView mView) {
        super(mView);
        mModel = new ChargeDataModel(mView);
    }

    /**
     * 获取账户余额
     */
    public void getAccountBalance() {
        mView.showLoadingDialog();
        mModel.loadAccountBalance(new PresenterCallback<AccountBalanceInfoBean>(RechargePresenter.this) {


            @Override
            public void onSuccess(AccountBalanceInfoBean data) {
                mView.closeLoadingDialog();
                // The whole bean goes to the view, unlike the personal centre, which passes only
                // its balance field.
                mView.showAccountBalance(data);

            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));

            }
        });

    }


}
