/*
 * Lists teams in a pull-to-refresh, load-more list, and lets the user search for a team and join
 * it. The presenter is asked to refresh on start, on pull-down and when the search box is emptied.
 * It answers through showTeamPages, which adds the rows to teamList, or appendTeamPages, which
 * replaces teamList's contents. Tapping a team joins it directly, or first asks for a password in
 * ApplyTeamDialog when the team has one. onTeamJoined then opens TeamDetailActivity without a
 * bean, so that screen loads its own data, and closes this one.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.TeamAdapter;
import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;
import com.cyvotix.czpowerpile.presenter.TeamNotPresenter;
import com.cyvotix.czpowerpile.ui.dialog.ApplyTeamDialog;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.TeamPageView;

import java.util.ArrayList;
import java.util.List;

public class TeamNotActivity extends
        BaseActivity<TeamPageView, TeamNotPresenter> implements TeamPageView {

    /**
     * Shared with teamAdapter and cleared before each refresh, so a new first page starts at row
     * 0.
     */
    List<TeamPageInfoBean> teamList = new ArrayList<>();
    @BindView(R.id.team_rv)
    PullLoadMoreRecyclerView mRvTeam;
    @BindView(R.id.search_edit_view)
    EditText mEdSearch;
    @BindView(R.id.team_show_more_tv)
    TextView mTvMore;

    private TeamAdapter teamAdapter;
    /**
     * 跳转到组队页面
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeamNotActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleCenterText("组队好礼");
        applyDialog = DialogHelper.createApplyTeamDialog(mActivity);
        DialogHelper.createApplyTeamDialog(mActivity);
        teamAdapter = new TeamAdapter(mActivity, teamList);
        mRvTeam.setLinearLayout();
        mRvTeam.setAdapter(teamAdapter);
        mRvTeam.setFooterViewText("加载中...");
        // The commit listener is replaced on every tap, so the one reused dialog always joins the
        // team tapped last. A null or empty entry is sent as "".
        teamAdapter.itemClickListener = position ->{
            if (teamList.get(position).hasPassword) {
                applyDialog.setCommitListener(v -> {
                    String password = applyDialog.getEditContent();
                    if(TextUtils.isEmpty(password)){
                        password = "";
                    }
                    mPresenter.joinTeam(teamList.get(position).activityGroupId, password);
                    applyDialog.dismiss();
                    // The keyboard is hidden through the search field, whatever field was focused.
                    KeyboardUtils.hideSoftInput(mEdSearch);
                });
                applyDialog.show();
            } else {
                mPresenter.joinTeam(teamList.get(position).activityGroupId,"");
            }

        };
        mRvTeam.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before the request goes out, so
                // stale rows vanish at once.
                teamList.clear();
                teamAdapter.notifyDataSetChanged();
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        mEdSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The event is consumed only for the search action with non-empty text.
                        // Returning false otherwise leaves the key to default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (!TextUtils.isEmpty(mEdSearch.getText().toString())){
                                mPresenter.searchTeam(mEdSearch.getText().toString());
                                KeyboardUtils.hideSoftInput(mEdSearch);
                                return true;
                            }
                        }
                        return false;
                    }
                });

        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box reloads the unfiltered list with the same steps as a pull
                // refresh.
                if (TextUtils.isEmpty(s.toString())){
                    teamList.clear();
                    teamAdapter.notifyDataSetChanged();
                    mPresenter.refresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        KeyboardUtils.hideSoftInput(mEdSearch);
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {
        mPresenter.refresh();
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Created once in initView and reused for every password-protected join.
     */
    ApplyTeamDialog applyDialog ;

    @Override
    public void showTeamPages(List<TeamPageInfoBean> teamList) {
        if (null != mRvTeam) {
            mRvTeam.setPullLoadMoreCompleted();
        }
        // The old size is captured before addAll, so the insert notice covers only the new rows.
        // For example, 10 rows plus a page of 5 notifies an insertion at position 10 with count 5.
        // An empty page leaves the list alone and shows the no-more text.
        int position = this.teamList.size();
        if (teamList.isEmpty()) {
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            mTvMore.setVisibility(View.GONE);
            this.teamList.addAll(teamList);
            teamAdapter.notifyItemRangeInserted(position, teamList.size());
        }

    }

    @Override
    public void appendTeamPages(List<TeamPageInfoBean> teamList) {
        if (null != mRvTeam) {
            mRvTeam.setPullLoadMoreCompleted();
        }
        // A non-empty result replaces the whole list. An empty one keeps the current rows and
        // shows the no-more text.
        if (teamList.isEmpty()) {
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            mTvMore.setVisibility(View.GONE);
            this.teamList.clear();
            teamAdapter.notifyItemRangeRemoved(0, this.teamList.size());
            this.teamList.addAll(teamList);
            teamAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showTeamPageError(String msg) {
        // Only a running refresh indicator is stopped here before the error toast.
        if (mRvTeam.isRefresh()) {
            mRvTeam.setRefreshing(false);
        }
        showErrorToast(msg);
    }

    @Override
    public void onTeamJoined() {
        // Passing null makes TeamDetailActivity query the joined team's detail itself.
        TeamDetailActivity.start(mActivity, null);
        finishThis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_not;
    }
}
