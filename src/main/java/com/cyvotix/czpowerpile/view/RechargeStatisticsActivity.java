/*
 * Displays recharge history as a horizontal bar list. Each showStatistics call replaces the list
 * contents, reverses their order and builds a fresh adapter scaled to the reply's maximum value.
 * The title is set in initView, and the back image closes the screen.
 */
package com.cyvotix.czpowerpile.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.StatisticsBarAdapter;
import com.cyvotix.czpowerpile.bean.StatisticsBeanInfo;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.presenter.RechargeStatisticsPresenter;
import com.cyvotix.czpowerpile.view.contract.StatisticsView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RechargeStatisticsActivity extends BaseActivity<StatisticsView, RechargeStatisticsPresenter> implements StatisticsView {

    @BindView(R.id.rv_hor)
    RecyclerView mRecyclerView;

    private StatisticsBarAdapter statisticsAdapter;
    /**
     * Created together with the field, so showStatistics can clear and refill it without a null
     * check.
     */
    private List<StatisticsBeanInfo.StatisticsInfoBean> statisticsList = new ArrayList<>();
    private int total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("充值历史统计");
        total = getIntent().getIntExtra("total", 0);
    }

    @Override
    public void initData() {
        mPresenter.getStatisticsList();
    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        finishThis();
    }

    @Override
    public void showStatistics(StatisticsBeanInfo info) {
        if (info != null) {
            statisticsList.clear();
            statisticsList.addAll(info.list);
            // The items are reversed and then shown in a reverse horizontal layout. For example, a
            // reply of A, B, C is stored as C, B, A before the layout arranges it.
            Collections.reverse(statisticsList);
            statisticsAdapter = new StatisticsBarAdapter(mActivity, statisticsList, mRecyclerView, info.maxValue);
            LayoutManagers.setHorizontalReverseLayout(mRecyclerView, mActivity);
            mRecyclerView.setAdapter(statisticsAdapter);
        }

    }
}
