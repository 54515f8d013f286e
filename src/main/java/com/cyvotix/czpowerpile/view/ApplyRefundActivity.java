/*
 * Withdrawal request screen: on start it asks the presenter for the withdrawable figures, shows
 * them through showWithdrawalResult, and on submit checks the typed amount before passing it to
 * the presenter. The last WithDrawalInfo received is kept in withdrawalInfo and is the limit each
 * submission is checked against, so a non-empty, non-zero amount submitted before that result
 * arrives is refused. The presenter reports the outcome through showWithdrawalStatus.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.ApplyRefundPresenter;
import com.cyvotix.czpowerpile.util.DecimalInputWatcher;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.WithdrawalView;

public class ApplyRefundActivity extends BaseActivity<WithdrawalView, ApplyRefundPresenter>
        implements View.OnClickListener, WithdrawalView {

    @BindView(R.id.refund_et_money_valye)
    EditText mEtMoney;    //输入框
    @BindView(R.id.apply_refund_tv_balance)
    TextView mTvBalance; //余额
    @BindView(R.id.apply_refund_tv_withdrawl_amount)
    TextView mTvWithDrawl; //可提现

    /**
     * Starts as the string passed under INTENT_KEY_ORDER and shown as the balance;
     * showWithdrawalResult later replaces it with the formatted withdrawable amount.
     */
    private String amount;
    private WithDrawalInfo withdrawalInfo;

    @Override
    public void initView() {
        setTitleCenterText("申请提现");
        setTitleRightText("提现记录");
        amount = getIntent().getStringExtra("INTENT_KEY_ORDER");
        mTvBalance.setText(amount);
        // The watcher is attached before any text is set, so the later setText in
        // showWithdrawalResult also passes through it.
        mEtMoney.addTextChangedListener(new DecimalInputWatcher(mEtMoney));
    }


    @SuppressLint("InflateParams")
    @OnClick(R.id.tv_commit)
    void onTypeViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                String moneyStr = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(moneyStr)) {
                    showErrorToast("请输入提现金额");
                } else {
                    // Double.valueOf needs numeric text and throws NumberFormatException
                    // otherwise. The toCents result is compared with withdrawalAmount and sent as
                    // its decimal string, e.g. a value of 1050 reaches the presenter as "1050".
                    long cents = NumberFormats.toCents(Double.valueOf(moneyStr));
                    if (cents == 0) {
                        showErrorToast("提现金额不可以为0元");
                    } else {
                        // A null withdrawalInfo means no query result has been stored yet, so the
                        // request is refused rather than sent without a limit.
                        if (withdrawalInfo == null || cents > withdrawalInfo.withdrawalAmount) {
                            showErrorToast("提现金额不可大于可申请提现金额");
                        } else {
                            mPresenter.refundBalanceToUser(String.valueOf(cents));
                        }
                    }
                }

                break;
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    @Override
    public void onRightTextClick(View view) {
        //跳转到余额提现记录界面
        WithDrawBalanceRecordActivity.start(this);
    }

    @Override
    public void initData() {
        mPresenter.queryWithDrawabl();
    }


    @Override
    public final void showWithdrawalStatus(Integer isSuccess) {
        // Unboxing compares the value; only 1 opens the notice screen, and this screen stays open
        // beneath it.
        if (isSuccess == 1) {
            startActivity(new Intent(mActivity, RefundNoticeActivity.class));
        } else {
            showErrorToast("提现失败");
            return;
        }
    }

    @Override
    public final void showWithdrawalResult(WithDrawalInfo withDrawalInfo) {
        // A null result leaves the stored info and the views as they were.
        if (withDrawalInfo == null) {
            return;
        }
        withdrawalInfo = withDrawalInfo;
        mTvBalance.setText(NumberFormats.formatCentsWithPattern(withdrawalInfo.balance, null));
        amount = NumberFormats.formatCentsWithPattern(withdrawalInfo.withdrawalAmount, null);
        mTvWithDrawl.setText(amount);
        // The input is prefilled with the full withdrawable amount and the cursor is moved to its
        // end so typing edits from there.
        mEtMoney.setText(amount);
        mEtMoney.setSelection(mEtMoney.getText().length());
    }


    @Override
    public void gotoNext() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }
}
