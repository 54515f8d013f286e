/*
 * Loads the figures shown on the personal centre screen and builds its fixed menu list. Each
 * loader starts one request through UserModel or ChargeDataModel, both built on the same view in
 * the constructor, and its callback pushes the result straight to PersonalCenterView or, for user
 * info, through sendMessage. The loaders are independent, so callers may invoke them in any order.
 * Of them, only getTeamDetail opens and closes a loading dialog. Errors become text through
 * PresenterHelper.handleErrCode, except in getAccountIntegral and getTeamDetail.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.bean.BonusDetailListBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.bean.PersonalCenterBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.PersonalCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心逻辑类
 */
public class PersonalCenterFragmentPresenter extends BasePresenter<PersonalCenterView> {

    private final UserModel mModel;
    /**
     * Serves the balance, coupon, points and team requests; like mModel it is given the view at
     * construction.
     */
    private ChargeDataModel mGarteVexModel;

    public PersonalCenterFragmentPresenter(PersonalCenterView mView) {
        super(mView);
        mModel = new UserModel(mView);
        mGarteVexModel = new ChargeDataModel(mView);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // User info reaches the view as message code 1 rather than a direct view call, so changing
        // the code means changing whatever handles message 1.
        mModel.getAccountInfo(new PresenterCallback<UserInfoBean>(PersonalCenterFragmentPresenter.this) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                sendMessage(1, userInfoBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void getAccountBalance() {
        mGarteVexModel.loadAccountBalance(new PresenterCallback<AccountBalanceInfoBean>(PersonalCenterFragmentPresenter.this) {

            @Override
            public void onSuccess(AccountBalanceInfoBean bean) {
                // Only the balance field is passed on; the rest of the bean is dropped.
                mView.showBalance(bean.balance);

            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    /**
     * 获取用户优惠券
     */
    public void getUserCouponsList() {
        // Only the reply's total is read, as the coupon count; the list contents returned for the
        // arguments 1, 1, 1 are not used.
        mGarteVexModel.loadBonus(1, 1, 1, new PresenterCallback<BonusDetailListBean>(PersonalCenterFragmentPresenter.this) {

            @Override
            public void onSuccess(BonusDetailListBean bean) {
                mView.showCouponCount(bean.total);

            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));

            }
        });


    }

    /**
     * 车辆优惠券
     */
    public void queryCarCoupon() {
        // As with user coupons, only total is read, here as the vehicle coupon count.
        mGarteVexModel.loadVehicleDiscount(1, 1, 1, new PresenterCallback<VehicleDiscountList>(PersonalCenterFragmentPresenter.this) {
            @Override
            public void onSuccess(VehicleDiscountList bean) {
                mView.showCarCouponCount(bean.total);

            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });

    }

    /**
     * 获取用户积分信息
     */
    public void getAccountIntegral() {
        mGarteVexModel.loadIntegralInfo(new PresenterCallback<IntegralQueryInfoBean>(PersonalCenterFragmentPresenter.this) {
            @Override
            public void onSuccess(IntegralQueryInfoBean bean) {
                mView.showTeamIntegral(bean);

            }

            @Override
            public void onError(int errorCode, String error) {
                // The raw message is shown without handleErrCode, so errorCode is ignored here.
                mView.showErrorToast(error);

            }
        });

    }

    /**
     * 获取团队信息
     */
    public void getTeamDetail() {
        // The dialog is closed first in both callbacks, before the view is updated.
        mView.showLoadingDialog();
        mGarteVexModel.loadTeamDetail(new PresenterCallback<TeamDetailInfoBean>(PersonalCenterFragmentPresenter.this) {

            @Override
            public void onSuccess(TeamDetailInfoBean bean) {
                mView.closeLoadingDialog();
                mView.showTeamDetail(bean);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                // Any failure, whatever its code, is shown as having no team, and no error toast
                // appears.
                mView.showNoTeam();
            }
        });

    }

    /**
     * 获取个人中心类型
     */
    public List<PersonalCenterBean> getPersonalCenterType() {
        // Builds a new list on every call; the add order is the list order of the eight entries,
        // from charge records to the privacy agreement, each pairing a mipmap icon with its label.
        List<PersonalCenterBean> beanList = new ArrayList<>();
        beanList.add(new PersonalCenterBean(R.mipmap.ic_preson_charge_record, "充电记录"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_collection, "我的收藏"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_invite_friends, "邀请好友"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_personal_team, "组队好礼"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_guide, "充电指南"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_customer_service, "联系客服"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_question, "常见问题"));
        beanList.add(new PersonalCenterBean(R.mipmap.ic_service_agreement, "隐私协议"));
        return beanList;
    }



}
