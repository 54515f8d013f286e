/*
 * Lists adverts in a vertical RecyclerView and shows an empty placeholder when there are none. The
 * adapter shares the advertList instance with the fragment: showAdverts refills that list in
 * place, and item clicks index into it by position, so the two stay in step. Loading is started
 * each time the fragment becomes visible to the user rather than in loadData or initData. Tapping
 * an item opens WebViewActivity with the advert's URL and title.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.FoundListAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.presenter.MyFoundPreseneter;
import com.cyvotix.czpowerpile.view.base.BaseFragment;
import com.cyvotix.czpowerpile.view.contract.AdvertListView;

import java.util.ArrayList;
import java.util.List;

public class MyFoundFragment extends BaseFragment<AdvertListView, MyFoundPreseneter> implements AdvertListView {

    @BindView(R.id.found_rv_content)
    RecyclerView mFoundRvContent;

    @BindView(R.id.found_ll_empty)
    LinearLayout mFoundLlEmpty;

    @BindView(R.id.found_iv_rank_top)
    ImageView mIvTop;

    private FoundListAdapter adapter;
    /**
     * The same list object is given to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter and click handler see the same items.
     */
    private List<AdvertInfoBean> advertList;

    @Override
    public void initView() {
        advertList = new ArrayList<>();
        adapter = new FoundListAdapter(mActivity, advertList, mFoundRvContent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mFoundRvContent.setLayoutManager(layoutManager);
        mFoundRvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Reads from the shared list by the clicked position, which matches the adapter's
                // data after showAdverts.
                AdvertInfoBean advertInfoBean = advertList.get(position);

                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // WebViewActivity receives the web type 1 together with the advert's url and title
                // extras.
                intent.putExtra("web_type", 1);
                intent.putExtra("url", advertInfoBean.url);
                intent.putExtra("title", advertInfoBean.title);
                startActivity(intent);
            }
        });

        // INVISIBLE rather than GONE, so the icon still takes up its space in the layout.
        mIvTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests the advert list on every switch to visible, so returning to this page reloads
        // it.
        if (isVisibleToUser){
            mPresenter.getActivityList();
        }
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.found_iv_rank_top)
    void onRankTopClick(){
        // The rank icon only shows a "feature not available" toast.
        showInfoToast("暂无此功能");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public final void showAdverts(List<AdvertInfoBean> advertInfoBeanList) {
        // On an empty result only visibility changes: the placeholder is shown and the previous
        // items stay in advertList while hidden.
        if (!advertInfoBeanList.isEmpty()){
            mFoundLlEmpty.setVisibility(View.GONE);
            mFoundRvContent.setVisibility(View.VISIBLE);
            advertList.clear();
            advertList.addAll(advertInfoBeanList);
            adapter.notifyDataSetChanged();
        } else {
            mFoundRvContent.setVisibility(View.GONE);
            mFoundLlEmpty.setVisibility(View.VISIBLE);
        }
    }


}
