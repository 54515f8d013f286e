/*
 * Lets the user choose how to charge at a pile, start the charge, and then follow the start-up by
 * polling. initView takes the pile bean from the intent, and continuing sends pile, gun, chosen
 * type and value, and operator id to the presenter. When the presenter reports onChargeStarted, a
 * main-thread handler asks for real-time state every second. The poll ends when showRealTimeInfo
 * sees a status that moves on to the charging or payment screen, or a stop with a code. A recharge
 * round trip refreshes the shown balance on return.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.presenter.LockingWayPresenter;
import com.cyvotix.czpowerpile.ui.choosecharging.ChooseChargingLayout;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ChargingRealTimeView;

/**
 * 充电 - 锁定方式
 */

public class LockingWayActivity extends BaseActivity<ChargingRealTimeView, LockingWayPresenter> implements
        ChargingRealTimeView {

    @BindView(R.id.lock_way_tv_plate) TextView mTvPlate;
    @BindView(R.id.lock_way_tv_vin) TextView mTvVin;
    @BindView(R.id.lock_way_tv_capacity) TextView mTvCapacity;
    @BindView(R.id.lock_way_tv_time) TextView mTvChargeTime;
    @BindView(R.id.lock_way_tv_voltage) TextView mTvVoltage;
    @BindView(R.id.lock_way_tv_current) TextView mTvCurrent;
    @BindView(R.id.lock_way_tv_temp) TextView mTvTemp;
    @BindView(R.id.lock_way_tv_surplus) TextView mTvSurplus;
    @BindView(R.id.lock_way_choose_charging) ChooseChargingLayout mChargingLayout;
    @BindView(R.id.charging_btn_recharge) TextView mTvPay;

    private CountDownTimer countDownTimer;
    private TextView dialogTimeText;
    private Dialog waitDialog = null;
    private ChargingRealTimeInfoBean chargeInfo;
    /**
     * Copied from the intent bean at start, because each poll replaces chargeInfo with a fresh
     * bean. It is written back onto that bean before handing over to the charging screen.
     */
    private String operatorId = ""; // 充电运营商ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_locking_way;
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void initPresenter() {

    }

    private View dialogView;

    @Override
    public void initView() {
        this.setTitleCenterText("选择充电方式");
        // The intent must carry CODE_BEAN; without it chargeInfo is null and reading operatorId on
        // the next line throws.
        this.chargeInfo = getIntent().getParcelableExtra("CODE_BEAN");
        operatorId = chargeInfo.operatorId;
        this.mTvPay.setVisibility(View.VISIBLE);
        this.dialogView = LayoutInflater.from(mActivity).inflate(R.layout
                .dialog_wait_time, null);
        this.dialogTimeText = dialogView.findViewById(R.id
                .dialog_wait_tv_time);
    }

    @Override
    public void initData() {
        mPresenter.getAccountBalance();
    }


    @SuppressLint("InflateParams")
    @OnClick({R.id.charging_btn_recharge, R.id.tv_continue_charge})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_charge: {
                ChooseChargingLayout.ChooseValue value = this.mChargingLayout
                        .getChooseValue();
                // A null value means nothing has been chosen, so no start request is sent.
                if (value != null) {
                    mPresenter.startChargingPile(chargeInfo.pileNum, chargeInfo.gunNum, value.type, value.value,
                            operatorId);
                }
            }
            break;
            case R.id.charging_btn_recharge: {
                // Request code 17 is matched in onActivityResult to reload the balance after a
                // recharge.
                startActivityForResult(new Intent(mActivity, PayEditOrderActivity.class), 17);
            }
            break;
        }
    }

    @Override
    public final void onChargeStarted() {
        // Starts the poll at once; after that, the handler keeps it running by itself.
        handler.sendEmptyMessage(9);
    }

    // 9: poll the real-time charging state every second; 16: stop the pile
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // Posting the next tick before the request keeps the poll alive whatever the
                    // reply is. Only removeMessages(9) or onDestroy stops it.
                    handler.sendEmptyMessageDelayed(9, 1000);
                    mPresenter.getChargingRealTime(chargeInfo.pileNum, chargeInfo.gunNum, operatorId);
                    break;
                case 16: {
                    // Uses the pile and gun from the latest polled bean.
                    mPresenter.stopChargingPile(chargeInfo.pileNum, chargeInfo.gunNum);
                    break;
                }
            }
        }
    };

    @Override
    public final void showRealTimeInfo(ChargingRealTimeInfoBean info) {
        // Every reply replaces chargeInfo, so later polls use the pile and gun that it reports.
        // Statuses 1 and 3 only show a toast and keep polling. Any status outside 1 to 5 does
        // nothing, and polling continues.
        chargeInfo = info;
        if (chargeInfo.chargeStatus == 1) {
            showInfoToast("启动中");
        } else if (chargeInfo.chargeStatus == 2) {
            handler.removeMessages(9);
            this.dismissWaitDialog();
            // The polled bean is given the stored operator id so the charging screen receives it.
            chargeInfo.operatorId = operatorId;
            ChargingActivity.start(mActivity, 1, chargeInfo);
            finish();
        } else if (chargeInfo.chargeStatus == 3) {
            showInfoToast("停止中");
        } else if (chargeInfo.chargeStatus == 4) {
            showInfoToast("未支付");
            handler.removeMessages(9);
            this.dismissWaitDialog();
            // Status 4 stops polling and opens payment with the bean's trade id before this screen
            // closes.
            PayStep1Activity.start(mActivity, chargeInfo.outTradeId);
            finish();
        } else if (chargeInfo.chargeStatus == 5) {
            // Status 5 stops the poll but keeps this screen open, showing the stop code.
            showInfoToast(chargeInfo.stopCode);
            handler.removeMessages(9);
        }
    }

    @Override
    public final void showBalance(long balance) {
        this.mTvSurplus.setText(NumberFormats.formatCentsWithPattern(balance, null) + "元");
    }

    private void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled recharge or any other request code leaves the
        // balance unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            //恢复充值界面，刷新账户余额
            mPresenter.getAccountBalance();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Removes the pending poll message so the main-looper handler stops calling the presenter
        // for a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
}
