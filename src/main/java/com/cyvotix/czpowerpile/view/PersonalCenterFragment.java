/*
 * Shows the signed-in user's account summary (nickname, phone or email, avatar, balance, coupon
 * and car-coupon counts, and a level badge) and sends taps to other screens. Data is requested
 * through the presenter, mostly in refreshData, and results come back through the
 * PersonalCenterView callbacks and through handleMessage, where what 1 carries a UserInfoBean that
 * is cached in userInfo. EventBus events keep that cache current: a changed-user event replaces it
 * directly, while a reload event asks the presenter again. Registration in initView is undone in
 * onDestroy, so the two must stay paired.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.PersonalCenterAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.bean.PersonalCenterBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.event.UserInfoEvents;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.presenter.PersonalCenterFragmentPresenter;
import com.cyvotix.czpowerpile.ui.GlideCircleTransform;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.scrolloview.ImageScrollView;
import com.cyvotix.czpowerpile.view.contract.PersonalCenterView;
import com.cyvotix.czpowerpile.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment<PersonalCenterView, PersonalCenterFragmentPresenter>
        implements PersonalCenterView {
    @BindView(R.id.personal_center_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.personal_center_tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.personalcenter_tv_money_value)
    TextView mTvBalance;
    @BindView(R.id.personal_center_tv_car_coupon_value)
    TextView mTvAvailableVehicle;
    @BindView(R.id.personal_center_tv_coupon_value)
    TextView mTvcoupons;
    @BindView(R.id.personal_center_iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.personal_center_rv)
    RecyclerView mRvData;


    @BindView(R.id.personal_center_scl)
    ImageScrollView mImageScrollView;
    @BindView(R.id.personal_center_iv_integral)
    ImageView mIvIntegral;

    @BindView((R.id.personal_center_view))
    ImageView mIvBg;

    @BindView(R.id.fl_avatar)
    FrameLayout mFlAvatar;

    @BindView(R.id.personal_center_iv_setting)
    ImageView mIvSetting;

    @BindView(R.id.personal_center_ll_invite_friends)
    LinearLayout mLlShare;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.tool_bar_detail)
    Toolbar mToolbar;

    @BindView(R.id.tool_bar_title)
    TextView mCToolTitle;

    /**
     * Cached user info from the last load or change event; it is null until the first one arrives,
     * and while null the avatar, nickname and badge clicks only request it.
     */
    private UserInfoBean userInfo;

    /**
     * Status bar height plus 48dp in pixels, set in initView and used both as the toolbar height
     * and as the avatar block's top margin.
     */
    private int toolbarHeight = 0;


    @Override
    public void initView() {
        // Without this registration neither @Subscribe method below receives events.
        EventBus.getDefault().register(this);
        mLlShare.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        int toolBarHeight = DensityUtils.dp2px(mActivity, 48);
        // For example, with a 72px status bar at density 3, 48dp is 144px, so the toolbar becomes
        // 216px tall.
        toolbarHeight = statusBarHeight + toolBarHeight;
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();

        // The cast requires the toolbar's parent to be a FrameLayout; any other parent in the
        // layout throws ClassCastException here, and the same holds for the two casts below.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;
        layoutParams1.height = toolbarHeight;

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mIvBg.getLayoutParams();
        // The background is 263dp plus the status bar height, so it grows by the same amount the
        // toolbar does.
        layoutParams2.height = statusBarHeight + DensityUtils.dp2px(mActivity, 263.0f);


        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) mFlAvatar.getLayoutParams();
        // Pushes the avatar block down by the full toolbar height so it starts below the toolbar.
        layoutParams3.topMargin = toolbarHeight;

        // When ImageScrollView reports its maximum scroll, only coupons, balance and car coupons
        // are requested again; user info and the integral badge are not.
        mImageScrollView.setScrollListener(new ImageScrollView.OnScrollListener() {
            @Override
            public void onScrollMax() {
                mPresenter.getUserCouponsList();
                mPresenter.getAccountBalance();
                mPresenter.queryCarCoupon();

            }
        });

        // The title starts hidden to match the unscrolled, transparent toolbar set up by the
        // listener below.
        mCToolTitle.setVisibility(View.GONE);
        mImageScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares against 15dp in pixels: at density 3 that is 45px, so a scrollY of 46
                // makes the toolbar opaque and shows the title, while 45 keeps it transparent.
                if (mImageScrollView.getScrollY() > DensityUtils.dp2px(mActivity, 15)) {
                    mToolbar.setBackgroundColor(ResourceUtils.getColor(R.color.layout_color_main));
                    mCToolTitle.setVisibility(View.VISIBLE);
                } else {
                    mToolbar.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                    mCToolTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // setUserVisibleHint also calls refreshData when the page becomes visible, so the same
        // requests can go out twice.
        refreshData();
        // The grid entries come from the presenter, and the click handler below depends on their
        // order.
        List<PersonalCenterBean> list = mPresenter.getPersonalCenterType();

        final PersonalCenterAdapter builder = new PersonalCenterAdapter(mActivity,
                list, mRvData);
        // Four columns, so positions 0 to 3 form the first row and 4 to 7 the second.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        mRvData.setLayoutManager(manager);
        mRvData.setAdapter(builder);
        builder.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int pos) {


                // Dispatches by position, not by the clicked item, so reordering the presenter's
                // list changes which action runs. Position 3 asks for team detail, which answers
                // through showTeamDetail or showNoTeam. Positions above 7 do nothing.
                switch (pos) {
                    case 0:
                        gotoFeedback();
                        break;
                    case 1:
                        gotoShopping();
                        break;
                    case 2:
                        inviteFriends();
                        break;
                    case 3:
                        mPresenter.getTeamDetail();
                        break;
                    case 4:
                        guide();
                        break;
                    case 5:
                        customerService();
                        break;
                    case 6:
                        gotoProblem();
                        break;


                    case 7:
                        serviceAgreement();
                        break;

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Empty; loading happens in initData, in setUserVisibleHint and on scroll.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the presenter exists, and refreshData would then throw
        // NullPointerException, hence the null check.
        if (isVisibleToUser) {

            if (mPresenter != null) {
                refreshData();
            }
        }
    }

    /**
     * Five independent requests, each answered through its own callback, so their order does not
     * decide what is shown.
     */
    private void refreshData() {
        mPresenter.queryCarCoupon();
        mPresenter.getAccountBalance();
        mPresenter.getUserInfo();
        mPresenter.getAccountIntegral();
        mPresenter.getUserCouponsList();
    }

    @Override
    public void gotoNext() {
        Intent intent = new Intent(mActivity, PersonalInfoActivity.class);
        // gotoPersonalInfo calls this only once userInfo is non-null; reached any other way before
        // the first load, the extra would be null.
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }

    /**
     * Grid position 6 also calls this.
     */
    @OnClick(R.id.personal_center_gl_pile_problem)
    void gotoProblem() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", "http://portal.example/#/newuser/question");
        intent.putExtra("title", "");
        startActivity(intent);

    }

    /**
     * Grid position 1 also calls this to open CollectionListActivity.
     */
    @OnClick(R.id.personal_center_gl_shopping)
    void gotoShopping() {
        startActivity(new Intent(mActivity, CollectionListActivity.class));
    }

    @OnClick(R.id.personal_center_gl_knowledge)
    void gotoKnowledge() {
        startActivity(new Intent(mActivity, RechargeActivity.class));

    }

    /**
     * Before user info arrives, a tap only requests it, so the user must tap again after it loads.
     */
    @OnClick({R.id.personal_center_iv_avatar, R.id.personal_center_tv_nickname})
    void gotoPersonalInfo() {
        if (userInfo != null) {
            gotoNext();
        } else
            mPresenter.getUserInfo();

    }

    @OnClick(R.id.personal_center_iv_setting)
    void gotoPersonalSetting() {
        startActivity(new Intent(mActivity, SettingActivity.class));

    }

    /**
     * Opens ChargeRecordActivity, and grid position 0 also calls this.
     */
    @OnClick(R.id.personal_center_gl_feed_back)
    void gotoFeedback() {
        startActivity(new Intent(mActivity, ChargeRecordActivity.class));
    }

    @OnClick(R.id.personal_center_gl_coupon)
    void couponClick() {
        Intent intent = new Intent(mActivity, CouponActivity.class);
        // Passes 2 under the bean-type key; CouponActivity decides what that value selects.
        intent.putExtra("INTENT_KEY_BEAN_TYPE", 2);
        startActivity(intent);
    }

    @OnClick(R.id.personal_center_ll_invite_friends)
    void inviteFriends() {
        startActivity(new Intent(mActivity, InviteFriendsActivity.class));
    }

    @OnClick(R.id.personal_center_gl_app_guide)
    void guide() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", "http://portal.example/#/newuser/guide");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.personal_center_gl_service_agreement)
    void serviceAgreement() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "http://portal.example/#/desc/deal");
        startActivity(intent);
    }


    @OnClick(R.id.personal_center_gl_car)
    void gotoCar() {
        Intent intent = new Intent(mActivity, CarManagerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.personal_center_gl_car_coupon)
    void gotoCarCoupon() {
        Intent intent = new Intent(mActivity, CarCouponActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.personal_center_gl_customer_service)
    void customerService() {
        // Positive button opens the dialer through ACTION_DIAL, which needs no call permission;
        // negative button only dismisses the dialog.
        final CommonInfoDialog dialog = DialogHelper.createInfoDialog(mActivity, "");
        dialog.setPositiveButtonListener("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(""));
                startActivity(intent);
            }
        }).setNegativeButtonListener("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.personal_center_iv_integral)
    public void user() {
        // user info not loaded yet: request it instead of opening the member center
        if (userInfo == null) {
            mPresenter.getUserInfo();
            return;
        }

        // Only the avatar URL is passed on, not the whole cached user info.
        Intent intent = new Intent(mActivity, MemberCenterActivity.class);
        intent.putExtra("headimag", userInfo.headimag);
        startActivity(intent);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The base class handles the message first; here only what 1 (a user info result) is acted
        // on, and every other code is ignored.
        switch (message.what) {
            case 1:
                userInfo = (UserInfoBean) message.obj;
                // An empty nickname shows a prompt string in its place.
                if (!TextUtils.isEmpty(userInfo.nickName)) {
                    mTvNickname.setText(userInfo.nickName);
                } else {
                    mTvNickname.setText(R.string.dian_ji_she_zhi);
                }
                // Shows the phone first, then the email, otherwise blank; only a phone number is
                // saved as the login name.
                if (!TextUtils.isEmpty(userInfo.tel)) {
                    mTvUserName.setText(userInfo.tel);
                    LoginPrefs.saveLoginName(mActivity, userInfo.tel);
                } else if (!TextUtils.isEmpty(userInfo.email)) {
                    mTvUserName.setText(userInfo.email);
                } else {
                    mTvUserName.setText("");
                }
                if (!TextUtils.isEmpty(userInfo.headimag)) {
                    String logo = userInfo.headimag;
                    ImageView iv_avatar = mIvAvatar;
                    if (TextUtils.isEmpty(logo)) {
                        iv_avatar.setImageResource(R.mipmap.ic_default_avatar);
                    } else {
                        // Loads the avatar with a circle transform, showing the default avatar
                        // while loading and on error; if headimag is empty the image view keeps
                        // whatever it showed before.
                        Glide.with(this)
                                .load(logo)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.mipmap.ic_default_avatar)
                                .placeholder(R.mipmap.ic_default_avatar)
                                .transform(new GlideCircleTransform(getActivity()))
                                .into(iv_avatar);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEvents.UserInfoChangedEvent carrier) {
        // Replaces the cache and updates both text views the same way handleMessage does, but
        // leaves the avatar unchanged.
        userInfo = carrier.userInfo;
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            mTvNickname.setText(userInfo.nickName);
        } else {
            mTvNickname.setText(R.string.dian_ji_she_zhi);
        }

        if (!TextUtils.isEmpty(userInfo.tel)) {
            mTvUserName.setText(userInfo.tel);
            LoginPrefs.saveLoginName(mActivity, userInfo.tel);
        } else if (!TextUtils.isEmpty(userInfo.email)) {
            mTvUserName.setText(userInfo.email);
        } else {
            mTvUserName.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches views that are being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUserInfo(UserInfoEvents.ReloadUserInfoEvent event) {
        // Only re-requests the data; the result is displayed by handleMessage.
        mPresenter.getUserInfo();

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @SuppressLint("")
    @Override
    public final void showBalance(long value) {
        // The long is passed straight to NumberFormats.formatCentsWithPattern with a null pattern.
        mTvBalance.setText(NumberFormats.formatCentsWithPattern(value, null));
    }

    @SuppressLint("")
    @Override
    public final void showCouponCount(long value) {
        mTvcoupons.setText(String.valueOf(value));
    }

    @Override
    public final void showCarCouponCount(int count) {
        mTvAvailableVehicle.setText(String.valueOf(count));
    }

    @Override
    public final void showTeamIntegral(IntegralQueryInfoBean bean) {
        // The badge becomes visible on the first integral result and is never hidden again here.
        mIvIntegral.setVisibility(View.VISIBLE);
        ImageView iv = mIvIntegral;
        int res;
        // Each level maps to the icon one number lower: level 5 shows ic_integral_level_4, and 8
        // shows level_7; levels 0, 1, 9 and above, and negatives all show level_0.
        switch (bean.getLevel()) {
            case 2:
                res = R.mipmap.ic_integral_level_1;
                break;
            case 3:
                res = R.mipmap.ic_integral_level_2;
                break;
            case 4:
                res = R.mipmap.ic_integral_level_3;
                break;
            case 5:
                res = R.mipmap.ic_integral_level_4;
                break;
            case 6:
                res = R.mipmap.ic_integral_level_5;
                break;
            case 7:
                res = R.mipmap.ic_integral_level_6;
                break;
            case 8:
                res = R.mipmap.ic_integral_level_7;
                break;
            default:
                res = R.mipmap.ic_integral_level_0;
                break;
        }
        iv.setImageResource(res);
    }

    @Override
    public final void showNoTeam() {
        // One of the two answers to getTeamDetail from grid position 3; this one opens the no-team
        // screen.
        TeamNotActivity.start(mActivity);
    }

    @Override
    public final void showTeamDetail(TeamDetailInfoBean bean) {
        // The other answer to getTeamDetail; it hands the loaded bean to the team detail screen.
        TeamDetailActivity.start(mActivity, bean);
    }
}
