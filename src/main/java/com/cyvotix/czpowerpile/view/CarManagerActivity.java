/*
 * Lists the user's cars and lets them add one or delete one through a confirm dialog. The
 * presenter reloads the list on every onResume, so returning from the add screen refreshes it, and
 * CarListPullListener reloads it on pull-down. Taps go to CarClickListener, which records
 * selectedCar and shows deleteDialog. The dialog's confirm button asks the presenter to delete,
 * and refreshCars re-queries afterwards.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.CarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarAdapter;
import com.cyvotix.czpowerpile.presenter.CarManagerPresenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.view.contract.CarListView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarManagerActivity extends BaseActivity<CarListView, CarManagerPresenter> implements CarListView {
    @BindView(R.id.car_manager_rv) PullLoadMoreRecyclerView mRv;

    private CarAdapter carAdapter;
    private List<CarInfo> cars;
    /**
     * Shared with the listener classes; built on the first car tap and reused while hidden.
     */
    CommonInfoDialog deleteDialog;
    /**
     * The car tapped last; the delete confirm reads its id, so it is set before the dialog shows.
     */
    CarInfo selectedCar;

    @Override
    public void initView() {
        setTitleCenterText("车辆管理");
        mRv.setLinearLayout();
        mRv.setPushRefreshEnable(false);

        cars = new ArrayList<>();
        carAdapter = new CarAdapter(mActivity, cars, mRv.getRecyclerView());
        mRv.setAdapter(carAdapter);

        mRv.setOnPullLoadMoreListener(new CarListPullListener(this));

        carAdapter.listener = new CarClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manager;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying here rather than in initData reloads after returning from AddCarDetailActivity
        // or any other screen.
        mPresenter.queryCars();
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a visible dialog from leaking the destroyed activity's window.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showCars(List<CarInfo> cars) {
        // Refills the list instance held by carAdapter instead of replacing it.
        this.cars.clear();
        this.cars.addAll(cars);
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        // Only stops the pull indicator; the previous items stay in the list. mRv is null after
        // unbind.
        if (mRv != null) {
            mRv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void refreshCars() {
        // Re-runs the full query instead of editing the local list.
        mPresenter.queryCars();
    }

    /**
     * Pull listener for the car list: pull-down re-queries all cars through the presenter, and
     * load-more is empty.
     */
    static final class CarListPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        CarListPullListener(CarManagerActivity activity) { this.activity = activity; }

        private final CarManagerActivity activity;

        @Override
        public final void onRefresh() {
            (activity.mPresenter).queryCars();
        }

        @Override
        public final void onLoadMore() {
        }
    }

    /**
     * Handles the car adapter's callbacks. Tapping a car stores it as selectedCar and brings up the
     * delete confirmation, and the add action opens AddCarDetailActivity. The dialog's confirm and
     * cancel buttons use DeleteConfirmListener and DeleteCancelListener, which both act on the
     * activity's shared deleteDialog.
     */
    static final class CarClickListener implements CarAdapter.CarListener {
        CarClickListener(CarManagerActivity activity) { this.activity = activity; }

        private final CarManagerActivity activity;

        @Override
        public final void onCarClick(CarInfo car) {
            // Set before the dialog is shown, so the confirm handler deletes this car.
            activity.selectedCar = car;
            // Reuse the existing dialog while it is hidden, otherwise build a new one
            if (activity.deleteDialog != null && !activity.deleteDialog.isShowing()) {
                activity.deleteDialog.show();
            } else {
                // Also reached while a dialog is already showing; the field then points to the newly
                // built dialog.
                activity.deleteDialog = DialogHelper.createDelCarDialog(activity.mActivity, activity.getString(R.string.layout_string_car_del_1));
                activity.deleteDialog.setPositiveButtonListener("确定", new DeleteConfirmListener(activity));
                activity.deleteDialog.setNegativeButtonListener("取消", new DeleteCancelListener(activity));
            }
        }

        @Override
        public final void onAddClick() {
            AddCarDetailActivity.launch(activity.mActivity);
        }
    }

    /**
     * Confirm action of the delete dialog: it asks the presenter to delete the car held in selectedCar
     * by its id, then closes the dialog.
     */
    static final class DeleteConfirmListener implements View.OnClickListener {
        DeleteConfirmListener(CarManagerActivity activity) { this.activity = activity; }

        private final CarManagerActivity activity;

        @Override
        public final void onClick(View v) {
            (activity.mPresenter).delUserCar((activity.selectedCar).id);
            activity.deleteDialog.dismiss();
        }
    }

    /**
     * Cancel action of the delete dialog: it closes the dialog without deleting and keeps the object
     * for reuse on the next tap.
     */
    static final class DeleteCancelListener implements View.OnClickListener {
        DeleteCancelListener(CarManagerActivity activity) { this.activity = activity; }

        private final CarManagerActivity activity;

        @Override
        public final void onClick(View v) {
            activity.deleteDialog.dismiss();
        }
    }
}
