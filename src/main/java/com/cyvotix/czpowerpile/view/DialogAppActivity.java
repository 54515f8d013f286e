/*
 * Full-screen activity shown as a parking and charging notice. Its title, message and Detail
 * target depend on the integer "pageType" extra. Values 1 and 2 are about parking fees, and Detail
 * opens the payment step with the current order id. Value 3 is about charging, and Detail opens
 * the charging screen with the full real-time charging info. The order and charging data come from
 * application-wide state in GarteVexApplication, not from the intent. Cancel only closes the
 * notice.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.util.ToastUtils;

public class DialogAppActivity extends AppCompatActivity implements View.OnClickListener {

    private int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature has to be requested before setContentView, or the window framework
        // rejects it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_wait_time_type);
        // Records in application-wide state that a notice is showing. This activity never sets it
        // back.
        GarteVexApplication.noticeDialogShown = true;
        //获取Intent通知详细页面活动类型
        pageType = getIntent().getIntExtra("pageType", -1);
        String mTitle = "";
        String mValue = "";
        if (pageType == 1) {
            mTitle = "即将开始收费";
            mValue = "请尽快将车辆驶离停车位或开始充电，否则系统将开始收取停车费";
        }
        if (pageType == 2) {
            mTitle = "停车收费中";
            mValue = "车辆驶离后，系统将自动从余额中扣取停车费";
        }
        if (pageType == 3) {
            mTitle = "充电中";
            mValue = "车辆正在充电";
        }

        TextView tvTitle = findViewById(R.id.dialog_wait_tv_title);
        TextView tvValue = findViewById(R.id.dialog_wait_tv_value);
        TextView tvCancel = findViewById(R.id.dialog_wait_tv_cancel);
        TextView tvDetail = findViewById(R.id.dialog_wait_tv_detail);
        tvCancel.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvTitle.setText(mTitle);
        tvValue.setText(mValue);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //立即取消点击事件
            case R.id.dialog_wait_tv_cancel:
                finish();
                break;
            //进入详情事件
            case R.id.dialog_wait_tv_detail:
                //进入开始收费页面
                if (pageType == 1) {
                    // This toast uses the application's current activity as context, while the
                    // other modes use this activity.
                    ToastUtils.showShortToast(GarteVexApplication.currentActivity, "即将开始收费");
                    // In mode 1, the payment page opens only when hasLock is 1. Otherwise the
                    // toast appears and the notice stays open.
                    if (GarteVexApplication.realTimeChargingInfo.hasLock == 1) {
                        Intent mIntent = new Intent(this, PayStep1Activity.class);
                        mIntent.putExtra("CODE_BEAN", GarteVexApplication.realTimeChargingInfo.outTradeId);
                        startActivity(mIntent);
                        finish();
                    }
                }
                //进入停车收费页面
                if (pageType == 2) {
                    ToastUtils.showShortToast(this, "停车收费模式中");
                    Intent mIntent = new Intent(this, PayStep1Activity.class);
                    mIntent.putExtra("CODE_BEAN", GarteVexApplication.realTimeChargingInfo.outTradeId);
                    startActivity(mIntent);
                    finish();
                }
                //进入充电状态页面
                if (pageType == 3) {
                    ToastUtils.showShortToast(this, "充电中");
                    Intent mIntent = new Intent(this, ChargingActivity.class);
                    mIntent.putExtra("CODE_INTENT_TYPE", 1);
                    // Mode 3 passes the whole real-time info object, while modes 1 and 2 pass only
                    // its outTradeId.
                    mIntent.putExtra("CODE_BEAN", GarteVexApplication.realTimeChargingInfo);
                    startActivity(mIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
