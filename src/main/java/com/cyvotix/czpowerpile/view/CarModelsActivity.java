/*
 * Shows the models of one vehicle brand that arrives in the launching intent as a Parcelable
 * extra. initView reads the brand, finishes the screen when it is missing, and titles the screen
 * with the brand name. initData asks the presenter for models by brand id and sets up a
 * pull-to-refresh list whose refresh repeats the same query. The presenter answers through
 * showBrandList, which refills the list shared with the adapter, and through stopRefreshing, which
 * ends the refresh indicator. Tapping a model passes both brand and model to AddCarDetailActivity
 * and finishes this screen.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.BrandAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.presenter.CarModelsPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.VehicleBrandListView;

import java.util.ArrayList;
import java.util.List;

public class CarModelsActivity extends BaseActivity<VehicleBrandListView, CarModelsPresenter> implements VehicleBrandListView {


    @BindView(R.id.car_model_rv)
    PullLoadMoreRecyclerView mRv;
    private BrandAdapter adapter;
    private ArrayList<VehicleBrandInfo> carModels;
    VehicleBrandInfo brand;

    /**
     * The brand is cast to Parcelable so it travels under the car_models key, which initView reads
     * back with getParcelableExtra.
     */
    public static void start(Context from, VehicleBrandInfo brandInfo) {
        Intent intent = new Intent(from, CarModelsActivity.class);
        intent.putExtra("car_models", (Parcelable) brandInfo);
        from.startActivity(intent);
    }


    @Override
    public void initView() {
        this.brand = getIntent().getParcelableExtra("car_models");
        if (brand == null) {
            finishThis();
            return;
        }
        setTitleCenterText(brand.name);
    }

    @Override
    public void initData() {
        mPresenter.queryCarModelById(brand.id);

        mRv.setLinearLayout();
        // Load-more is switched off, which matches the empty onLoadMore handler below.
        mRv.setPushRefreshEnable(false);
        // This single list instance is handed to the adapter, and showBrandList mutates it in
        // place so the adapter always sees current data.
        carModels = new ArrayList<VehicleBrandInfo>();
        adapter = new BrandAdapter(this, carModels, mRv.getRecyclerView());
        mRv.setAdapter(adapter);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryCarModelById(brand.id);
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                VehicleBrandInfo carModel = (VehicleBrandInfo) data;
                Intent intent = new Intent(mActivity, AddCarDetailActivity.class);
                intent.putExtra("extra_car_company", (Parcelable) brand);
                intent.putExtra("extra_car_model", (Parcelable) carModel);
                mActivity.startActivity(intent);
                // Finishing here means leaving the detail screen does not return to this model
                // list.
                finishThis();
            }
        });
    }


    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cars_num;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public final void showBrandList(List<VehicleBrandInfo> carModels) {
        this.carModels.clear();
        this.carModels.addAll(carModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void stopRefreshing() {
        // The null check skips the call once the bound view has been cleared.
        if(mRv != null)
        mRv.setPullLoadMoreCompleted();
    }
}
