/*
 * Shows one charging gun's details and fee standards, and moves the user on to unlocking or to the
 * live charging screen. initView reads the gun bean from the intent. When the bean has no station
 * name, the page asks the presenter for the gun info and only sets up the fee list; otherwise it
 * fills the labels from the bean directly. initData then requests the fee configuration, which
 * returns through showMonitorFees into the list shared with the adapter. Status updates arrive in
 * showMonitorInfo, which caches the latest real-time bean that startLockingWay and onLockOpened
 * pass to LockingWayActivity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.FeeConfigAdapter;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.presenter.ChargingPileDetailedPresenter;
import com.cyvotix.czpowerpile.ui.listview.NoScrollerListView;
import com.cyvotix.czpowerpile.view.contract.ChargingMonitorView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 充电桩详情
 */
public class ChargingPileDetailedActivity extends BaseActivity<ChargingMonitorView, ChargingPileDetailedPresenter> implements ChargingMonitorView {
    @BindView(R.id.lock_detailed_charge_fee)//充电标准
            NoScrollerListView mListViewCharge;
    @BindView(R.id.lock_detailed_park_fee)//停车标准
            NoScrollerListView mListViewPark;
    @BindView(R.id.lock_detailed_service)//服务标准
            NoScrollerListView mListViewService;
    @BindView(R.id.detailed_tv_charging_pile_sn)
    TextView mTvChargingPileSn;
    @BindView(R.id.detailed_tv_pile_name)
    TextView mTvPileName;
    @BindView(R.id.detailed_tv_station_name)
    TextView mTvStationName;
    @BindView(R.id.item_tv_charge_price)
    TextView mTvChargePrice;
    @BindView(R.id.item_tv_park_price)
    TextView mTvParkPrice;
    @BindView(R.id.item_tv_gun_type)
    TextView mTvFast;
    @BindView(R.id.detailed_tv_open_lock)
    TextView mTvOpenLock;
    @BindView(R.id.detailed_tv_open_lock_hint)
    TextView mTvLockHint;
    @BindView(R.id.tv_park_note)
    TextView mTvParkNote;
    @BindView(R.id.detailed_tv_gun_sn)//枪号
            TextView mTvChargingGunSn;
    @BindView(R.id.item_tv_service_price)//服务标准
            TextView mTvServicePrice;
    /**
     * Adapter over mFeeConfigList; showMonitorFees refills that same list and notifies the
     * adapter, so the list object must never be replaced.
     */
    private FeeConfigAdapter mFeeAdapter;
    private List<FeeConfigInfoBean> mFeeConfigList = new ArrayList<FeeConfigInfoBean>();
    /**
     * Gun passed in by the caller under the intent key; every presenter request and every fallback
     * real-time bean takes its ids from here.
     */
    private ChargingGunInfoBean mGunInfo;
    /**
     * Latest real-time status for this gun, or null until one arrives, in which case
     * startLockingWay and onLockOpened build a minimal one from mGunInfo.
     */
    private ChargingRealTimeInfoBean mRealTimeInfo;
    private boolean mIsChargeStarted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_pile_detailed;
    }

    @Override
    public void initView() {
        setTitleCenterText("充电桩详情");
        // Without the bean the page has nothing to show, so it closes straight away.
        mGunInfo = getIntent().getParcelableExtra("INTENT_KEY_DETAILSINFO_BEAN");

        if (mGunInfo == null) {
            finishThis();
            return;
        }
        // An empty station name makes the page fetch the full gun info from the presenter and skip
        // the rest of the label setup by returning early.
        if (TextUtils.isEmpty(mGunInfo.stationName)) {
            mPresenter.getChargingGunInfo(mGunInfo.gunUnique, mGunInfo.operatorId);
            mFeeAdapter = new FeeConfigAdapter(mFeeConfigList, mActivity);
            mListViewCharge.setAdapter(mFeeAdapter);
            return;
        } else {
            if (!TextUtils.isEmpty(mGunInfo.stationName)) {
                mTvParkNote.setText("目前无停车费备注");
            }
            mTvChargingPileSn.setText(mGunInfo.pileSn);
            mTvStationName.setText(TextUtils.isEmpty(mGunInfo.stationName) ? "--" : mGunInfo.stationName);
            mTvPileName.setText(mGunInfo.pileName);
            mTvChargingGunSn.setText(mGunInfo.gunSn + "");
            // Fees arrive as strings; each is parsed to a double and passed through the
            // four-decimal formatter before the per-kWh unit is appended.
            mTvChargePrice.setText(NumberFormats.formatFourDecimals(NumberFormats.parseDouble(mGunInfo.electricityFee)) + " 元/度");
            mTvServicePrice.setText(NumberFormats.formatFourDecimals(NumberFormats.parseDouble(mGunInfo.serviceFee)) + " 元/度");

            String parkFee = null;
            // parkFee is null here, so isEmpty is true and the label reads 0元/小时.
            mTvParkPrice.setText((TextUtils.isEmpty(parkFee) ? 0 : NumberFormats.formatFourDecimals(NumberFormats.parseDouble("0"))) + "元/小时");
        }

        mTvLockHint.setVisibility(View.GONE);
        mTvOpenLock.setText("点击充电");
        mIsChargeStarted = false;
        // Plug status 1 gets the orange plug-and-charge tag; any other value makes the tag
        // invisible while keeping its space in the layout.
        if (mGunInfo.plugStatus == 1) {
            mTvFast.setText("即插即充");
            mTvFast.setTextColor(getResources().getColor(R.color.layout_common_orange_FF6632));
            mTvFast.setBackground(getResources().getDrawable(R.drawable.bg_cricle_total_orange_ffefd6));
        } else {
            mTvFast.setVisibility(View.INVISIBLE);
        }
        mFeeAdapter = new FeeConfigAdapter(mFeeConfigList, mActivity);
        mListViewCharge.setAdapter(mFeeAdapter);
    }

    @Override
    public void initData() {
        // The fee rows come back later through showMonitorFees.
        mPresenter.getStationFeeConfig(mGunInfo.stationId, mGunInfo.gunUnique, mGunInfo.source);
    }

    @OnClick({R.id.detailed_tv_open_lock, R.id.detailed_tv_order})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.detailed_tv_open_lock:
                startLockingWay();
                break;
            case R.id.detailed_tv_order://预定
                // Reservation uses the gun number, pile number and operator from the intent bean.
                mPresenter.reserverCharingPile(mGunInfo.gunSn, mGunInfo.pileSn, mGunInfo.operatorId);
                break;
        }
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onLockOpened() {
        // Same hand-off as startLockingWay: it reuses the cached status, or builds a bean from the
        // gun's ids when none has arrived.
        Intent intent = new Intent(mActivity, LockingWayActivity.class);
        if (mRealTimeInfo == null) {
            mRealTimeInfo = new ChargingRealTimeInfoBean();
            mRealTimeInfo.pileNum = mGunInfo.pileSn;
            mRealTimeInfo.gunNum = mGunInfo.gunSn;
            mRealTimeInfo.operatorId = mGunInfo.operatorId;
        }
        intent.putExtra("CODE_BEAN", mRealTimeInfo);
        startActivity(intent);
    }

    @Override
    public void showMonitorInfo(ChargingRealTimeInfoBean bean) {
        if (bean == null) return;
        // Updates for another gun are ignored; both numbers are turned into strings before
        // comparing.
        if (!Objects.equals(bean.gunNum + "", mGunInfo.gunSn + "")) return;
        this.mRealTimeInfo = bean;

        // A faulty gun or a failed charge ends here with a toast, before any screen change is
        // made.
        if (bean.gunStatus == 4) {//故障
            showInfoToast("故障，暂无法充电");
            return;
        }

        if (bean.chargeStatus == 5) {//充电失败
            // The bean's stop code text is shown as the failure message.
            showInfoToast(bean.stopCode);
            return;
        }
        // An active charge hands off to ChargingActivity with 1 and the bean, carrying the
        // operator id over from the intent bean, and closes this page.
        if (bean.chargeStatus == 2) {//充电中
            bean.operatorId = mGunInfo.operatorId;
            ChargingActivity.start(mActivity, 1, bean);
            finish();
        }
        // Gun status 0 or 1 opens the unlock screen with this bean, after copying the operator id
        // onto it.
        if (bean.gunStatus == 0
                || bean.gunStatus == 1) {
            Intent intent = new Intent(mActivity, LockingWayActivity.class);
            bean.operatorId = mGunInfo.operatorId;
            intent.putExtra("CODE_BEAN", bean);
            startActivity(intent);
        }
    }

    @Override
    public void showMonitorFees(List<FeeConfigInfoBean> beans) {
        // Clearing and refilling in place keeps the adapter's list reference valid; a null beans
        // list would throw in addAll.
        mFeeConfigList.clear();
        mFeeConfigList.addAll(beans);
        mFeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChargeStarted() {
        showInfoToast("充电成功");
    }

    @Override
    public void showLockingWay() {
        startLockingWay();
    }

    /**
     * When no status has arrived, builds a bean holding only pile number, gun number and operator
     * id. It caches that bean so later calls reuse the same object.
     */
    private void startLockingWay() {
        Intent intent = new Intent(mActivity, LockingWayActivity.class);
        if (mRealTimeInfo == null) {
            mRealTimeInfo = new ChargingRealTimeInfoBean();
            mRealTimeInfo.pileNum = mGunInfo.pileSn;
            mRealTimeInfo.gunNum = mGunInfo.gunSn;
            mRealTimeInfo.operatorId = mGunInfo.operatorId;
        }
        intent.putExtra("CODE_BEAN", mRealTimeInfo);
        startActivity(intent);
    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void initPresenter() {
    }

}
