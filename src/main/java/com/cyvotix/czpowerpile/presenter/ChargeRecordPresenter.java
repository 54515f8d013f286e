/*
 * Pages a user's charging orders one calendar month at a time and passes each page to the
 * order-month view. It can also add the order now in progress as a single header entry. Year and
 * month start at today's date. firstGetOrderList and loadMoreOrder reuse them, while
 * pressLoadMoreOrder switches to a chosen month and goes back to page one. The page counter moves
 * on only after a non-empty page arrives, so an empty or failed request asks for the same page
 * next time.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.OrderMonthListCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.bean.OrderMonthInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.OrderMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeRecordPresenter extends BasePresenter<OrderMonthView> {
    private ChargeDataModel mModel;
    /**
     * Page size sent with every month query: up to 20 orders per request.
     */
    private final int mNextSize = 20;
    /**
     * One-based page to request next. onSuccess advances it and pressLoadMoreOrder resets it.
     */
    private int curPage = 1;

    private int mYear = -1; //年

    private int mMonth = -1; //月
    /**
     * True when the last query came from pressLoadMoreOrder. On error, this makes the view also
     * receive an empty list besides the error message.
     */
    private boolean onClick;

    public ChargeRecordPresenter(OrderMonthView view) {
        super(view);
        mModel = new ChargeDataModel(view);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12; for example, March yields 2 + 1 =
        // 3.
        mMonth = calendar.get(Calendar.MONTH)+1;
    }

    public void firstGetOrderList() {
        getOrderListById(curPage, mYear, mMonth);
    }

    public void loadMoreOrder() {
        // Clears the flag so a failed paging request does not hand the view an empty list.
        onClick = false;
        getOrderListById(curPage, mYear, mMonth);
    }

    public void pressLoadMoreOrder(int year, int month) {
        onClick = true;
        mYear = year;
        mMonth = month;
        curPage = 1;
        getOrderListById(curPage, mYear, mMonth);
    }


    /**
     * The parameters shadow the fields of the same name, so the increment below must reach the
     * field through ChargeRecordPresenter.this.
     */
    private void getOrderListById(int curPage, int mYear, int mMonth) {
        GarteVexNetSDK.getTradeOrderManager().queryMonthOrder(curPage, mNextSize, mYear, mMonth, new OrderMonthListCallback(mModel, new PresenterCallback<List<OrderMonthInfoBean>>(this) {
            @Override
            public void onSuccess(List<OrderMonthInfoBean> data) {
                // An empty page still reaches showMonthOrders below, after the toast saying the
                // month has no more data.
                if (data.isEmpty()) {
                    mView.showInfoToast("本月无更多数据");
                }
                mView.stopRefreshing();
                // Only a non-empty page moves curPage on; for example, page 1 returning 20 orders
                // makes the next load request page 2.
                if (!data.isEmpty()) {
                    ChargeRecordPresenter.this.curPage++;
                }
                mView.showMonthOrders(data);
            }


            @Override
            public void onError(int errCode, String errMsg) {
                mView.stopRefreshing();
                mView.showMonthError(PresenterHelper.handleErrCode(errCode, errMsg));
                if (onClick){
                    mView.showMonthOrders(new ArrayList<OrderMonthInfoBean>());
                }

            }
        }));

    }

    /**
     * Returns a new two-element array of {year, month}, with month in 1–12.
     */
    public int[] getYM() {
        return new int[]{mYear, mMonth};
    }

    public void getChargingOrder (){
        mModel.loadChargingOrder(new PresenterCallback<OrderChargingInfoBean>(this) {
            @Override
            public void onSuccess(OrderChargingInfoBean data) {
               if (data != null){
                   // Only an order whose status is 4 is copied into an OrderMonthInfoBean and
                   // shown. Null data, other statuses and errors leave the view untouched.
                   if (data.status == 4){
                       OrderMonthInfoBean headBean = new OrderMonthInfoBean();
                      headBean.createTime = data.createTime;
                      headBean.gunNum = data.gunSn;
                      headBean.outTradeId = data.outTradeId;
                      headBean.pileNum = data.pileSn;
                      headBean.stationId = data.stationId;
                      headBean.stationName = data.stationName;
                      headBean.paymentStatus = data.status;
                      headBean.userId = data.userId;
                      headBean.operatorId = data.operatorId;
                       mView.showMonthOrder(headBean);
                   }
               }
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });

    }

}
