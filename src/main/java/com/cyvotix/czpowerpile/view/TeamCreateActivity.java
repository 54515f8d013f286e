/*
 * Team-creation screen for a single station. It reads the station id from its Intent and asks the
 * presenter for that station's group info, which fills the member limit, station name and rule
 * text. It then submits the team name and password entered by the user. The presenter reports back
 * through StationGroupView: showStationGroup fills the labels, and onTeamCreated, on
 * success, opens TeamDetailActivity and closes this screen. start builds the Intent with the extra
 * that initView reads.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.StationGroupInfoBean;
import com.cyvotix.czpowerpile.presenter.TeamCreatePresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.StationGroupView;

/**
 * Describe: 组建团队
 */
public class TeamCreateActivity extends BaseActivity<StationGroupView, TeamCreatePresenter> implements StationGroupView {

    /**
     * Extra key shared by start and initView. It is not final, so reassigning it changes the key
     * for both.
     */
    public static String stationIdExtra = "stationId";
    @BindView(R.id.tv_team_name)
    EditText mEtTeamName;
    @BindView(R.id.tv_team_pwd)
    EditText mEtTeamPwd;
    @BindView(R.id.tv_invite_friend)
    TextView mTvInvite;
    @BindView(R.id.tv_team_limit_mb)
    TextView mTvLimitMb;
    @BindView(R.id.tv_team_limit_stations)
    TextView mTvLimitSt;
    @BindView(R.id.tv_activity_rule)
    TextView mTvRule;
    private String stationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_create;
    }

    @Override
    public void initView() {
        setTitleCenterText("组建团队");
        stationId = getIntent().getStringExtra(stationIdExtra);
        // A missing or empty extra finishes the screen; stationId then stays null or empty.
        if (TextUtils.isEmpty(stationId)) {
            finishThis();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // Relies on initView having already read stationId from the Intent.
        mPresenter.queryGroupInfoByStationId(stationId);
    }

    @Override
    public void gotoNext() {

    }

    public static void start(Context context, String stationId) {
        Intent starter = new Intent(context, TeamCreateActivity.class);
        starter.putExtra(stationIdExtra, stationId);
        context.startActivity(starter);
    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    @OnClick(R.id.tv_invite_friend)
    void inviteFriend() {

        // The name is trimmed before both checks, so the length counts only inner text. A name of
        // 11 characters shows the limit toast; 10 passes.
        String teamName = mEtTeamName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            showErrorToast("请输入队伍名称");
            return;
        }
        if (teamName.length() > 10) {
            showErrorToast("最多10个字");
            return;
        }
        // The password is neither trimmed nor checked, so an empty password is sent as is.
        String team_pwd = mEtTeamPwd.getText().toString();
        mPresenter.createTeam(stationId, teamName, team_pwd);
    }

    @Override
    public final void showStationGroup(StationGroupInfoBean groupInfoBean) {
        // A null result is ignored, and the labels keep their layout text.
        if (groupInfoBean == null) return;
        // Each format resource takes one value: maxPeopleNumber for the member limit and
        // stationName for the station label.
        mTvLimitMb.setText(String.format(getResources().getString(R.string.layout_string_team_limit_member), groupInfoBean.maxPeopleNumber));
        mTvLimitSt.setText(String.format(getResources().getString(R.string.layout_string_team_activity_stations), groupInfoBean.stationName));
        mTvRule.setText(groupInfoBean.ruleDescribe);
    }

    @Override
    public final void onTeamCreated() {
        showInfoToast("创建成功");
        // TeamDetailActivity is started with a null argument, then this screen finishes so back
        // skips the creation form.
        TeamDetailActivity.start(mActivity, null);
        finishThis();
    }
}
