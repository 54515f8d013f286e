/*
 * Binds CarBrandsActivity's search box and list from the source view in the constructor, and
 * clears both fields in unbind before the base binding unbinds. No listeners are set here, so
 * unbind only has to null fields. After unbind, stopRefreshing sees a null mRv and skips its work.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CarBrandsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarBrandsActivity target;

    @UiThread
    public CarBrandsActivity_ViewBinding(CarBrandsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Lookup fails with the quoted field name if the id is missing or is not an EditText.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.car_brands_et_search, "field 'mEtSearch'", EditText.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.car_brands_rv, "field 'mRv'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        CarBrandsActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRv = null;

        super.unbind();
    }
}
