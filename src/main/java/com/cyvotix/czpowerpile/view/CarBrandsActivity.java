/*
 * Lists vehicle brands for the user to pick, with a search box. initData asks the presenter for all
 * brands, then sets up the pull list and attaches the refresh, item-click and keyboard-search
 * listeners BrandListPullListener, BrandClickListener and BrandSearchListener. The presenter
 * answers through showBrands or appendBrands, which both refill the shared brands list in place so
 * the adapter, holding that same list, sees the change. stopRefreshing only ends the pull
 * indicator.
 */
package com.cyvotix.czpowerpile.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarBrandAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.presenter.CarBrandsPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.contract.VehicleBrandView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarBrandsActivity extends BaseActivity<VehicleBrandView, CarBrandsPresenter> implements VehicleBrandView {
    @BindView(R.id.car_brands_et_search) EditText mEtSearch;
    @BindView(R.id.car_brands_rv) PullLoadMoreRecyclerView mRv;

    private CarBrandAdapter brandAdapter;
    /**
     * Same instance as the one given to brandAdapter, so it is refilled in place, never
     * reassigned.
     */
    private List<VehicleBrandInfo> brands;

    @Override
    public void initView() {
        setTitleCenterText("选择车型");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        mPresenter.queryCarCompanies();

        mRv.setLinearLayout();
        mRv.setPushRefreshEnable(false);
        brands = new ArrayList<>();
        brandAdapter = new CarBrandAdapter(this, brands, mRv.getRecyclerView());
        mRv.setAdapter(brandAdapter);
        mRv.setOnPullLoadMoreListener(new BrandListPullListener(this));
        brandAdapter.setOnItemClickListener(new BrandClickListener(this));

        mEtSearch.setOnEditorActionListener(new BrandSearchListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brands;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void showBrands(List<VehicleBrandInfo> brands) {
        this.brands.clear();
        // Copies the incoming items; if the argument were this.brands itself, clear() would have
        // emptied it first.
        this.brands.addAll(brands);
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendBrands(List<VehicleBrandInfo> brands) {
        // Works the same as showBrands: old contents are cleared, so afterwards the list holds
        // only the new items.
        this.brands.clear();
        this.brands.addAll(brands);
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        // mRv is nulled by unbind, so a reply arriving after that is ignored here.
        if (mRv != null) {
            mRv.setPullLoadMoreCompleted();
        }
    }

    /**
     * Pull listener for the brand list: a pull-down refresh re-runs the full brand query through the
     * activity's presenter, and load-more does nothing.
     */
    static final class BrandListPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        BrandListPullListener(CarBrandsActivity activity) { this.activity = activity; }

        private final CarBrandsActivity activity;

        @Override
        public final void onRefresh() {
            (activity.mPresenter).queryCarCompanies();
        }

        @Override
        public final void onLoadMore() {
        }
    }

    /**
     * Handles a tap on a brand. The adapter's item object goes to CarModelsActivity.start, and then
     * the brand screen closes, so going back skips it.
     */
    static final class BrandClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        BrandClickListener(CarBrandsActivity activity) { this.activity = activity; }

        private final CarBrandsActivity activity;

        @Override
        public final void onItemClick(View v, Object o, int position) {
            // Assumes the adapter only supplies VehicleBrandInfo items; anything else throws
            // ClassCastException.
            VehicleBrandInfo info = (VehicleBrandInfo) o;
            CarModelsActivity.start(activity.mActivity, info);
            activity.finishThis();
        }
    }

    /**
     * Runs a brand search when the keyboard's search action fires in the search box, passing the typed
     * text to the presenter's findVehicleBrandByKey.
     */
    static final class BrandSearchListener implements TextView.OnEditorActionListener {
        BrandSearchListener(CarBrandsActivity activity) { this.activity = activity; }

        private final CarBrandsActivity activity;

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = v.getText().toString();
                // Empty text sends no query but still consumes the action.
                if (!TextUtils.isEmpty(key)) {
                    (activity.mPresenter).findVehicleBrandByKey(key);
                }
                // True marks the action as handled; other action ids return false, so default handling
                // goes on.
                return true;
            }
            return false;
        }
    }
}
