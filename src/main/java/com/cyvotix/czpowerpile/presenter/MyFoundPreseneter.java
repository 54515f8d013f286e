/*
 * Loads the list of discovery activity adverts for its view through ChargeDataModel, showing the
 * results as a list and turning failures into an error toast through PresenterHelper.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.AdvertListView;

import java.util.List;

public class MyFoundPreseneter extends BasePresenter<AdvertListView> {
    ChargeDataModel mModel;
    public MyFoundPreseneter(AdvertListView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    /**
     * 查询发现活动列表
     */
    public void getActivityList() {
        mModel.queryAdvertInfo(new PresenterCallback<List<AdvertInfoBean>>(this) {
            @Override
            public void onSuccess(List<AdvertInfoBean> data) {
                // The list is passed to the view unchanged.
                mView.showAdverts(data);
            }

            @Override
            public void onError(int code, String msg) {
                // PresenterHelper turns the code and message into the toast text.
                mView.showErrorToast(PresenterHelper.handleErrCode(code,msg));
            }
        });
    }
}
