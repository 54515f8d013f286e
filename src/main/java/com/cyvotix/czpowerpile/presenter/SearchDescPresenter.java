/*
 * Runs paged keyword searches for places within a city through the Baidu PoiSearch API and passes
 * each page of results to the PoiSearchView. The search keeps its city, keyword and page number in
 * fields, so firstSearchDesc must set them before loadMoreSearchResult asks for the next page.
 * Results arrive asynchronously in the listener set up at construction.
 */
package com.cyvotix.czpowerpile.presenter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.PoiSearchView;

import java.util.List;

public class SearchDescPresenter extends BasePresenter<PoiSearchView> {
    private PoiSearch mPoiSearch = null;

    // 都是定义为个实例变量
    private String mCity = "";
    private String mKeyword = "";
    private int mPageNum = 0;

    public SearchDescPresenter(PoiSearchView view) {
        super(view);
        initPoiSearch();
    }

    private void initPoiSearch(){
        mPoiSearch = PoiSearch.newInstance();
        // Only plain POI results are handled. A null result or any error code shows a toast saying
        // there is no more data and hands null to the view.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR){
                    mView.showErrorToast("没有更多数据");
                    mView.showPoiResults(null);
                    return;
                } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                    mView.showPoiResults(poiInfoList);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    public void firstSearchDesc(String city, String keyword){
        mCity = city;
        mKeyword = keyword;
        // A new search always restarts from page 0.
        mPageNum = 0;
        searchDesc();
    }

    public void loadMoreSearchResult(){
        // Reuses the stored city and keyword and asks for the page after the last one requested,
        // whether or not that page returned data.
        ++mPageNum;
        searchDesc();
    }


    private void searchDesc(){
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(mCity).keyword(mKeyword).pageNum(mPageNum).scope(2));
    }

    @Override
    public void onViewDestroy() {
        // Releases the search object before the base teardown, so no search may be started after
        // this.
        mPoiSearch.destroy();
        super.onViewDestroy();
    }
}
