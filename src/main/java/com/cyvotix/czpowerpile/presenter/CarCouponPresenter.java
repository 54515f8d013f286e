/*
 * Pages through two separate vehicle discount lists, one available and one unavailable, each with
 * its own page counter and cache. The first* methods reset a list's counter and cache, then load
 * page 1. The loadMore* methods request the page after the last non-empty one. Each non-empty page
 * is added to its cache and passed to the view, and the get* methods replay a cache to the view
 * without a network call.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.bean.VehicleDiscountInfo;
import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.VehicleDiscountView;

import java.util.ArrayList;
import java.util.List;

public class CarCouponPresenter extends BasePresenter<VehicleDiscountView> {

    /**
     * Page size shared by both lists.
     */
    private int pageSize = 20;
    /**
     * Number of non-empty pages received for the available list. The next request asks for this
     * number plus one.
     */
    private int availablePage = 0;
    private int unavailablePage = 0;
    /**
     * Holds every available discount received since the last firstQueryAvailableCarCoupon.
     */
    private List<VehicleDiscountInfo> mAvaiCoupon = new ArrayList<>();
    private List<VehicleDiscountInfo> mUnavaiCoupon = new ArrayList<>();
    private ChargeDataModel mModel;

    public CarCouponPresenter(VehicleDiscountView mView) {
        super(mView);
        mModel = new ChargeDataModel();
    }

    //查询可用优惠列表
    public void firstQueryAvailableCarCoupon() {
        availablePage = 0;
        mAvaiCoupon.clear();
        loadMoreAvailableCarCoupon();

    }

    public void loadMoreAvailableCarCoupon() {
        mView.showLoadingDialog();
        // The first argument selects which list is loaded: 1 here and 2 in the unavailable loader.
        mModel.loadVehicleDiscount(1, availablePage + 1, pageSize, new PresenterCallback<VehicleDiscountList>(this) {
            @Override
            public void onSuccess(VehicleDiscountList couponList) {
                mView.closeLoadingDialog();
                // The total is shown on every successful reply, even when the page's activities
                // are empty or null.
                mView.showDiscountDetail(couponList.total);
                if (couponList.activities != null && !couponList.activities.isEmpty()) {
                    // The counter moves forward only when items arrive. After pages 1 and 2 load,
                    // availablePage is 2. An empty page 3 leaves it at 2, so the next call asks
                    // for page 3 again.
                    availablePage++;
                    mAvaiCoupon.addAll(couponList.activities);
                    mView.appendDiscounts(couponList.activities);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
            }
        });
    }

    //查询不可用优惠列表
    public void firstQueryUnavailableCarCoupon() {
        unavailablePage = 0;
        mUnavaiCoupon.clear();
        loadMoreUnAvailableCarCoupon();
    }

    public void loadMoreUnAvailableCarCoupon() {
        mView.showLoadingDialog();
        mModel.loadVehicleDiscount(2, unavailablePage + 1, pageSize, new PresenterCallback<VehicleDiscountList>(this) {
            @Override
            public void onSuccess(VehicleDiscountList couponList) {
                mView.closeLoadingDialog();
                // The unavailable list reports its total through removeDiscount and its items
                // through showDiscounts, not through the methods the available list uses.
                mView.removeDiscount(couponList.total);
                if (couponList.activities != null && !couponList.activities.isEmpty()) {
                    unavailablePage++;
                    mUnavaiCoupon.addAll(couponList.activities);
                    mView.showDiscounts(couponList.activities);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
            }
        });
    }

    public void getUnavailableCarCoupons() {
        // Replays everything cached since the last reset, through the same view method that
        // receives new unavailable pages.
        mView.showDiscounts(mUnavaiCoupon);
    }

    public void getAvailableCarCoupons() {
        // Replays the cached available discounts through the same method that receives newly
        // loaded available pages.
        mView.appendDiscounts(mAvaiCoupon);
    }
}
