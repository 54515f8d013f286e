/*
 * Loads the member-centre points data by running two queries in parallel and showing their results
 * together. getAllData resets the error state, creates a latch for two answers, starts both
 * queries from a background thread and waits there for up to ten seconds. Each callback stores its
 * result or its error and counts the latch down once. The outcome is then shown on the UI thread
 * as either the combined data or a single error toast.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.IntegralGradeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MemberCenterPresenter extends BasePresenter<IntegralGradeView> {

    private ChargeDataModel model;
    /**
     * Recreated on each getAllData call; both query methods count it down, so getAllData must have
     * created it before they are called.
     */
    private CountDownLatch downLatch;
    private String msgError;
    private IntegralQueryInfoBean queryInfo = new IntegralQueryInfoBean();
    private List<IntegralGradeInfoBean> integralInfos = new ArrayList<>();
    /**
     * A value of -1 means no error; any failed query overwrites it, so when both queries fail the
     * one that answers last is reported.
     */
    private int codeError = -1;

    public MemberCenterPresenter(IntegralGradeView view) {
        super(view);
        model = new ChargeDataModel();
    }

    public void getAllData() {
        mView.showLoadingDialog();
        codeError = -1;
        msgError = null;
        // Two counts, one per query; each callback counts down on success or on error, so the wait
        // ends once both queries have answered.
        downLatch = new CountDownLatch(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryIntegralGrade();
                queryIntegralInfo();
                try {
                    // completed is false if ten seconds pass before both answers arrive, and that
                    // case also shows an error toast.
                    final boolean completed = downLatch.await(10000, TimeUnit.MILLISECONDS);
                    // Skipped when the view or its context is gone, so nothing is shown after the
                    // screen has been left.
                    if (mView != null && mView.getActivityContext() != null)
                        ((Activity) mView.getActivityContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.closeLoadingDialog();
                                // The data is shown only when both queries succeeded in time.
                                if (!completed || codeError != -1) {
                                    mView.showErrorToast(PresenterHelper.handleErrCode(codeError, msgError));
                                } else
                                    mView.showIntegralGrades(queryInfo, integralInfos);
                            }
                        });
                } catch (InterruptedException e) {

                }
            }
        }).start();

    }

    /**
     * 查询积分总数提交到积分成长详情
     */
    public void queryIntegralInfo() {
        model.queryIntegralInfo(new PresenterCallback<IntegralQueryInfoBean>(this) {
            @Override
            public void onSuccess(IntegralQueryInfoBean data) {
                queryInfo = data;
                downLatch.countDown();
            }

            @Override
            public void onError(int code, String msg) {
                codeError = code;
                msgError = msg;
                downLatch.countDown();
            }
        });
    }


    /**
     * 查询积分成长列表查询
     */
    public void queryIntegralGrade() {
        model.queryIntegralGrade(new PresenterCallback<List<IntegralGradeInfoBean>>(this) {
            @Override
            public void onSuccess(List<IntegralGradeInfoBean> data) {
                integralInfos = data;
                downLatch.countDown();
            }

            @Override
            public void onError(int code, String msg) {
                codeError = code;
                msgError = msg;
                downLatch.countDown();
            }
        });
    }
}
