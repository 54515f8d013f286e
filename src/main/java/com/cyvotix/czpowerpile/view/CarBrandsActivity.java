/*
 * Lists vehicle brands for the user to pick, with a search box. initData asks the presenter for
 * all brands, then sets up the pull list and attaches the refresh, item-click and keyboard-search
 * listeners from CarBrandsActivity$1 to $3. The presenter answers through showBrands or
 * appendBrands, which both refill the shared brands list in place so the adapter, holding that
 * same list, sees the change. refreshBrands only ends the pull indicator.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarBrandAdapter;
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
        mRv.setOnPullLoadMoreListener(new CarBrandsActivity$1(this));
        brandAdapter.setOnItemClickListener(new CarBrandsActivity$2(this));

        mEtSearch.setOnEditorActionListener(new CarBrandsActivity$3(this));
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
    public void refreshBrands() {
        // mRv is nulled by unbind, so a reply arriving after that is ignored here.
        if (mRv != null) {
            mRv.setPullLoadMoreCompleted();
        }
    }
}
