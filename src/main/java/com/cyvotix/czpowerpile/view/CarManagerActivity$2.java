/*
 * Handles the car adapter's callbacks. Tapping a car stores it as selectedCar and brings up the
 * delete confirmation, and the add action opens AddCarDetailActivity. The dialog's confirm and
 * cancel buttons use CarManagerActivity$3 and $4, which both act on the activity's shared
 * deleteDialog.
 */
package com.cyvotix.czpowerpile.view;

import com.gartevex.net.sdk.bean.CarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarAdapter;
import com.cyvotix.czpowerpile.util.DialogHelper;

final class CarManagerActivity$2 implements CarAdapter.CarListener {
    CarManagerActivity$2(CarManagerActivity activity) { this$0 = activity; }

    private final CarManagerActivity this$0;

    @Override
    public final void onCarClick(CarInfo car) {
        // Set before the dialog is shown, so the confirm handler deletes this car.
        this$0.selectedCar = car;
        // Reuse the existing dialog while it is hidden, otherwise build a new one
        if (this$0.deleteDialog != null && !this$0.deleteDialog.isShowing()) {
            this$0.deleteDialog.show();
        } else {
            // Also reached while a dialog is already showing; the field then points to the newly
            // built dialog.
            this$0.deleteDialog = DialogHelper.createDelCarDialog(this$0.mActivity, this$0.getString(R.string.layout_string_car_del_1));
            this$0.deleteDialog.setPositiveButtonListener("确定", new CarManagerActivity$3(this$0));
            this$0.deleteDialog.setNegativeButtonListener("取消", new CarManagerActivity$4(this$0));
        }
    }

    @Override
    public final void onAddClick() {
        AddCarDetailActivity.launch(this$0.mActivity);
    }
}
