/*
 * Shows one team's details and its member list in a single RecyclerView, with the team summary
 * inflated as a header and a divider as a footer around the member adapter. The team data reaches
 * the screen by one of two routes. When start passes a bean as an extra, initView fills the header
 * at once. When no bean is passed, the presenter is asked for the data and answers through
 * showMemberTeam. Both routes end in fillTeamDetail. Separately, initData requests user info,
 * which showMemberInfo stores and which onFabClick requires before it shares.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.TeamMemberAdapter;
import com.cyvotix.czpowerpile.adapter.base.HeaderFooterAdapter;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.TeamDetailPresenter;
import com.cyvotix.czpowerpile.util.ActivityResultHelper;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.MemberDetailView;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailActivity extends BaseActivity<MemberDetailView, TeamDetailPresenter>
        implements MemberDetailView {
    @BindView(R.id.rv_member_detailed)
    RecyclerView mRvData;
    /**
     * Backing list shared with memberAdapter. fillTeamDetail adds to it in place, so the adapter
     * picks up new members without being recreated.
     */
    private List<TeamDetailInfoBean.Member> members;
    private TeamMemberAdapter memberAdapter;
    private HeaderFooterAdapter headerAdapter;
    private View headView, dividerView;
    /**
     * Stays null until showMemberInfo runs. onFabClick checks it and refuses to share before user
     * info has arrived.
     */
    private UserInfoBean userInfo;


    // 头部控件 对应ID
    private TextView teamNameView, teamPwdView, teamEndTimeView, memberNumView,
            totalAmountView, targetAmountView, limitStationView, activityRuleView;
    private FrameLayout limitStationLayout;
    private Group teamGroup;
    private CheckBox limitStationTipBox;
	private ConstraintLayout contentLayout;
    /**
     * 跳转到详情
     * @param context 上下文
     * @param bean bean
     */
    public static void start(Context context, TeamDetailInfoBean bean) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        // A null bean leaves the extra out, which makes initView query the detail through the
        // presenter instead of filling the header immediately.
        if (bean != null) {
            intent.putExtra("team_detail", (Parcelable) bean);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleCenterText("组队好礼");
        TeamDetailInfoBean bean = getIntent().getParcelableExtra("team_detail");
        // Both views are inflated without a parent because they are handed to HeaderFooterAdapter
        // rather than attached here. Layout params on the XML root are therefore not applied.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.item_team_detail_head, null);
        dividerView = LayoutInflater.from(mActivity).inflate(R.layout.line_53_eaeaea_layout, null);

        limitStationLayout = headView.findViewById(R.id.tv_limit_fl_station);
        teamNameView = headView.findViewById(R.id.tv_team_name);
        teamPwdView = headView.findViewById(R.id.tv_team_pwd);
        teamEndTimeView = headView.findViewById(R.id.tv_team_endtime);
        memberNumView = headView.findViewById(R.id.tv_member_num);
        totalAmountView = headView.findViewById(R.id.tv_total_amount);
        targetAmountView = headView.findViewById(R.id.tv_target_amount);
        limitStationView = headView.findViewById(R.id.tv_limit_station);
        activityRuleView = headView.findViewById(R.id.tv_activity_rule);

        limitStationTipBox = headView.findViewById(R.id.tv_limit_station_tip);
		contentLayout = headView.findViewById(R.id.cl_view);

		teamGroup = headView.findViewById(R.id.group_team);

        // Tapping anywhere in the frame flips the checkbox, so the frame works as a larger touch
        // area. The expand and collapse itself happens in the checked-change listener below.
        limitStationLayout.setOnClickListener(
                v -> {
                    boolean isChecked = limitStationTipBox.isChecked();
                    limitStationTipBox.setChecked(!isChecked);
                }
        );

        // The branch reads the group's current visibility rather than isChecked, so every change
        // toggles the state. A visible group is hidden and the box shrinks to wrap its content; a
        // hidden group is shown and the box stretches to full width.
        limitStationTipBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> {
                    // 收缩合并
                    if (teamGroup.getVisibility() == View.VISIBLE) {
                        limitStationTipBox.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        teamGroup.setVisibility(View.GONE);
                    } else {
                        limitStationTipBox.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        teamGroup.setVisibility(View.VISIBLE);
                    }
                }
        );

        // The header and footer are added to the wrapper before setAdapter. The fill below relies
        // on the header views and both adapters already existing.
        LayoutManagers.setVerticalLinearLayout(mRvData, this);
        members = new ArrayList<>();
        memberAdapter = new TeamMemberAdapter(this, members, mRvData);
        headerAdapter = new HeaderFooterAdapter(memberAdapter);
        headerAdapter.addHeaderView(headView);
        headerAdapter.addFooterView(dividerView);
        mRvData.setAdapter(headerAdapter);

        if (null == bean) {
            mPresenter.queryTeamDetailInfo();
        } else {
            fillTeamDetail(bean);
        }
    }

    @Override
    public void initData() {
        // The user info comes back later through showMemberInfo. setLocation gets the activity's
        // content root and bottom gravity.
        mPresenter.getUserInfo();
		mPresenter.setLocation(findViewById(android.R.id.content), Gravity.BOTTOM);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    /**
     * 填充数据
     */
    private void fillTeamDetail(TeamDetailInfoBean bean) {
        // Writes every header field from the bean. Both amounts go through the NumberFormats cents
        // helpers, with a smaller-text span marking the currency or unit.
        teamNameView.setText(bean.getName());

        // A null or empty password shows a fixed no-password text instead of formatting the string
        // resource.
        if (!TextUtils.isEmpty(bean.getPassword())) {
            teamPwdView.setText(String.format(getString(R.string.layout_string_team_pwd), bean.getPassword()));
        } else {
            teamPwdView.setText("加入无密码");
        }

        teamEndTimeView.setText(String.format(getString(R.string.layout_string_team_endtime),
                TimeFormatter.formatDateTimeUnchecked(bean.getExpireTime())));

        // The text is set to the small currency span and the formatted amount is then appended, so
        // the digits keep normal size after the smaller symbol.
        totalAmountView.setText(SpanUtils.createSmallText("¥ "));
        totalAmountView.append(NumberFormats.formatCentsWithPattern(bean.getTotalAmount(), null));

        // For example, peopleNumber 3 and maxPeopleNumber 5 show "3/5" followed by the smaller
        // unit span.
        memberNumView.setText(bean.getPeopleNumber() + "/" + bean.getMaxPeopleNumber());
        memberNumView.append(SpanUtils.createSmallText(" 人"));

        targetAmountView.setText(NumberFormats.formatCents(bean.getMaxSpendMoney())) ;
        targetAmountView.append(SpanUtils.createSmallText(" 元"));

        limitStationView.setText(String.format(getString(R.string.layout_string_team_limit_stations), bean.getStationName()));
        activityRuleView.setText(bean.getRuleDescribe());

        // Members are added to the existing list rather than replacing it. The wrapper is notified
        // as well, because it is the adapter actually set on the RecyclerView.
        if (bean.getMembers() != null) {
            members.addAll(bean.getMembers());

            memberAdapter.notifyDataSetChanged();
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null bean from the presenter is ignored, which leaves the header as inflated.
     */
    @Override
    public void showMemberTeam(TeamDetailInfoBean bean) {
        if (bean != null) {
            fillTeamDetail(bean);
        }
    }

    @Override
    public void showMemberInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
    /**
     * Clicks reach this through the binding's debouncing listener. Sharing starts only after
     * showMemberInfo has stored non-null user info.
     */
    @OnClick(R.id.team_flb)
    void onFabClick() {
        if (userInfo == null) {
            showInfoToast("用户信息查询失败");
            return;
        }
        mPresenter.shareToPlatform();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to the shared helper after the base class has handled it.
        ActivityResultHelper.getInstance(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail;
    }
}
