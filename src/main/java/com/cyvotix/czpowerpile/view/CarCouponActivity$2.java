/*
 * Adapter callback that leaves the coupon screen for the home screen. It starts MainActivity with
 * the extra "open_fragment" set to 0, then finishes this activity so back does not return to the
 * coupons.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.adapter.CarCouponAdapter;

final class CarCouponActivity$2 implements CarCouponAdapter.CarCouponAdapterListener {
    CarCouponActivity$2(CarCouponActivity activity) { this$0 = activity; }

    private final CarCouponActivity this$0;

    @Override
    public final void onUseClick() {
        Intent intent = new Intent(this$0.mActivity, MainActivity.class);
        intent.putExtra("open_fragment", 0);
        this$0.startActivity(intent);
        this$0.finishThis();
    }
}
