/*
 * Handles a tap on a brand. The adapter's item object goes to CarModelsActivity.start, and then
 * the brand screen closes, so going back skips it.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;

final class CarBrandsActivity$2 implements BaseRecyclerAdapter.OnItemClickListener {
    CarBrandsActivity$2(CarBrandsActivity activity) { this$0 = activity; }

    private final CarBrandsActivity this$0;

    @Override
    public final void onItemClick(View v, Object o, int position) {
        // Assumes the adapter only supplies VehicleBrandInfo items; anything else throws
        // ClassCastException.
        VehicleBrandInfo info = (VehicleBrandInfo) o;
        CarModelsActivity.start(this$0.mActivity, info);
        this$0.finishThis();
    }
}
