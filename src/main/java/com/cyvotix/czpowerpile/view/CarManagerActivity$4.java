/*
 * Cancel action of the delete dialog: it closes the dialog without deleting and keeps the object
 * for reuse on the next tap.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

final class CarManagerActivity$4 implements View.OnClickListener {
    CarManagerActivity$4(CarManagerActivity activity) { this$0 = activity; }

    private final CarManagerActivity this$0;

    @Override
    public final void onClick(View v) {
        this$0.deleteDialog.dismiss();
    }
}
