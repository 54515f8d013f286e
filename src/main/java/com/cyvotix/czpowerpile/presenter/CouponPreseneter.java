/*
 * Presenter for the coupon screen. It keeps separate paged lists of available and unavailable
 * coupons, each with its own page counter that rises only when a page returns items. Pages are
 * appended to both the cached list and the view, so re-showing the cache needs no request.
 * Redeeming a code is a separate SDK call that reports success or failure to the view.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.BooleanCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.BonusDetailListBean;
import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.UserBoundsView;

import java.util.ArrayList;
import java.util.List;

public class CouponPreseneter extends BasePresenter<UserBoundsView> {

    private ChargeDataModel mModel;
    /**
     * Caches every available-coupon page loaded since the last first query, in load order.
     */
    private List<UserBoundsInfoBean> mAvaiCoupon = new ArrayList<>();
    private List<UserBoundsInfoBean> mUnavaiCoupon = new ArrayList<>();
    /**
     * Counts pages actually loaded, not pages requested; each request asks for this value plus
     * one.
     */
    private int availablePage = 0;
    private int unavailablePage = 0;
    private int pageSize = 20;

    public CouponPreseneter(UserBoundsView view) {
        super(view);
        this.mModel = new ChargeDataModel(view);
    }

    /**
     * The argument is ignored; the cached available list is simply handed back to the view.
     */
    public void getAvailableCoupons(String code) {
        mView.showBoundsList(mAvaiCoupon);
    }

    /**
     * Resetting the counter and clearing the cache before loading makes the next request ask for
     * page 1 again.
     */
    public void firstQueryAvailableCoupon(String idCardCode) {
        availablePage = 0;
        mAvaiCoupon.clear();
        loadMoreAvailableCoupon(idCardCode);
    }

    public void loadMoreAvailableCoupon(String code) {
        mView.showLoadingDialog();
        // An empty or null code selects type 1 and any other code selects 2. For example, "" gives
        // 1 and "A7" gives 2.
        int idCardOrBusiness = TextUtils.isEmpty(code) ? 1 : 2;
        mModel.queryBonusDetailList(idCardOrBusiness, availablePage + 1, pageSize, new PresenterCallback<BonusDetailListBean>(this) {
            @Override
            public void onSuccess(BonusDetailListBean data) {
                mView.closeLoadingDialog();
                // The total is shown before the null and empty checks, so the count updates even
                // when no items arrive.
                mView.showAvailableCount(data.total);
                if (data.info == null)
                    return;
                // An empty page leaves the counter as it is, so the next call asks for the same
                // page again. For example, after two full pages the counter is 2, page 3 is
                // requested, and if it comes back empty the counter stays at 2.
                if (!data.info.isEmpty()) {
                    availablePage++;
                    mAvaiCoupon.addAll(data.info);
                    // Only the new page goes to the view, not the whole cache.
                    mView.showBoundsList(data.info);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showBoundsError(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    public void getUnavailableCoupons() {
        mView.appendBoundsList(mUnavaiCoupon);
    }

    public void firstQueryUnavailableCoupon() {
        unavailablePage = 0;
        mUnavaiCoupon.clear();
        queryUnavailableCoupons();
    }

    public void loadMoreUnAvailableCoupon() {
        queryUnavailableCoupons();
    }

    private void queryUnavailableCoupons() {
        mView.showLoadingDialog();
        // Unavailable coupons always use type 2, whatever code the available list used.
        int idCardOrBusiness = 2;
        mModel.queryBonusDetailList(idCardOrBusiness, unavailablePage + 1, pageSize, new PresenterCallback<BonusDetailListBean>(this) {
            @Override
            public void onSuccess(BonusDetailListBean data) {
                mView.closeLoadingDialog();
                mView.showUnavailableCount(data.total);
                if (data.info == null)
                    return;
                if (!data.info.isEmpty()) {
                    unavailablePage++;
                    mUnavaiCoupon.addAll(data.info);
                    mView.appendBoundsList(data.info);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showBoundsError(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    public void redeemCoupon(String couponCode) {
        mView.showLoadingDialog();
        PresenterCallback<Boolean> callback = new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                mView.closeLoadingDialog();
                // A false result is not an error: the dialog closes and an info toast reports that
                // the exchange failed.
                if (data)
                    mView.onExchangeSuccess();
                else
                    mView.showInfoToast("兑换失败");
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                // The raw server message is shown without PresenterHelper.handleErrCode.
                mView.showErrorToast(message);
            }
        };
        GarteVexNetSDK.getUserManager().exchangeBusinessBonus(couponCode, new BooleanCallback(mModel, callback));
    }

}
