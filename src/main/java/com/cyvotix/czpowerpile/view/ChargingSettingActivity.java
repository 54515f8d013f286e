/*
 * Lists the user's cars with a fixed header row and an add-car footer, and lets a car be deleted
 * after confirmation. initView builds the adapter over mCarList and wraps it to add the header and
 * footer. It also hooks up pull-to-refresh, the footer tap and item taps. Each onResume, pull
 * refresh and refreshPlugCars call asks the presenter for the list, which comes back through
 * showPlugCars.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarSettingAdapter;
import com.cyvotix.czpowerpile.adapter.base.HeaderFooterAdapter;
import com.cyvotix.czpowerpile.presenter.ChargingSettingPresenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.view.contract.PlugChargeCarView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 充电设置
 */
public class ChargingSettingActivity extends BaseActivity<PlugChargeCarView, ChargingSettingPresenter> implements PlugChargeCarView {
    /**
     * Backing list shared with mCarAdapter; it is cleared and refilled in place, never replaced.
     */
    private List<PlugChargeCarInfo> mCarList;
    private CarSettingAdapter mCarAdapter;
    private HeaderFooterAdapter mHeaderFooterAdapter;
    @BindView(R.id.charge_rv)
    PullLoadMoreRecyclerView mRv;

    /**
     * Delete dialog, created on the first item tap and reused afterwards.
     */
    CommonInfoDialog mDialog;
    /**
     * Car the dialog acts on; it is set on every tap and read by the confirm button only when that
     * button is pressed.
     */
    PlugChargeCarInfo mSelectedCar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_seting;
    }

    @Override
    public void initView() {
        setTitleCenterText("充电设置");
        mRv.setLinearLayout();
        // Push loading is off, matching the empty onLoadMore; only pull refresh is used.
        mRv.setPushRefreshEnable(false);
        mCarList = new ArrayList<>();
        mCarAdapter = new CarSettingAdapter(mActivity, mCarList, mRv.getRecyclerView());
        mHeaderFooterAdapter = new HeaderFooterAdapter(mCarAdapter);

        // Inflated with no parent, so the root layout params from the XML are not applied to these
        // rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_charging_setting, null);
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.item_layout_car_add, null);

        mHeaderFooterAdapter.addHeaderView(headerView);
        mHeaderFooterAdapter.addFooterView(footerView);
        mRv.setAdapter(mHeaderFooterAdapter);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryPlugChargeCarList();
            }

            @Override
            public void onLoadMore() {
            }
        });

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AddCarActivity.class));
            }
        });

        // Item taps go to onCarItemClick, whose position indexes mCarList directly.
        mCarAdapter.listener = (holder, position, v) -> onCarItemClick(holder, position, v);

    }

    private void onCarItemClick(CarSettingAdapter.CarSettingViewHolder holder, int position, View v) {
        mSelectedCar = mCarList.get(position);
        // An existing hidden dialog is simply shown again; because the confirm listener reads
        // mSelectedCar at click time, it deletes the car tapped last.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            return;
        }
        mDialog = DialogHelper.createDelCarDialog(mActivity, getString(R.string.layout_string_car_del_2));
        mDialog.setPositiveButtonListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.delPlugChargeCar(mSelectedCar.id);
                mDialog.dismiss();
            }
        });
        mDialog.setNegativeButtonListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume reloads the list when the user comes back, for example from
        // AddCarActivity.
        mPresenter.queryPlugChargeCarList();
    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finishThis();
    }

    @Override
    public void showPlugCars(List<PlugChargeCarInfo> carInfoList) {
        mCarList.clear();
        mCarList.addAll(carInfoList);
        mCarAdapter.notifyDataSetChanged();
        // Both the inner and the wrapping adapter are notified, and the pull indicator is stopped
        // so a running refresh ends.
        mHeaderFooterAdapter.notifyDataSetChanged();
        mRv.setPullLoadMoreCompleted();
    }

    @Override
    public void refreshPlugCars() {
        mPresenter.queryPlugChargeCarList();
    }
}
