/*
 * Lets the user request a refund for one order passed in the intent. initView reads the order,
 * fills the amount field from its realAmount, limits typing with a DecimalInputWatcher and enables
 * the commit button only while the reason text is non-empty. onSure checks the amount and reason,
 * then calls the presenter. The presenter answers through showOrderService, which opens
 * RefundNoticeActivity with the result.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.OrderServiceInfoBean;
import com.cyvotix.czpowerpile.util.DecimalInputWatcher;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.presenter.ApplyOrderServicePresenter;
import com.cyvotix.czpowerpile.view.contract.OrderServiceView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

/**
 * 申请退款
 */
public class ApplyOrderServiceActivity extends BaseActivity<OrderServiceView, ApplyOrderServicePresenter> implements OrderServiceView {

    @BindView(R.id.feed_back_tv_type)
    EditText mEdMoney;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Read from the "INTENT_KEY_ORDER" extra. If the extra is absent, initView fails when it reads
     * realAmount.
     */
    private OrderDetailInfoBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_order_service;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("申请退款");

        Intent intent = getIntent();
        order = intent.getParcelableExtra("INTENT_KEY_ORDER");

        // realAmount (fen) is shown in yuan with four decimals, and the cursor is then moved to
        // the end of the text.
        mEdMoney.setText(NumberFormats.formatCentsFourDecimals(order.realAmount));
        mEdMoney.setSelection(mEdMoney.getText().length());
        // Added after setText, so the prefilled value does not pass through the watcher.
        mEdMoney.addTextChangedListener(new DecimalInputWatcher(mEdMoney));
        mTvReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button follows the reason length: empty disables it, anything else enables
                // it. Until the first edit, the layout sets its state.
                if(s.length()<=0){
                    mTvCommit.setEnabled(false);
                }else
                    mTvCommit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // The presenter is created here with this activity as its view.
        mPresenter = new ApplyOrderServicePresenter(this);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.tv_commit)
    void onSure(){
        String money = mEdMoney.getText().toString().trim();
        if(TextUtils.isEmpty(money)){
            showInfoToast("请输入退款金额");
            return;
        }

        // The text is parsed as a double and converted by toCents, and the result is compared
        // directly with order.realAmount.
        long payPrice = NumberFormats.toCents(Double.valueOf(money));
        if(payPrice==0){
            showErrorToast("退款金额不可以为0元");
            return;
        }
        if(payPrice>order.realAmount){
            showInfoToast("退款金额不能大于实付金额");
            return;
        }
        String reason = mTvReason.getText().toString().trim();
        // Length is measured after trimming, so a 14-character reason is rejected and a
        // 15-character one passes.
        if(reason.length()<15){
            showInfoToast("描述不能少于15字");
            return;
        }
        // Sends the order's outTradeId, the converted amount and the trimmed reason.
        mPresenter.applyOrderService(order.outTradeId,payPrice,reason);

    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        finishThis();
    }

    @Override
    public void showOrderService(OrderServiceInfoBean bean) {
        // The result bean goes under "INTENT_KEY_PILE". This screen stays open under the new one.
        Intent intent =new Intent(mActivity, RefundNoticeActivity.class);
        intent.putExtra("INTENT_KEY_PILE",bean);
        startActivity(intent);
    }
}
