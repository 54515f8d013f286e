/*
 * Charging-station search: pressing the search text stores the typed keyword and asks the
 * presenter to refresh results. Pull-to-refresh and load-more repeat the request with that stored
 * keyword. The presenter answers through showSearchStations or showSearchError, and both stop the
 * loading indicator while the list view is still bound. The LATITUDE and LONGITUDE extras are not
 * used for searching; they are forwarded, along with the tapped station's id, to
 * ChargingStationDetailedActivity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.StationSearchAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.presenter.SearchSitePresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.StationSearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchSiteActivity
        extends BaseActivity<StationSearchView, SearchSitePresenter>
        implements StationSearchView {

    private StationSearchAdapter adapter;
    @BindView(R.id.list_search_result)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.search_edit_view)
    EditText mEdCondition;
    @BindView(R.id.search_iv_password)
    ImageView mIvCancel;

    private List<ChargingStationInfoBean> stations = new ArrayList<>();
    // 搜索关键字
    private String keyword;
    private String longitude;
    private String latitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_site;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // These are read as strings and may be null if the caller left them out; they are passed
        // on unchanged.
        latitude = intent.getStringExtra("LATITUDE");
        longitude = intent.getStringExtra("LONGITUDE");

        adapter = new StationSearchAdapter(mActivity, stations, mRecyclerView);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object tag, int layoutPosition) {
                Intent mIntent = new Intent(mActivity, ChargingStationDetailedActivity.class);
                mIntent.putExtra("LATITUDE", latitude);
                mIntent.putExtra("LONGITUDE", longitude);
                // layoutPosition is used directly as an index into stations, the list the adapter
                // was built on.
                mIntent.putExtra("search_site_bean", stations.get(layoutPosition).stationId);
                mIntent.putExtra("search_site_type", 2);
                startActivity(mIntent);
            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Without a keyword the indicator is stopped at once, because no request is made
                // that would end it.
                if (TextUtils.isEmpty(keyword)) {
                    showInfoToast("请输入关键字");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                mPresenter.refresh(keyword);
            }

            @Override
            public void onLoadMore() {
                if (TextUtils.isEmpty(keyword)) {
                    showInfoToast("请输入关键字");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                mPresenter.loadMore(keyword);
            }
        });
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFooterViewText("加载中...");
    }

    @OnClick({R.id.search_tv_condition, R.id.search_iv_password, R.id.back})
    void onSearchClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.search_iv_password:
                mEdCondition.setText("");
                break;
            case R.id.search_tv_condition:
                // The keyword is stored before the empty check, so searching with an empty box
                // also clears it, and later refresh or load-more attempts show the prompt.
                keyword = mEdCondition.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    showInfoToast("请输入关键字");
                    return;
                }
                KeyboardUtils.hideKeyboard(mActivity);
                // The refresh indicator shown here is turned off again in showSearchStations or
                // showSearchError.
                mRecyclerView.setRefreshing(true);
                mPresenter.refresh(keyword);
                break;
            case R.id.back:
                finishThis();
                break;
        }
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
    public final void showSearchStations(List<ChargingStationInfoBean> stationBean) {
        if (mRecyclerView != null)
            mRecyclerView.setPullLoadMoreCompleted();
        if (stationBean.isEmpty())
            showErrorToast("没有更多数据");
        // Non-empty results replace the whole list, whether they answer refresh or loadMore; an
        // empty answer keeps the old list and only shows the toast.
        if (!stationBean.isEmpty()) {
            stations.clear();
            stations.addAll(stationBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showSearchError(String msg) {
        if (mRecyclerView != null)
            mRecyclerView.setPullLoadMoreCompleted();
        showErrorToast(msg);
    }

    @Override
    public void onDestroy() {
        // The keyboard tied to the search box is hidden before the activity is torn down.
        KeyboardUtils.hideKeyboard(mEdCondition);
        super.onDestroy();
    }
}
