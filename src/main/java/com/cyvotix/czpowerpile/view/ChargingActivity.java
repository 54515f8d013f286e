/*
 * Shows a live charging session. It reads a pile and gun record from the launching Intent, shows a
 * loading dialog, and then polls the presenter every refreshIntervalMs through a main-thread
 * Handler. Each result arrives in showRealTimeInfo, which switches on chargeStatus. Depending on
 * the status it updates the arc and the readings, shows loading text, or ends polling and opens a
 * stop dialog that leads to payment or to the main screen. A stop request goes through a confirm
 * dialog and onStopChargeRequested, and its timeout is counted in poll ticks.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.ChargingPresenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.dialog.CommonLoadingDialog;
import com.cyvotix.czpowerpile.ui.progress.ArcProgressBar;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;
import com.cyvotix.czpowerpile.util.ToastUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ChargingOrderView;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * CustomAdapt lets AutoSize scale this screen; the last two methods set its base.
 */
public class ChargingActivity extends BaseActivity<ChargingOrderView, ChargingPresenter>
        implements ChargingOrderView, CustomAdapt {
    @BindView(R.id.charge_tv_arc_progress)
    ArcProgressBar mArcProgressBar;
    @BindView(R.id.charging_rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.charge_temp)
    TextView mTvTemp;
    @BindView(R.id.charge_money)
    TextView mTvChargeMoney;
    @BindView(R.id.charge_time)
    TextView mTvTime;
    @BindView(R.id.charge_last_time)
    TextView mTvLastTime;
    @BindView(R.id.charge_voltage)
    TextView mTvVoltage;
    @BindView(R.id.charge_current)
    TextView mTvCurrent;

    @BindView(R.id.charging_value)
    TextView mTvTitleValue;
    @BindView(R.id.charging_tv_pile_gun_num)
    TextView mTvPileNum;
    @BindView(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @BindView(R.id.textView)
    TextView mTvPercent;
    /**
     * The launch mode is read in initView. The values 1, 2 and 3 pick the first loading message;
     * any other value keeps the starting text.
     */
    private int intentType = 1;

    /**
     * Set from the Intent and then replaced by each poll result. The poll, the stop request and
     * the stop dialog all read pile and gun numbers from it.
     */
    ChargingRealTimeInfoBean realTimeInfo;
    /**
     * This is the poll period and also the amount added to stopWaitMillis per result, so the stop
     * timeout is measured in poll ticks.
     */
    public int refreshIntervalMs = 5000;
    private CommonLoadingDialog loadingDialog;
    CommonInfoDialog faultDialog;
    private CommonInfoDialog stopCodeDialog;

    private String loadingText = "启动中，请耐心等待";
    /**
     * While true, each poll result advances stopWaitMillis toward the 30 second limit.
     */
    private boolean waitingForStop = false;
    private int stopWaitMillis;
    /**
     * Taken from the Intent record once, so it survives poll results that replace realTimeInfo. It
     * is sent with every request and written back before payment.
     */
    String orderOperatorId= "";

    /**
     * Runs on the main looper, so presenter calls and their UI updates stay on the UI thread.
     * Message 9 is the poll: each run sends a request and queues the next run, so polling
     * continues until message 9 is removed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 9:
                    // 获取实时充电信息
                    mPresenter.getChargingRealTime(realTimeInfo.pileNum, realTimeInfo.gunNum,orderOperatorId);
                    // 下次轮询加入消息队列
                    handler.sendEmptyMessageDelayed(9, refreshIntervalMs);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * info must not be null, because initView reads it back under the same key and dereferences
     * its operatorId.
     */
    public static void start(Context context, int intentType, ChargingRealTimeInfoBean info) {
        Intent intent = new Intent(context, ChargingActivity.class);
        intent.putExtra("CODE_INTENT_TYPE", intentType);
        intent.putExtra("CODE_BEAN", info);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_charging;
    }

    /**
     * Measured sizes exist only after layout, so sizing is done when focus arrives, and again each
     * time it returns. The arc always takes half the width. It is also capped at half the height
     * when the layout is wider than twice its height. For example, 1080×500 has 500 < 540, so both
     * rules apply, while 1080×700 keeps only the width rule.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int width = mTopLayout.getMeasuredWidth();
            int height = mTopLayout.getMeasuredHeight();
            ConstraintSet set = new ConstraintSet();
            set.clone(mTopLayout);
            if (height < width / 2) {
                set.constrainPercentHeight(mArcProgressBar.getId(), 0.5f);
            }
            set.constrainPercentWidth(mArcProgressBar.getId(), 0.5f);
            set.applyTo(mTopLayout);
            mArcProgressBar.postInvalidate();
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this);
        setTitleLeftImage(R.mipmap.ic_back_white_tran);
        setToolBarColor(android.R.color.transparent);
        setTitleDivideVisibility(View.GONE);
        setTitleCenterText(getString(R.string.ql_app_name));

        // 状态栏填充
        int statusHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        mRlTop.setPadding(mRlTop.getPaddingLeft(), statusHeight,
                mRlTop.getPaddingRight(), mRlTop.getPaddingBottom());
        mTvTitle.setTextColor(Color.WHITE);
        mArcProgressBar.setProgress(0);
        Intent intent = getIntent();
        // Must be read before orderOperatorId below, which dereferences it.
        realTimeInfo = intent.getParcelableExtra("CODE_BEAN");
        intentType = intent.getIntExtra("CODE_INTENT_TYPE", 1);
        if (intentType == 1) {
            loadingText = "启动中，请耐心等待";
        } else if (intentType == 2) {
            loadingText = "加载数据中，请稍等";
        }else if (intentType == 3) {
            loadingText = "正在停止充电，请稍等";
        }
        orderOperatorId = realTimeInfo.operatorId;
        // The dialog stays up until a poll result with status 2, 4 or 5 dismisses it, or the
        // screen pauses.
        showLoading(loadingText);

    }

    /**
     * 点击左边去首页
     *
     * @param view
     */
    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    @Override
    public void initData() {
        // The first poll is sent at once rather than delayed; later polls are chained from
        // handleMessage.
        handler.sendEmptyMessage(9);
        // 获取充电订单的充电站名称
        mPresenter.getChargingOrder();
    }

    @Override
    public void gotoNext() {
        // Reached from the stop dialog only when chargeStatus is 4. It passes the order's
        // outTradeId to the first payment step.
        PayStep1Activity.start(mActivity, realTimeInfo.outTradeId);
        finishThis();
    }

    /**
     * 点击停止充电
     *
     * @param view
     */
    @OnClick(R.id.detailed_tv_stop_charge)
    public void onStopChargeViewClick(View view) {
        // 根据服务器获取成功的数据来停止
        if (realTimeInfo != null && !TextUtils.isEmpty(realTimeInfo.pileNum)) {
            // 重置停止等待计时
            stopWaitMillis = 0;
            // 停止充电提示
            final CommonInfoDialog dialog = DialogHelper.createInfoDialog(mActivity, "是否要确认停止充电？");
            dialog.setPositiveButtonListener("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This call only asks for the stop; the outcome shows up through
                    // onStopChargeRequested and later poll results.
                    mPresenter.stopChargingPile(realTimeInfo.pileNum, realTimeInfo.gunNum, orderOperatorId);
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButtonListener("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Back presses and outside taps are blocked, so only the two buttons close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setNegativeButtonVisibility(View.VISIBLE);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            ToastUtils.showShortToast(mActivity, "上报数据有误，无法停止充电");
        }
    }


    @Override
    public void onPause() {
        // Polling is not stopped here. After resume, a result with status 1 or 3 shows the loading
        // dialog again.
        dismissLoading();
        super.onPause();
    }

    @Override
    public final void showRealTimeInfo(ChargingRealTimeInfoBean data) {
        // Also stored in a static application field, so the latest result is kept outside this
        // screen.
        this.realTimeInfo = data;
        GarteVexApplication.realTimeChargingInfo = data;
        // Once onDestroy or back has cleared handler, late results are stored but their status is
        // not acted on.
        if (handler == null) return;
        //枪状态
        if (data.gunStatus == 4) {
            //设备故障提示！
            if (faultDialog == null) {
                // Built once and reused. A later result with another gun status hides it through
                // dismissFaultDialog.
                faultDialog = DialogHelper.createInfoDialog(mActivity, "设备处于故障状态，请联系客服，或者工作人员。");
                faultDialog.setPositiveButtonListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        startActivity(intent);
                        faultDialog.dismiss();
                        finish();
                    }
                });
            }
            faultDialog.setCancelable(false);
            faultDialog.setCanceledOnTouchOutside(false);
            faultDialog.setNegativeButtonVisibility(View.GONE);
            if (!faultDialog.isShowing()) {
                faultDialog.show();
            }
            AppConfig.isDebuggable();
        } else {
            dismissFaultDialog();
        }
        if (data.chargeStatus == 1) {// 启动中
            showLoading("启动中，请耐心等待");

        } else if (data.chargeStatus == 2) {
            // 充电中
            waitingForStop = false;
            if (realTimeInfo != null) {
                int percent = 0;
                try {
                    // Comparing the Integer with 0 unboxes it, so a null chargePercent throws
                    // NullPointerException here and the catch leaves percent at 0.
                    if (realTimeInfo.chargePercent != 0) {
                        percent = realTimeInfo.chargePercent.intValue();// 充电进度
                    }
                } catch (NullPointerException e) {

                }

                mArcProgressBar.setProgress(percent);
                // The null check comes first because == 100 would also unbox.
                if (realTimeInfo.chargePercent != null && realTimeInfo.chargePercent == 100) {
                    mTvTitleValue.setText("充电完成");
                }
                // The amount is unboxed and formatted by NumberFormats, and the currency sign is
                // then appended as a smaller span.
                mTvChargeMoney.
                        setText(NumberFormats.formatCentsFourDecimals(
                                NumberFormats.unboxLong(realTimeInfo.chargeAmount)));
                mTvChargeMoney.append(SpanUtils.createSmallText(" ¥"));
                // Both times are multiplied by 60 before being formatted as seconds. For example,
                // 45 becomes 2700; a null value shows 0.
                int chargeTime = realTimeInfo.chargeTime == null ? 0 : realTimeInfo.chargeTime.intValue() * 60;
                mTvTime.setText(TimeFormatter.formatSeconds(chargeTime));
                int chargeLeftTime = realTimeInfo.chargeLeftTime == null ? 0 : realTimeInfo.chargeLeftTime.intValue() * 60;
                mTvLastTime.setText(TimeFormatter.formatSeconds(chargeLeftTime));
                mTvVoltage.setText(String.valueOf(realTimeInfo.voltage));
                mTvVoltage.append(SpanUtils.createSmallText(" V"));
                mTvCurrent.setText(String.valueOf(realTimeInfo.electricity));
                mTvCurrent.append(SpanUtils.createSmallText(" A"));
                mTvPileNum.setText("充电桩编号   " + realTimeInfo.pileNum + "   -   " + realTimeInfo.gunNum);
                mTvTemp.setText(String.valueOf(realTimeInfo.gunTemperature));
                mTvTemp.append(SpanUtils.createSmallText(" ℃"));
                mTvPercent.setText(String.valueOf(realTimeInfo.chargePercent));
            } else {
                mTvChargeMoney.append(SpanUtils.createSmallText("¥"));
                mTvVoltage.append(SpanUtils.createSmallText("V"));
                mTvCurrent.append(SpanUtils.createSmallText("A"));
                mTvTemp.append(SpanUtils.createSmallText("℃"));
            }
            // Any status-2 result closes the start or stop loading dialog.
            dismissLoading();
        } else if (data.chargeStatus == 3) {
            // 停止中
            showLoading("正在停止充电，请稍等");

        } else if (data.chargeStatus == 4) {
            // 停止充电
            waitingForStop = false;
            // Removing message 9 ends polling, because each poll only schedules the next one.
            handler.removeMessages(9);
            dismissLoading();
            showStopDialog();
        } else if (data.chargeStatus == 5) {
            // Status 5 takes the same path as 4. Only the stop dialog's button tells them apart,
            // sending status 5 to the main screen instead of to payment.
            waitingForStop = false;
            handler.removeMessages(9);
            dismissLoading();
            showStopDialog();
        }

        // 正在停止充电中
        if (waitingForStop) {
            // Statuses 2, 4 and 5 clear waitingForStop above, so only other results count here. At
            // 5000 ms, the sixth such result reaches 30000 and times out. The counter then resets
            // to 0 while polling keeps running.
            stopWaitMillis += refreshIntervalMs;
            if (stopWaitMillis >= 30 * 1000) {
                waitingForStop = false;
                dismissLoading();
                showInfoToast("停止充电超时");
                stopWaitMillis = 0;
            }
        }
    }

    @Override
    public final void onStopChargeRequested() {
        // Starts the stop timeout. The counter was set to 0 when the confirm dialog opened.
        showLoading("正在停止充电，请稍等");
        waitingForStop = true;
    }


    /**
     * 订单充电信息
     */
    @Override
    public final void showOrderCharging(OrderChargingInfoBean data) {
        // An empty or null station name leaves the title set in initView.
        if (data != null && !TextUtils.isEmpty(data.stationName)) {
            setTitleCenterText(data.stationName);
        }
    }

    @Override
    public void onDestroy() {
        // handler is nulled after its messages are removed, and showRealTimeInfo checks it, so
        // late results skip the status handling.
        if (handler != null) {
            // 移除所有的消息
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        dismissFaultDialog();
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears polling and dialogs before opening the main screen, so onDestroy later finds
        // handler already null and skips removal.
        super.onBackPressed();
        // 移除所有的消息
        handler.removeCallbacksAndMessages(null);
        handler = null;
        dismissFaultDialog();
        dismissLoading();
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    private void dismissFaultDialog() {
        if (faultDialog != null && faultDialog.isShowing()) {
            faultDialog.dismiss();
        }
    }

    /**
     * The dialog text is the stopCode of the result current when it is first built. The button
     * listener is reattached on every call.
     */
    private void showStopDialog() {
        if (stopCodeDialog == null) {
            stopCodeDialog = DialogHelper.createInfoDialog(mActivity, realTimeInfo.stopCode);
        }
        stopCodeDialog.setPositiveButtonListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCodeDialog.dismiss();
                // Status 4 goes to payment with operatorId restored from orderOperatorId; any
                // other status goes back to the main screen.
                if (realTimeInfo.chargeStatus == 4) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    realTimeInfo.operatorId = orderOperatorId;
                    gotoNext();
                } else {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                    finishThis();
                }
            }
        });
        stopCodeDialog.setCancelable(false);
        stopCodeDialog.setCanceledOnTouchOutside(false);
        stopCodeDialog.setNegativeButtonVisibility(View.GONE);
        if (!stopCodeDialog.isShowing()) {
            stopCodeDialog.show();
        }
    }


    /**
     * 弹出显示等待框
     */
    private void showLoading(String showText) {
        // A live dialog is reused and only its text is updated, so switching between the start and
        // stop messages does not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialog(mActivity, showText);
        }
        loadingDialog.setTitleText(showText);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The instance is dropped after dismissal, so the next showLoading creates a new dialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * AutoSize sizes this screen against a 360 dp design width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 360;
    }
}
