/*
 * Gathers coupons of one type into two lists, mListA and mListB, on a worker thread and then posts
 * a runnable to the activity's UI thread. getAllData empties both lists and makes a new latch with
 * a count of two, one per loader, before starting the thread. The thread calls both loaders one
 * after the other, blocks on the latch until it reaches zero, and only then switches threads, so
 * the lists and latch are state shared by getAllData, the worker and the loaders.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.RechargeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class OverCouponPreseneter extends BasePresenter<RechargeView> {

    List<UserBoundsInfoBean> mListA = new ArrayList<>();
    List<UserBoundsInfoBean> mListB = new ArrayList<>();

    /**
     * A new latch is made on every getAllData call, so a run never reuses one already counted
     * down.
     */
    private CountDownLatch mDownLatch;

    private ChargeDataModel mModel;

    public OverCouponPreseneter(RechargeView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }



    public void getAllData(int couponType) {
        mListA.clear();
        mListB.clear();
        // The count of 2 matches the two loader calls made on the worker thread.
        mDownLatch = new CountDownLatch(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                getUserCouponsListA(couponType);
                getUserCouponsListB(couponType);
                try {
                    // Blocks the worker thread, not the UI thread, until the count reaches zero;
                    // an interrupt ends the wait and the UI step is skipped.
                    mDownLatch.await();
                    // The null check keeps the cast from failing on a missing context; a context
                    // that is not an Activity would throw ClassCastException.
                    if (mView.getActivityContext() != null) {
                        ((Activity) mView.getActivityContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IBaseView view = mView;
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }

            }
        }).start();
    }


    public void getUserCouponsListA(int couponType) {
    }

    public void getUserCouponsListB(int couponType) {
    }

}
