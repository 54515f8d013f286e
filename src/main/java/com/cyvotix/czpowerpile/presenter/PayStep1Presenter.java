/*
 * Drives the order payment step for OrderDetailView: loading the order's details, listing the
 * bonuses the order can use, submitting payment with a chosen bonus record, and working out a
 * discount split locally. The three network calls are independent and each reports straight to the
 * view; the split needs no network and returns its result directly. Error texts from the detail
 * and bonus calls are built through PresenterHelper.handleErrCode and kept in fields.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.OrderBonusCallback;
import com.cyvotix.czpowerpile.api.UserPaymentCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.discount.SplitCalculator;
import com.cyvotix.czpowerpile.discount.SplitInput;
import com.cyvotix.czpowerpile.discount.SplitResult;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.OrderDetailView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PayStep1Presenter extends BasePresenter<OrderDetailView>{

    /**
     * Hold the last formatted error of the detail and bonus queries; this file only writes them.
     */
    private String orderErrorMsg,tradeErrorMsg;
    private ChargeDataModel mModel;
    /**
     * One calculator per presenter, reused by every calculationDiscount call.
     */
    private SplitCalculator caluUserDiscount;

    public PayStep1Presenter(OrderDetailView view) {
        super(view);
        mModel=new ChargeDataModel(view);
        caluUserDiscount = new SplitCalculator();
    }

    public void getOrderInfoDetailsById(String orderId) {
        mModel.loadOrderDetail(orderId, new PresenterCallback<OrderDetailInfoBean>(this) {
            @Override
            public void onSuccess(OrderDetailInfoBean infoBean) {
                mView.showOrderDetail(infoBean);
            }

            @Override
            public void onError(int code, String errMsg) {
                orderErrorMsg = PresenterHelper.handleErrCode(code, errMsg);
                mView.showErrorToast(orderErrorMsg);
            }
        });
    }

    public void getUserCouponsList(String mOrderId) {
        PresenterCallback<ArrayList<OrderBonusInfoBean>> callback = new PresenterCallback<ArrayList<OrderBonusInfoBean>>(this) {
            @Override
            public void onSuccess(ArrayList<OrderBonusInfoBean> list) {
                // Appends one default-constructed bean to the server list, so two bonuses reach
                // the view as three items and an empty result as one.
                list.add(new OrderBonusInfoBean());
                mView.showOrderBonuses(list);
            }

            @Override
            public void onError(int code, String errMsg) {
                tradeErrorMsg = PresenterHelper.handleErrCode(code, errMsg);
                mView.showErrorToast(tradeErrorMsg);
            }
        };
        // The order id is passed to the bonus query unchanged.
        GarteVexNetSDK.getUserManager().queryOrderBonusInfo(mOrderId,new OrderBonusCallback(mModel,callback));
    }

    public void payChargeTradeOrder(int paymentType, int bonusUserRecordId,  String orderId) {
        mView.showLoadingDialog();
        PresenterCallback<Object> callback = new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object s) {
                mView.closeLoadingDialog();
                mView.onPaySuccess();
            }

            @Override
            public void onError(int code, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, errMsg));
                // Besides the toast, the raw error code is passed to showOrderStatus.
                mView.showOrderStatus(code);
            }
        };
        // bonusUserRecordId and paymentType are forwarded as given, with no checks here.
        GarteVexNetSDK.getTradeOrderManager().userPayment(paymentType, bonusUserRecordId, orderId,
                new UserPaymentCallback(mModel, callback));
    }

    /**
     * userAvailableAmount goes into usedAmount; the longs convert exactly, and
     * BigDecimal.valueOf(double) uses the double's shortest decimal string, so 12.5 becomes 12.5
     * rather than a long binary expansion.
     */
    public SplitResult calculationDiscount(int itemId, long totalAmount, long userAvailableAmount, double money) {
        SplitInput splitInput = new SplitInput();
        splitInput.totalAmount = BigDecimal.valueOf(totalAmount);
        splitInput.usedAmount = BigDecimal.valueOf(userAvailableAmount);
        splitInput.orderAmount = BigDecimal.valueOf(money);
        return caluUserDiscount.split(itemId, splitInput);
    }



}
