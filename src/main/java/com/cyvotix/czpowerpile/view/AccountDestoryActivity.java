/*
 * First step of closing an account. onDestoryNextStep asks the presenter to check whether the
 * account may be closed. onCloseAccountAllowed is the ConfirmView callback for a positive answer:
 * it opens the confirmation screen and finishes this one.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.AccountDestoryPresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ConfirmView;

/**
 * des      注销账号第一步
 */
public class AccountDestoryActivity extends BaseActivity<ConfirmView, AccountDestoryPresenter>
        implements ConfirmView {

    @Override
    public void initView() {
        setTitleCenterText("账号注销");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_destory;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    /**
     * Takes a View parameter but does not use it; it only starts the presenter's status check.
     */
    public void onDestoryNextStep(View view) {
        mPresenter.checkAccountStatus();
    }

    @Override
    public void onCloseAccountAllowed() {
        AccountDestoryConfirmActivity.launch(this);
        // This step finishes after launching the next, so going back from the confirmation screen
        // does not return here.
        finishThis();
    }
}
