/*
 * Presenter for the points screen. It fetches the account's points total through the model and
 * pages through the points history through the SDK integral manager. A page counter is reset by
 * the first query and advanced only by non-empty pages. Each page is passed to the view as it
 * arrives, since this presenter keeps no list.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.IntegralDetailCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.IntegralDetailJSON;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.IntegralView;

public class IntegralDetailPresenter extends BasePresenter<IntegralView> {

    /**
     * Holds the number of non-empty pages received, so requests ask for mPage + 1; the default
     * page size is 20.
     */
    private int mPage = 0;
    private int mSize = 20;
    private ChargeDataModel mModel;

    public IntegralDetailPresenter(IntegralView view) {
        super(view);
        this.mModel = new ChargeDataModel();
    }

    public void getAccountIntegral() {
        mModel.queryAccountIntegral(new PresenterCallback<IntegralQueryInfoBean>(this) {
            @Override
            public void onSuccess(IntegralQueryInfoBean data) {
                mView.showIntegralQuery(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(message);
            }
        });
    }

    public void firstQueryInregralDetail() {
        // Only the counter is reset here, because no list is cached in this presenter.
        mPage = 0;
        queryIntegralDetail();
    }

    public void loadMore() {
        queryIntegralDetail();
    }

    private void queryIntegralDetail() {
        mView.showLoadingDialog();
        PresenterCallback<IntegralDetailJSON> callback = new PresenterCallback<IntegralDetailJSON>(this) {
            @Override
            public void onSuccess(IntegralDetailJSON data) {
                mView.closeLoadingDialog();
                // A null or empty page leaves the counter unchanged, so loadMore asks for the same
                // page next time. For example, after three full pages mPage is 3 and the next call
                // asks for page 4.
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    mPage++;
                }
                // The page's list goes to the view whether or not the counter advanced.
                mView.showIntegralDetails(data.list);
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(message);
            }
        };
        // IntegralDetailCallback adapts the SDK answer into the callback above, using the model
        // given to it.
        GarteVexNetSDK.getIntegralManager().queryIntegralDetail(mPage + 1, mSize, new IntegralDetailCallback(mModel, callback));
    }
}
