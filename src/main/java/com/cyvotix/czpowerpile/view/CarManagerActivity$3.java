/*
 * Confirm action of the delete dialog: it asks the presenter to delete the car held in selectedCar
 * by its id, then closes the dialog.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

final class CarManagerActivity$3 implements View.OnClickListener {
    CarManagerActivity$3(CarManagerActivity activity) { this$0 = activity; }

    private final CarManagerActivity this$0;

    @Override
    public final void onClick(View v) {
        (this$0.mPresenter).delUserCar((this$0.selectedCar).id);
        this$0.deleteDialog.dismiss();
    }
}
