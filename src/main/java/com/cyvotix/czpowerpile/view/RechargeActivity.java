/*
 * Shows the account balance and frozen amount, with links to the balance list, frozen-amount
 * details, top-up and refund screens. The balance is fetched on every onResume, so coming back
 * from a top-up or refund screen refreshes it. The presenter replies through showAccountBalance.
 * The title bar's right text opens the balance list, and its left image closes the screen.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.presenter.RechargePresenter;
import com.cyvotix.czpowerpile.view.contract.AccountBalanceView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class RechargeActivity extends BaseActivity<AccountBalanceView, RechargePresenter> implements AccountBalanceView {

    @BindView(R.id.recharge_tv_balance)
    TextView mTvBalance;
    @BindView(R.id.charge_price)
    TextView mTvPrice;
    @BindView(R.id.charge_tv_apply_refund)
    TextView mTvApply;
    @BindView(R.id.recharge_tv_frozen)
    TextView mTvFrozen;

    private String payFlag;
    /**
     * Holds the formatted balance text from the latest reply. This is what the refund screen
     * receives under INTENT_KEY_ORDER, and it stays null until the first reply arrives.
     */
    private String balanceText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // payFlag is set to 1 just before the check, so the top-up and refund links are made
        // visible.
        payFlag = "1";
        if (payFlag.equals("1")) {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvApply.setVisibility(View.VISIBLE);
        } else {
            mTvPrice.setVisibility(View.GONE);
            mTvApply.setVisibility(View.GONE);
        }

        setTitleCenterText("余额");
        setTitleRightTextVisibility(View.VISIBLE);
        setTitleRightText("明细");
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        startActivity(new Intent(mActivity, BalanceListActivity.class));
    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        finishThis();
    }

    @OnClick(R.id.recharge_tv_frozen)
    public void onClickFrozen(View view) {
        startActivity(new Intent(mActivity, AmountFrozenActivity.class));
    }

    @OnClick(R.id.charge_price)
    public void onClickPirce(View view) {
        startActivity(new Intent(mActivity, PayEditOrderActivity.class));
    }

    /**
     * Opening this before the first balance reply passes a null extra.
     */
    @OnClick(R.id.charge_tv_apply_refund)
    public void onClickApplyRefund() {
        Intent intent = new Intent(mActivity, ApplyRefundActivity.class);
        intent.putExtra("INTENT_KEY_ORDER", balanceText);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAccountBalance();
    }

    @Override
    public void showAccountBalance(AccountBalanceInfoBean accountBalanceInfoBean) {
        // Both amounts are formatted the same way, with no pattern passed. The balance text is
        // also kept in balanceText for the refund screen.
        balanceText = NumberFormats.formatCentsWithPattern(accountBalanceInfoBean.balance, null);
        mTvBalance.setText(balanceText);
        mTvFrozen.setText(NumberFormats.formatCentsWithPattern(accountBalanceInfoBean.frozenAmount, null));
    }
}
