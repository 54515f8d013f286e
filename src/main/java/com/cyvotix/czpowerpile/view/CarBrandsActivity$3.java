/*
 * Runs a brand search when the keyboard's search action fires in the search box, passing the typed
 * text to the presenter's findVehicleBrandByKey.
 */
package com.cyvotix.czpowerpile.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

final class CarBrandsActivity$3 implements TextView.OnEditorActionListener {
    CarBrandsActivity$3(CarBrandsActivity activity) { this$0 = activity; }

    private final CarBrandsActivity this$0;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the IME "search" action
        if (actionId == 3) {
            String key = v.getText().toString();
            // Empty text sends no query but still consumes the action.
            if (!TextUtils.isEmpty(key)) {
                (this$0.mPresenter).findVehicleBrandByKey(key);
            }
            // True marks the action as handled; other action ids return false, so default handling
            // goes on.
            return true;
        }
        return false;
    }
}
