/*
 * Loads the account balance history page by page from the SDK user manager and pushes each page to
 * the view. pageNum counts the pages already received. refresh resets it and loadMore continues
 * from it, and both go through getAccountBalanceList.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.AccountBalanceDetailCall;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountBalanceDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.AccountBalanceDetailView;

import java.util.List;

public class BalanceListPresenter extends BasePresenter<AccountBalanceDetailView> {

    private ChargeDataModel mModel;
    /**
     * Number of rows requested per page.
     */
    private final int PAGE_SIZE = 20;

    public BalanceListPresenter(AccountBalanceDetailView mView) {
        super(mView);
        mModel = new ChargeDataModel(mView);
    }

    /**
     * Number of non-empty pages received so far. The next request asks for pageNum + 1, so page
     * numbers sent to the SDK start at 1.
     */
    private int pageNum = 0;

    public void refresh() {
        // Reset before loading so that refresh asks for page 1 again. Whether the old rows are
        // replaced is left to the view.
        pageNum = 0;
        getAccountBalanceList();
    }

    public void loadMore() {
        getAccountBalanceList();
    }

    public void getAccountBalanceList() {
        mView.showLoadingDialog();
        GarteVexNetSDK.getUserManager()
                .queryAccountBalanceDetail(pageNum + 1, PAGE_SIZE, new AccountBalanceDetailCall(mModel,
                        new PresenterCallback<List<AccountBalanceDetailInfoBean>>(this) {
                            @Override
                            public void onSuccess(List<AccountBalanceDetailInfoBean> result) {
                                mView.closeLoadingDialog();
                                if (!result.isEmpty()) {
                                    // Only a non-empty page moves the counter forward. After pages
                                    // 1 and 2 arrive, pageNum is 2 and loadMore asks for 3. If
                                    // page 3 comes back empty, pageNum stays 2 and the next
                                    // loadMore asks for 3 again.
                                    pageNum++;
                                }
                                // An empty page is still passed to the view, so the view gets a
                                // call for every successful reply.
                                mView.showBalanceDetails(result);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                mView.closeLoadingDialog();
                                mView.showDetailError(PresenterHelper.handleErrCode(errorCode, errorMessage));

                            }
                        }));
    }


}
