/*
 * Shows charging-history statistics as a horizontal RecyclerView list. The screen sets its
 * title and asks its presenter for the statistics when it starts; the list stays empty until
 * showChargingStatis receives data. Each time that method is called with a non-empty result, it
 * refills the shared statisticsList, reverses it and attaches a new ChargingStatisAdapter. The
 * adapter is given the list, the RecyclerView and the result's maxValue. The back arrow closes the
 * screen.
 */
package com.cyvotix.czpowerpile.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.ChargingStatisAdapter;
import com.cyvotix.czpowerpile.bean.ChargingStatisListBean;
import com.cyvotix.czpowerpile.presenter.ChargeStatisticsPresenter;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ChargingStatisView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChargeStatisticsActivity extends BaseActivity<ChargingStatisView, ChargeStatisticsPresenter> implements ChargingStatisView {

    @BindView(R.id.rv_hor)
    RecyclerView mRecyclerView;

    private ChargingStatisAdapter adapter;
    /**
     * The same list instance is cleared and refilled on every update, and each new adapter is
     * given this instance.
     */
    private List<ChargingStatisListBean.ChargingStatisBean> statisticsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_history;
    }

    @Override
    public void initView() {
        setTitleCenterText("充电历史统计");
    }

    @Override
    public void initData() {
        mPresenter.getChargingStatis();
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        // The base handling runs first, and then the screen is closed.
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showChargingStatis(ChargingStatisListBean list) {
        // A null or empty result leaves the previous list and adapter on screen unchanged.
        if (list != null && list.list.size() > 0) {
            statisticsList.clear();
            statisticsList.addAll(list.list);
            // The list is reversed in place and then shown through a reverse horizontal layout, so
            // changing only one of these two steps flips the order in which the entries appear.
            Collections.reverse(statisticsList);
            // A new adapter is built on every update instead of notifying the old one, and
            // list.maxValue is passed to it along with the entries.
            adapter = new ChargingStatisAdapter(mActivity, statisticsList, mRecyclerView, list.maxValue);
            LayoutManagers.setHorizontalReverseLayout(mRecyclerView, mActivity);
            mRecyclerView.setAdapter(adapter);
        }

    }


}
