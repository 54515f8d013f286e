/*
 * Destination search: the keyboard's search action clears the result list and asks the presenter
 * for the first page of places that match the keyword in the city shown in mTvCity. Scrolling to
 * the end asks for the next page, and showPoiResults appends each page. Choosing a place posts it
 * on the default EventBus, wrapped in MapResultHolder.PoiInfoHolder, and closes, so subscribers
 * receive it instead of an activity result. Tapping the city label or the search icon opens
 * SearchCityActivity for a result, and the returned name replaces the label for later searches.
 * poiList is shared with the adapter.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.PoiSearchAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.presenter.SearchDescPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.PoiSearchView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchDescActivity
        extends BaseActivity<PoiSearchView, SearchDescPresenter>
        implements PoiSearchView {
    /**
     * KEY_BEAN is also the extra key that SearchCityActivity uses for the chosen city and that
     * start() uses for its message.
     */
    public static int REQUEST_CODE_CITY = 4113;
    public static String KEY_BEAN = "INTENT_KEY_BEAN";
    @BindView(R.id.search_tv_city)
    TextView mTvCity;
    @BindView(R.id.search_et_search)
    EditText mEtDesc;
    @BindView(R.id.search_rv_data)
    PullLoadMoreRecyclerView mRv;
    List<PoiInfo> poiList;
    private PoiSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_desc;
    }

    @Override
    public void initView() {
        setTitleCenterText("选择目的地");
        mTvCity.setText(GarteVexApplication.cityName);

        mRv.setLinearLayout();
        // Pull-to-refresh is turned off, so paging happens through load-more and onRefresh below
        // does nothing.
        mRv.setPullRefreshEnable(false);
        mRv.setFooterViewText("加载中...");
        poiList = new ArrayList<>();
        adapter = new PoiSearchAdapter(mActivity, poiList, mRv.getRecyclerView());
        mRv.setAdapter(adapter);

        mEtDesc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Clearing first makes showPoiResults insert the new first page from
                        // position 0.
                        poiList.clear();
                        adapter.notifyDataSetChanged();
                        // The city comes from the label text, so it follows whatever name
                        // SearchCityActivity last returned.
                        mPresenter.firstSearchDesc(mTvCity.getText().toString().trim(), keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreSearchResult();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // The item is cast to PoiInfo; any other item type would throw ClassCastException.
                PoiInfo result = (PoiInfo) item;
                EventBus.getDefault().post(new MapResultHolder.PoiInfoHolder(result));
                finishThis();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLeftImageClick(View v) {
        KeyboardUtils.hideKeyboard(mEtDesc);
        finishThis();
    }

    @OnClick({R.id.search_tv_city, R.id.search_iv})
    void gotoNextCity(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
            case R.id.search_tv_city:
                // Any running load-more is stopped and the keyword and results are cleared, since
                // they belong to the city being replaced.
                mRv.setPullLoadMoreCompleted();
                mEtDesc.setText("");
                poiList.clear();
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(mActivity, SearchCityActivity.class);
                mActivity.startActivityForResult(intent, REQUEST_CODE_CITY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; other results reach only the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            String msg = data.getStringExtra(KEY_BEAN);
            // An empty city name leaves the label unchanged.
            if (!TextUtils.isEmpty(msg)) {
                mTvCity.setText(msg);
            }
        }
    }

    public static void start(Context mActivity, String msg) {
        Intent intent = new Intent(mActivity, SearchDescActivity.class);
        intent.putExtra(KEY_BEAN, msg);
        mActivity.startActivity(intent);
    }

    @Override
    public final void showPoiResults(List<PoiInfo> poiInfos) {
        // mRv can be null once the views are unbound, so the indicator is reset only while they
        // are bound.
        if (mRv != null) {
            mRv.setIsLoadMore(false);
            mRv.setPullLoadMoreCompleted();
        }
        // The keyboard is hidden on every result, including load-more pages.
        KeyboardUtils.hideKeyboard(mEtDesc);
        // A null list only stops the loading indicator; nothing is added.
        if (poiInfos != null) {
            // New rows go after the old ones: with 20 rows shown and 10 arriving, items 20 to 29
            // are reported as inserted.
            int position = poiList.size();
            poiList.addAll(poiInfos);
            adapter.notifyItemRangeInserted(position, poiInfos.size());
        }
    }
}
