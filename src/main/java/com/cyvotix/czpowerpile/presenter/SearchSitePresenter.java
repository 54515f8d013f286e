/*
 * Pages through a fuzzy keyword search for charging stations via ChargeDataModel and hands each
 * page to the StationSearchView. refresh restarts from the first page, and loadMore continues
 * after the last non-empty one.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.StationSearchView;

import java.util.List;

public class SearchSitePresenter extends BasePresenter<StationSearchView> {

    private final int PAGE_SIZE = 20;
    /**
     * Counts the pages that returned data so far; the next request asks for pageNum + 1.
     */
    private int pageNum = 0;
    private ChargeDataModel mModel;

    public SearchSitePresenter(StationSearchView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    public void refresh(String keyword){
        pageNum = 0;
        searchCommonChargeList(keyword);
    }

    public void loadMore(String keyword){
        searchCommonChargeList(keyword);
    }

    private void searchCommonChargeList(String keyword){
        // 请求的页码从1开始，只有返回非空数据时才前进一页
        mModel.queryFuzzyStation(keyword, pageNum + 1, PAGE_SIZE,
                new PresenterCallback<List<ChargingStationInfoBean>>(this) {
                    @Override
                    public void onSuccess(List<ChargingStationInfoBean> chargingStationInfoBeanList) {
                        // Example: refresh requests page 1, and 20 results move pageNum to 1, so
                        // loadMore asks for page 2. If that page is empty, pageNum stays 1 and
                        // another loadMore repeats page 2.
                        if (!chargingStationInfoBeanList.isEmpty()){
                            ++pageNum;
                        }
                        mView.showSearchStations(chargingStationInfoBeanList);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        mView.showSearchError(PresenterHelper.handleErrCode(errCode,msg));
                    }
                });
    }
}
