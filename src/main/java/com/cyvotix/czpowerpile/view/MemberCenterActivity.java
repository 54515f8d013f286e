/*
 * Shows a member screen: a header with the user's avatar, level name, discount, point count and
 * progress toward the next level, above a horizontal row of level cards. initView sets up the
 * avatar and the card list, and initData asks the presenter for all data. showIntegralGrades, the
 * IntegralGradeView callback, picks the grade entry for the user's level and passes its discount
 * to updateLevelViews. It also refills the card adapter. The point info is kept in integralInfo,
 * which updateLevelViews reads, so it must be stored before that call.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.UserCardAdapter;
import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.presenter.MemberCenterPresenter;
import com.cyvotix.czpowerpile.util.DisplayUtils;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.UserLevelResources;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.IntegralGradeView;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterActivity extends BaseActivity<IntegralGradeView, MemberCenterPresenter> implements IntegralGradeView {

    @BindView(R.id.cl_integral_bg)
    ConstraintLayout mCl;

    @BindView(R.id.member_center_rv_card)
    RecyclerView mRecyclerView;

    /**
     * 用户头像
     */
    @BindView(R.id.member_center_iv_head)
    ImageView mIvAvatar;
    /**
     * 当前会员等级名称
     */
    @BindView(R.id.member_center_tv_level_name)
    TextView mTvLevelName;
    /**
     * 当前等级优惠
     */
    @BindView(R.id.member_center_tv_user_rebate)
    TextView mTvRebate;
    /**
     * 用户等级进度
     */
    @BindView(R.id.member_center_sb_user_progress)
    SeekBar mSbUser;
    /**
     * 积分信息
     */
    @BindView(R.id.member_center_tv_point_explain)
    TextView mTvExplain;
    /**
     * 查看积分详情
     */
    @BindView(R.id.member_center_tv_point_details)
    TextView mTvDetails;

    @BindView(R.id.member_center_tv_point_cur)
    TextView mTvPointCur;
    /**
     * 积分信息
     */
    private IntegralQueryInfoBean integralInfo;

    /**
     * Holds the card adapter. showIntegralGrades writes its currentLevel and levels fields
     * directly and then notifies it.
     */
    private UserCardAdapter   cardAdapter;
    /**
     * Kept as a field because updateLevelViews scrolls the card row through it.
     */
    private LinearLayoutManager layoutManager;

    private List<IntegralGradeInfoBean> gradeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setTitleDivideVisibility(View.GONE);
        // The avatar URL comes from the "headimag" intent extra. When it is missing or empty, the
        // layout's default image stays.
        String head = getIntent().getStringExtra("headimag");
        if (!TextUtils.isEmpty(head)){
            ImageLoader.loadAvatar(this, head, mIvAvatar);
        }

        // The cards scroll horizontally and are not reversed.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        cardAdapter = new UserCardAdapter(this, gradeList);
        mRecyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // Starts loading. The header and cards are filled later, when showIntegralGrades receives
        // the point info and grade list.
        mPresenter.getAllData();

    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public final void showIntegralGrades(IntegralQueryInfoBean info,
                                         List<IntegralGradeInfoBean> levels) {
        // Must be stored first, because updateLevelViews reads integralInfo for the level, counts
        // and background.
        integralInfo = info;
        double discount = 1.0;
        // With no grade list there is no entry to look up, so the discount stays at 1.0.
        if (levels == null || levels.isEmpty()) {
            updateLevelViews(discount);
        } else {
            // 找不到当前等级时使用最后一个等级
            IntegralGradeInfoBean gradeInfoBean = levels.get(levels.size() - 1);
            // A linear search where the first entry whose level equals the user's wins. For
            // example, with grades for levels 1 to 8 and a user at level 9, nothing matches and
            // the level-8 entry from the fallback is used.
            for (int i = 0, max = levels.size(); i < max; i++) {
                int level = info.getLevel();
                if (level == levels.get(i).getLevel()) {
                    gradeInfoBean = levels.get(i);
                    break;
                }
            }
            discount = gradeInfoBean.getDiscount();
            updateLevelViews(discount);
        }

        cardAdapter.currentLevel = info.getLevel();
        // Replaces the card data in place. A null list leaves the adapter empty.
        cardAdapter.levels.clear();
        if (levels != null) {
            cardAdapter.levels.addAll(levels);
        }
        // Redraws every card, so the card for currentLevel can be drawn differently.
        cardAdapter.notifyDataSetChanged();


    }

    @SuppressLint("SetTextI18n")
    private void updateLevelViews(double discount) {
        // Scrolls so that the card at index level − 2 sits at the start, offset by −3 dp. For
        // example, level 5 puts index 3 first.
        layoutManager.scrollToPositionWithOffset(integralInfo.getLevel() -2, DisplayUtils.dpToPx(getApplicationContext(), -3));

        // The rebate label is shown for every level except 1.
        if (integralInfo.getLevel() != 1) mTvRebate.setVisibility(View.VISIBLE);
        // Only level 8 gets a recolor: one color from UserLevelResources is applied to all header
        // texts, plus its own rebate background and seek bar drawable. Other levels keep the
        // layout's styling.
        if (integralInfo.getLevel() == 8) {
            int textColor = getResources().getColor(UserLevelResources.getIntegralTextColor(
                integralInfo.getLevel()));
            mTvLevelName.setTextColor(textColor);
            mTvRebate.setTextColor(textColor);
            mTvRebate.setBackground(getResources().getDrawable(R.drawable.shape_discount_level_8));
            mTvPointCur.setTextColor(textColor);
            mTvExplain.setTextColor(textColor);
            mTvDetails.setTextColor(textColor);
            mSbUser.setProgressDrawable(getResources().getDrawable(R.drawable.bg_seekbar_user_black));
        }

        // The header background image is chosen per level for every level.
        mCl.setBackground(getResources().getDrawable(
            UserLevelResources.getUserBgImage(integralInfo.getLevel())));

        mTvLevelName.setText(integralInfo.getLevelName());
        integralInfo.getLevel();
        mTvRebate.setText(NumberFormats.formatTenths(discount) + "折");
        mTvPointCur.setText(integralInfo.getCount() + "");
        // Appends the next-level threshold in small text after the current count, for example
        // "300" followed by "/1000".
        mTvPointCur.append(SpanUtils.createSmallText("/" + integralInfo.getNextLevelCount()));


        mSbUser.setMax(100);
        // A zero threshold means there is no next level to reach. The bar is shown full and the
        // remaining count as "0", which also avoids dividing by zero.
        if (integralInfo.getNextLevelCount() == 0){
            mSbUser.setProgress(100);
            mTvExplain.setText(getString(R.string.layout_string_user_explain, "0"));
        }else {
            // The percentage is truncated to an int. For example, 300 of 1000 points gives 30.
            mSbUser.setProgress((int) ((integralInfo.getCount() * 1d / integralInfo.getNextLevelCount() * 100)));
            // The points still needed are inserted into the explanation string. For example, 1000
            // − 300 gives 700.
            long nextMargin = integralInfo.getNextLevelCount() - integralInfo.getCount();
            mTvExplain.setText(getString(R.string.layout_string_user_explain, String.valueOf(nextMargin)));
        }

    }

    /**
     * Triggered through the debouncing click listener that the view binding attaches to the
     * details text.
     */
    @OnClick(R.id.member_center_tv_point_details)
    void gotoIntegralDetal(){
        IntegralDetailActivity.start(mActivity);
    }


}
