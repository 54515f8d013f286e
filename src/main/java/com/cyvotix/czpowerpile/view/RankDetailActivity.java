/*
 * Shows the weekly charging ranking. initData asks the presenter for this week's top list, and the
 * presenter answers through showTradeTop or showTradeError. initView must run before that answer
 * arrives, because showTradeTop refills the shared rankItems list that the adapter was built on
 * and then notifies it. Totals are printed with two decimals, and the back image closes the
 * screen.
 */
package com.cyvotix.czpowerpile.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.RankDetailAdapter;
import com.cyvotix.czpowerpile.bean.ChargingTradeTopBean;
import com.cyvotix.czpowerpile.bean.ChargingTradeTopInfoBean;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.presenter.RankDetailPresenter;
import com.cyvotix.czpowerpile.view.contract.ChargingTradeTopView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankDetailActivity extends BaseActivity<ChargingTradeTopView, RankDetailPresenter> implements ChargingTradeTopView {

    @BindView(R.id.rank_iv_avatar)
    ImageView mRankIvAvatar;
    @BindView(R.id.rank_tv_last_week_top)
    TextView mRankTvLastWeekTop;
    @BindView(R.id.rank_tv_date)
    TextView mRankTvDate;
    @BindView(R.id.rank_tv_last_week_charge_num)
    TextView mRankTvLastWeekChargeNum;
    @BindView(R.id.rank_tv_charge_value)
    TextView mRankTvChargeValue;
    @BindView(R.id.rank_rv_data)
    RecyclerView mRankRvData;

    private RankDetailAdapter rankAdapter;
    /**
     * This is the same list instance the adapter holds. It is cleared and refilled in place and
     * only ever assigned in initView, so the adapter sees every update.
     */
    private List<ChargingTradeTopInfoBean> rankItems;
    private ChargingTradeTopBean rankData;
    /**
     * Always prints two decimals: 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        LayoutManagers.setVerticalLinearLayout(mRankRvData, this);
        rankItems = new ArrayList<>();
        rankAdapter = new RankDetailAdapter(RankDetailActivity.this, rankItems, mRankRvData);
        mRankRvData.setAdapter(rankAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getChargeTradeWeekTop();
    }

    /**
     * Reached through the debounced click listener that the view binding attaches to rank_iv_back.
     */
    @OnClick(R.id.rank_iv_back)
    void onBackClick() {
        finishThis();
    }

    @Override
    public void showTradeTop(ChargingTradeTopBean tradeTopBean) {
        // Each part of the reply is optional. A null top10 or a null week leaves the earlier
        // contents on screen, and a null bean changes nothing at all.
        rankData = tradeTopBean;
        if (rankData != null) {
            if (rankData.top10 != null) {
                rankItems.clear();
                rankItems.addAll(rankData.top10);
                rankAdapter.notifyDataSetChanged();
            }
            if (rankData.previousWeek != null) {
                mRankTvLastWeekChargeNum.setText(priceFormat.format(rankData.previousWeek.chargingQuantityTotal));
            }
            if (rankData.thisWeek != null) {
                mRankTvChargeValue.setText(priceFormat.format(rankData.thisWeek.chargingQuantityTotal));
            }
            //上周排名
            String rank = rankData.previousRank > 99 ? "99+" : String.valueOf(rankData.previousRank);
            ImageLoader.loadAvatar(mActivity, rankData.headimag, mRankIvAvatar);
            mRankTvDate.setText(rankData.startDate + " - " + rankData.endDate);
            mRankTvLastWeekTop.setText(rank);
        }
    }

    /**
     * Errors only show a toast; the list and totals keep whatever was last displayed.
     */
    @Override
    public void showTradeError(String errorMessage) {
        showErrorToast(errorMessage);
    }
}
