/*
 * Runs the recharge screen. The user picks a preset amount from a grid or types one, chooses
 * WeChat or Alipay, and submits. The submit handler checks the account and amount, then passes the
 * payment type, account and converted amount to the presenter. The presenter answers through
 * showWxPayment or showAliPayment, and each hands the order data back to the presenter to start
 * that payment flow. The payType field is shared by the two method toggles and the submit handler.
 * The amount box and the grid keep each other in step: a preset click writes its number into the
 * box, and any edit resets the grid item styles.
 */
package com.cyvotix.czpowerpile.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.PayAmountGridAdapter;
import com.cyvotix.czpowerpile.bean.AliPaymentBean;
import com.cyvotix.czpowerpile.bean.WXPaymentBean;
import com.cyvotix.czpowerpile.util.DecimalInputWatcher;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.presenter.PayEditOrderPresenter;
import com.cyvotix.czpowerpile.view.contract.PaymentView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 充值页面
 */
public class PayEditOrderActivity extends BaseActivity<PaymentView, PayEditOrderPresenter>
        implements PaymentView {

    /**
     * Amount box; on submit its trimmed text is parsed as a decimal number of yuan.
     */
    @BindView(R.id.pay_et_value)
    EditText mEdMoney;

    /**
     * Account box, prefilled with the stored login name in initData; submit rejects it when blank.
     */
    @BindView(R.id.pay_et_account)
    EditText mEtPayType;

    @BindView(R.id.pay_gv_money_value)
    GridView mGvMoneyValue;

    @BindView(R.id.pay_iv_weixin)
    ImageView mIvWeixin;

    /**
     * Labels indexed by grid position. The click handler drops the last character to get the
     * number, so each entry must end with exactly one unit character, e.g. "100元" becomes "100".
     */
    String[] moneyOptions = {"50元", "100元", "200元", "500元", "1000元", "2000元"};

    @BindView(R.id.pay_iv_alipay)
    ImageView mIvAliPay;

    /**
     * Starts at 0, matching the WeChat icon that initData draws as selected.
     */
    private int payType = 0;// 0:微信 1：支付宝

    PayAmountGridAdapter moneyAdapter;
    /**
     * Created on the first WeChat submit and reused on later submits.
     */
    IWXAPI wxApi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_eidt_order;
    }

    @Override
    public void initView() {
        // Both permissions are requested together if either is missing, under request code 1002,
        // which onRequestPermissionsResult checks. Setup continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }

        setTitleCenterText("充值");
        setTitleRightText("充值记录");

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {
        moneyAdapter = new PayAmountGridAdapter(PayEditOrderActivity.this);
        mGvMoneyValue.setAdapter(moneyAdapter);

        // Image level 1 draws a method as selected and level 0 as unselected; the toggles in
        // onViewClick swap these levels.
        mIvWeixin.setImageLevel(1);//默认选中微信
        mEtPayType.setText(LoginPrefs.getLoginName(this));
        // Moves the cursor to the end of the prefilled name.
        mEtPayType.setSelection(LoginPrefs.getLoginName(this).length());
        // This watcher is added before the grid-reset watcher below, so it sees each edit first.
        mEdMoney.addTextChangedListener(new DecimalInputWatcher(mEdMoney));

        //实际充值金额选择事件
        mGvMoneyValue.setOnItemClickListener((parent, view, position, id) -> {
            // Resets only the grid items currently laid out as child views to the default colour
            // and background.
            int count = mGvMoneyValue.getChildCount();
            for (int i = 0; i < count; i++) {
                TextView tvItem = (TextView) mGvMoneyValue.getChildAt(i);
                tvItem.setTextColor(getResources().getColor(R.color.text_primary_color));
                tvItem.setBackground(getResources().getDrawable(R.drawable.shape_et_white_1));
            }

            String chargeMoney = moneyOptions[position];
            // Setting the text fires the amount watcher, which resets the grid styles again. For
            // that reason the selected position is stored afterwards, and notifyDataSetChanged
            // redraws the grid so the adapter can style the chosen item.
            mEdMoney.setText(chargeMoney.substring(0, chargeMoney.length() - 1));

            moneyAdapter.selectedPosition = position;
            moneyAdapter.notifyDataSetChanged();
        });

        //输入框监听
        mEdMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs on every edit, whether typed or caused by a preset click, and clears the
                // visible highlight on all laid-out items.
                mGvMoneyValue.setSelection(-1);
                int count1 = mGvMoneyValue.getChildCount();
                for (int i = 0; i < count1; i++) {
                    TextView tvItem = (TextView) mGvMoneyValue.getChildAt(i);
                    tvItem.setTextColor(getResources().getColor(R.color.text_primary_color));
                    tvItem.setBackground(getResources().getDrawable(R.drawable.shape_et_white_1));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("InflateParams")
    @OnClick({R.id.tv_commit, R.id.pay_fl_alipay, R.id.pay_fl_weixin})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://确认充值
                // The WeChat checks run before the shared checks; Alipay goes straight to the
                // account check.
                if (payType == 0) {
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }

                    //判断手机是否安装微信
                    if (!wxApi.isWXAppInstalled()) {
                        showInfoToast(ResourceUtils.getString(R.string.layout_string_not_install_wxclient));
                        return;
                    }
                }
                String chargeAccount = mEtPayType.getText().toString().trim();
                if (TextUtils.isEmpty(chargeAccount)) {
                    showInfoToast("请输入充值账号");
                    return;
                }
                String inputMoneyStr = mEdMoney.getText().toString().trim();
                if (TextUtils.isEmpty(inputMoneyStr)) {
                    showInfoToast("请输入充值金额");
                    return;
                }

                // Amounts below 1 are rejected, e.g. "0.5" stops here while "1" passes.
                Double inputMoney = Double.valueOf(inputMoneyStr);
                if (inputMoney < 1) {
                    showInfoToast("充值金额至少为1元");
                    return;
                }

                // The amount passes through NumberFormats.toCents before the presenter receives
                // it, not as the raw yuan text.
                mPresenter.payToAccount(payType, chargeAccount, NumberFormats.toCents(inputMoney));
                break;
            case R.id.pay_fl_weixin:
                // Tapping the method that is already active changes nothing; switching swaps both
                // image levels so only one method shows as selected.
                if (payType != 0) {
                    payType = 0;
                    mIvWeixin.setImageLevel(1);
                    mIvAliPay.setImageLevel(0);
                }
                break;
            case R.id.pay_fl_alipay:
                if (payType != 1) {
                    payType = 1;
                    mIvAliPay.setImageLevel(1);
                    mIvWeixin.setImageLevel(0);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array and any single denied permission both end in the same toast.
        // Nothing is requested again, and the screen stays usable.
        if (requestCode == 1002) {
            if (grantResults.length == 0) {
                showInfoToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                return;
            }

            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    showInfoToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                    return;
                }
            }
        }
    }

    @Override
    public void onRightTextClick(View v) {
        Intent intent = new Intent(this, InvoiceHistoryActivity.class);
        intent.putExtra("pageType", 1);//1：充值记录页面
        startActivity(intent);
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    /**
     * 显示微信支付信息
     */
    @Override
    public final void showWxPayment(WXPaymentBean payInfo) {
        // For WeChat the page closes with RESULT_OK right after the presenter starts the payment.
        // It does not wait for an outcome, unlike the Alipay path, which closes in
        // onPaymentFinished.
        mPresenter.wxPay(this, payInfo);
        finishWithResult();
    }

    /**
     * 显示支付宝支付信息
     */
    @Override
    public final void showAliPayment(AliPaymentBean swipeCard) {
        mPresenter.payAliay(this, swipeCard.paymentInfo, swipeCard.outTradeId);
    }

    /**
     * 支付宝交易查询完成，带结果关闭本页
     */
    @Override
    public final void onPaymentFinished() {
        finishWithResult();
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller, then closes.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finishThis();
    }

}
