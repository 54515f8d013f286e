/*
 * Stand-in for the Baidu Map SDK's PoiSearch: a small working place search. It searches the place
 * data the stand-in ships (PlaceTable) for the places of the given city whose name, address or
 * kind contains every word of the keyword (name matches first), and answers one page of them on
 * the main thread, as the real service's answers arrive. No match, or a page past the last one,
 * answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.keyword == null) {
            throw new IllegalArgumentException("option or city or keyword can not be null");
        }
        if (destroyed || listener == null) {
            return false;
        }
        final PoiResult result = search(option);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    static PoiResult search(PoiCitySearchOption option) {
        List<PoiInfo> byName = new ArrayList<>();
        List<PoiInfo> byOther = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (PlaceTable.sameCity(place.city, option.city) && place.matches(option.keyword)) {
                (place.name.contains(option.keyword.trim()) ? byName : byOther).add(place.toPoiInfo());
            }
        }
        byName.addAll(byOther);
        int capacity = Math.max(1, option.pageCapacity);
        int from = option.pageNum * capacity;
        PoiResult result = new PoiResult();
        result.totalPoiNum = byName.size();
        result.totalPageNum = (byName.size() + capacity - 1) / capacity;
        result.currentPageNum = option.pageNum;
        if (option.pageNum < 0 || from >= byName.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.pois = new ArrayList<>(byName.subList(from, Math.min(byName.size(), from + capacity)));
        result.currentPageCapacity = result.pois.size();
        return result;
    }
}
