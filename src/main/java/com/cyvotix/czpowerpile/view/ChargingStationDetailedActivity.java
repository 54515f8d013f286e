/*
 * Shows one charging station: a collapsing header with the station photo, prices, address and a
 * navigation link, above a list of the station's charging guns that two tabs filter. initView
 * takes the station either as a parcelable bean or as an ID string from the intent. A bean runs
 * loadData at once; an ID makes the presenter fetch the station and call back showStationInfo,
 * which then runs loadData. loadData asks the presenter for the current charging order and the
 * station's piles, which come back through showRealTimeInfo and showPileList and fill the shared
 * gun lists that the tab listener and the adapter read. Gun clicks go to the presenter and return
 * through showGunInfo, which picks the next screen.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.PileGunAdapter;
import com.cyvotix.czpowerpile.adapter.base.HeaderFooterAdapter;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingPileInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.ChargingStationDetailedPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ChargingStationView;

import java.util.ArrayList;
import java.util.List;

public class ChargingStationDetailedActivity extends BaseActivity<ChargingStationView,
        ChargingStationDetailedPresenter> implements ChargingStationView {

    /**
     * Fields marked with BindView are filled by the generated binding class; the other views are
     * looked up by hand, mostly from the inflated list header.
     */
    @BindView(R.id.mydevice_rv_detailed)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tool_bar_detail)
    Toolbar mToolBar;
    @BindView(R.id.item_view_shadow)
    View mViewShadow;

    private ImageView stationImage;//桩图片
    private ImageView teamCreateIcon;
    private ImageView locationImage;
    private TextView pileNameText;//电站名字
    private TextView currentTimeText;//当前时间段
    private TextView chargePriceText;//充电价格
    private TextView parkPriceText;//停车费用
    private TextView servicePriceText;//服务价格
    private TextView addressText;//详细地址
    private TextView naviText;//导航信息
    /**
     * Both layouts open the same fee page through openChargeNormPage.
     */
    private LinearLayout chargeLayout;
    private LinearLayout parkPriceLayout;
    private TabLayout stateTabs;

    /**
     * headerAdapter wraps gunAdapter and puts the header view first, so list positions are one
     * higher than displayGuns indexes.
     */
    PileGunAdapter gunAdapter;
    HeaderFooterAdapter headerAdapter;
    /**
     * Set from the intent or by showStationInfo; refresh, navigation, collect toggling and the fee
     * page all read it.
     */
    ChargingStationInfoBean stationInfo;
    /**
     * Latest charging order from the presenter; it stays null until showRealTimeInfo runs, and
     * showGunInfo and the adapter read it.
     */
    ChargingRealTimeInfoBean realTimeInfo;

    /**
     * Stays true until the first ACTION_DOWN on the list.
     */
    private boolean firstTouch = true;

    /**
     * The adapter was given this exact list instance, so it is always cleared and refilled in
     * place, never reassigned.
     */
    List<ChargingGunInfoBean> displayGuns = new ArrayList<>();
    /**
     * freeGuns holds only guns with status 1; allGuns holds every gun of every pile, in pile
     * order.
     */
    List<ChargingGunInfoBean> freeGuns = new ArrayList<>();
    List<ChargingGunInfoBean> allGuns = new ArrayList<>();

    /**
     * On API 21 and later the content is laid out under a transparent status bar, so the header
     * image shows behind it; initView later makes the toolbar taller by the status-bar height to
     * make room for this.
     */
    @Override
    public int getLayoutId() {
        //设置内容在整个屏幕上显示，覆盖系统状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_charging_station_detailed;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        //状态栏的颜色
        StatusBarUtils.setupStatusBar(getWindow());
        Intent intent = getIntent();
        // When the extra is missing the type defaults to 1, the bean path.
        int siteType = intent.getIntExtra("search_site_type", 1);
        stationInfo = intent.getParcelableExtra("INTENT_KEY_DETAILSINFO_BEAN");
        String siteBean = intent.getStringExtra("search_site_bean");
        // The screen closes only when both the bean and the ID string are absent.
        if ((null == stationInfo) && (null == siteBean)) {
            //数据为空就关闭此页面
            finishThis();
            return;
        }

        stationImage = findViewById(R.id.item_iv_station_img);

        // The header is inflated without a parent and added as the list's header, so it scrolls
        // together with the guns.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.item_detailed_head, null);

        teamCreateIcon = headView.findViewById(R.id.iv_team_create);
        locationImage = headView.findViewById(R.id.item_iv_location_img);
        pileNameText = headView.findViewById(R.id.item_tv_pile_name);
        currentTimeText = headView.findViewById(R.id.item_tv_pile_cur_time);
        chargePriceText = headView.findViewById(R.id.item_tv_charge_price);
        servicePriceText = headView.findViewById(R.id.item_tv_service_price);
        parkPriceText = headView.findViewById(R.id.item_tv_park_price);
        addressText = headView.findViewById(R.id.item_tv_detail_addr);
        naviText = headView.findViewById(R.id.item_tv_navi);
        stateTabs = headView.findViewById(R.id.item_tl_state);
        chargeLayout = headView.findViewById(R.id.item_detailed_ll_charge);
        parkPriceLayout = headView.findViewById(R.id.item_detailed_ll_park_price);

        mRecyclerView.setLinearLayout();
        mRecyclerView.setPushRefreshEnable(false);
        gunAdapter = new PileGunAdapter(mActivity, displayGuns, mRecyclerView.getRecyclerView());
        headerAdapter = new HeaderFooterAdapter(gunAdapter);
        headerAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(headerAdapter);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads the station by its ID; the result comes back through
                // showStationInfo, which rebinds everything and requests the piles again.
                mPresenter.getChargingStationInfoById(null != stationInfo ? stationInfo.stationId : siteBean, 1);
            }

            @Override
            public void onLoadMore() {

            }
        });

        teamCreateIcon.setOnClickListener(this::onTeamClick);
        mRecyclerView.setOnTouchListener(this::onRecyclerTouch);
        naviText.setOnClickListener(this::onNaviClick);
        chargeLayout.setOnClickListener(this::onChargeClick);
        parkPriceLayout.setOnClickListener(this::onParkPriceClick);
        gunAdapter.setOnItemClickListener(this::onGunItemClick);
        stateTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the all-guns tab because showPileList always adds the free tab
                // first. Before any piles have loaded, nothing happens.
                int position = tab.getPosition();
                if (allGuns == null || allGuns.isEmpty()) return;
                displayGuns.clear();
                if (position == 1) {    //所有的充电枪
                    displayGuns.addAll(allGuns);
                } else {                //空闲的充电枪
                    displayGuns.addAll(freeGuns);
                }
                // Hands the latest order to the adapter, since showRealTimeInfo only stores it in
                // this activity.
                gunAdapter.realTimeInfo = realTimeInfo;
                gunAdapter.notifyDataSetChanged();
                headerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Type 1 uses the bean directly; any other type fetches the station using the ID string.
        if (siteType == 1) {
            loadData();
        } else {
            mPresenter.getChargingStationInfoById(siteBean, 1);
        }
        // Toolbar and shadow are both sized to the status-bar height plus 55dp, so the toolbar
        // content sits below the transparent status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) mActivity);
        ((FrameLayout.LayoutParams) mToolBar.getLayoutParams()).height = statusBarHeight +
                DensityUtils.dp2px(mActivity, 55.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewShadow
                .getLayoutParams();
        layoutParams.height = statusBarHeight + DensityUtils.dp2px(mActivity, 55.0F);
        mViewShadow.setLayoutParams(layoutParams);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // scrollState starts at 0, which matches no constant, so the first callback always
                // applies one of these branches. Each branch then runs once per change of state
                // rather than on every pixel. Example: with a scroll range of 400, an offset of 0
                // means expanded, -400 means collapsed and -150 means intermediate.
                if (verticalOffset == 0 && scrollState != ScrollState.EXPANDED) {//AppBarLayout完全展开时为0
                    //此时你可将任务栏还原为你刚设置的透明色
                    mTvTitle.setVisibility(View.GONE);
                    mToolBar.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                    scrollState = ScrollState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()
                        && scrollState != ScrollState.COLLAPSED) {//AppBarLayout完全折叠时为distanceToScroll（verticalOffset:负值）

                    mTvTitle.setVisibility(View.VISIBLE);
                    mToolBar.setBackgroundColor(ResourceUtils.getColor(R.color.layout_color_main));
                    scrollState = ScrollState.COLLAPSED;
                } else if (scrollState != ScrollState.INTERMEDIATE) {//处于中间位置
                    if (scrollState == ScrollState.COLLAPSED) {
                        mTvTitle.setVisibility(View.GONE);
                    }
                    mTvTitle.setVisibility(View.GONE);
                    mToolBar.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                    scrollState = ScrollState.INTERMEDIATE;//将状态重新置为中间
                }
            }
        });
        // The left icon closes the screen.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishThis();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isStore is flipped locally before the request, for example 1 becomes 0. The icon
                // is redrawn only by refreshCollectIcon, which is reached from loadData or
                // onFavouriteChanged.
                if (null == stationInfo) return;
                stationInfo.isStore = stationInfo.isStore == 1 ? 0 : 1;
                mPresenter.collectionPileSation(stationInfo.stationId, stationInfo.isStore);
            }
        });
    }

    /**
     * Integer constants for the app bar state; the int field scrollState holds one of them, or 0
     * before the first offset callback.
     */
    static final class ScrollState {
        public static final int EXPANDED = 1;
        public static final int COLLAPSED = 2;
        public static final int INTERMEDIATE = 3;
        private static final int[] VALUES = {EXPANDED, COLLAPSED, INTERMEDIATE};

        protected ScrollState() {
        }
    }

    int scrollState;

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
    }

    /**
     * Requires stationInfo to be non-null; it sends the requests first, then binds the header and
     * the collect icon.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void loadData() {
        requestPileData();
        bindStationInfo();
        refreshCollectIcon();
    }

    /**
     * The two results arrive separately. showPileList copies realTimeInfo into the adapter, so an
     * order that arrives later reaches the adapter only on the next tab change or pile load.
     */
    private void requestPileData() {
        mPresenter.getChargingOrder(); //查询充电记录是否有充电订单
        mPresenter.getAllPileInfo(stationInfo.stationId);
    }

    private void bindStationInfo() {
        String price;
        //设置电桩图片
        ImageLoader.loadImageWithFallback(mActivity, stationInfo.imgUrl,
                getResources().getDrawable(R.drawable.pile_detail_iv_default_f0f0f0),
                stationImage);

        ImageLoader.loadImageWithFallback(mActivity, stationInfo.navUrl,
                getResources().getDrawable(R.drawable.pile_add_iv_default_f0f0f0),
                locationImage);

        pileNameText.setText(stationInfo.stationName);
        // A null or empty fee period shows the label with nothing after it.
        String realTimePeriod = TextUtils.isEmpty(stationInfo.currentFeeTime) ?
                "" : stationInfo.currentFeeTime;

        currentTimeText.setText("当前时间段：" + realTimePeriod);
        // The electricity fee is parsed from the bean and printed with four decimals, followed by
        // the per-kWh unit.
        price = NumberFormats.formatFourDecimals(NumberFormats.parseDouble(stationInfo
                .electricityFee)) + "元/度";
        chargePriceText.setText(price);

        String park = null;
        parkPriceText.setText((TextUtils.isEmpty(park) ? 0 : park) + "元/小时");
        price = NumberFormats.formatFourDecimals(NumberFormats.parseDouble(stationInfo.serviceFee))
                + "元/度";
        servicePriceText.setText(price);

        addressText.setText(stationInfo.address);
        // The team icon is shown when the station has either an activity or a group.
        if (stationInfo.hasActivity || stationInfo.hasGroup) {
            teamCreateIcon.setVisibility(View.VISIBLE);
        } else {
            teamCreateIcon.setVisibility(View.GONE);
        }
    }

    private void onTeamClick(View v) {
        mPresenter.queryTeamDetail();
    }


    /**
     * The first ACTION_DOWN refreshes the whole header adapter once. Returning false leaves the
     * touch unconsumed, so scrolling still works.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            if (firstTouch) {
                headerAdapter.notifyDataSetChanged();
            }
            firstTouch = false;
        }
        return false;
    }

    private void onChargeClick(View v) {
        openChargeNormPage();
    }

    private void onParkPriceClick(View v) {
        openChargeNormPage();
    }

    private void onGunItemClick(View v, Object bean, int position) {
        // Example: list position 1 is displayGuns index 0, because position 0 is the header.
        ChargingGunInfoBean gunBean = displayGuns.get(position - 1);	//为了容纳head
        mPresenter.getChargingGunInfo(gunBean.gunUnique, gunBean.operatorId);
    }

    /**
     * isStore 0 shows the outline icon; any other value shows the red heart.
     */
    private void refreshCollectIcon() {
        int resId = R.mipmap.ic_person_collect;
        if (stationInfo.isStore == 0) {
            resId = R.mipmap.ic_person_collect;
        } else {
            resId = R.mipmap.ic_red_heart;
        }
        mIvRight.setImageResource(resId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void openChargeNormPage() {
        if (null == stationInfo) return;
        Intent intent = new Intent(mActivity, ChargeNormActivity.class);
        // The station ID is passed under the same key this screen uses for the station bean, along
        // with the park note.
        intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", stationInfo.stationId);
        intent.putExtra("park_note",stationInfo.parkNote);
        startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void showStationInfo(ChargingStationInfoBean stationInfo) {
        stopRefreshing();
        this.stationInfo = stationInfo;
        loadData();
    }

    /**
     * The null check guards against callbacks that arrive when no view is bound; completing is
     * done only while a refresh is in progress.
     */
    private void stopRefreshing() {
        if (null != mRecyclerView) {
            if (mRecyclerView.isRefresh()) {
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }
    }

    @Override
    public final void showErrorMessage(String msg) {
        stopRefreshing();
        showErrorToast(msg);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public final void showGunInfo(ChargingGunInfoBean gunInfo) {
        if (gunInfo.gunStatus == 0) {	//离线
            showErrorToast("充电枪离线");
            return;
        }
        if (gunInfo.gunStatus == 255) {	//故障
            showErrorToast("充电枪故障");
            return;
        }
        if (gunInfo.gunStatus == 3) {	//充电枪是充电状态
            //是否有充电订单
            if (null != realTimeInfo && TextUtils.isEmpty(realTimeInfo.stopCode)
                    && TextUtils.equals(realTimeInfo.pileNum, gunInfo.pileSn) && realTimeInfo.gunNum == gunInfo.gunSn) {
                ChargingRealTimeInfoBean chargingInfo = new ChargingRealTimeInfoBean();
                chargingInfo.pileNum = gunInfo.pileSn;
                chargingInfo.gunNum = gunInfo.gunSn;
                chargingInfo.operatorId = gunInfo.operatorId;
                ChargingActivity.start(mActivity, 1, chargingInfo);
                return;
            }
        }

        Intent intent = new Intent(mActivity, ChargingPileDetailedActivity.class);
        intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", gunInfo);
        startActivity(intent);
    }

    @Override
    public final void onFavouriteChanged() {
        refreshCollectIcon();
    }

    @Override
    public final void showTeamDetail(TeamDetailInfoBean team) {
        TeamDetailActivity.start(mActivity, team);
        finishThis();
    }

    @Override
    public final void showCreateTeam() {
        TeamCreateActivity.start(mActivity, stationInfo.stationId);
        finishThis();
    }

    private void onNaviClick(View v) {
        if (null == stationInfo) return;
        mPresenter.routeplanToNavi(stationInfo.stationLngBD, stationInfo.stationLatBD); // 百度导航

    }

    @Override
    public final void showRealTimeInfo(ChargingRealTimeInfoBean realTimeInfo) {
        this.realTimeInfo = realTimeInfo;
    }

    @Override
    public final void showPileList(List<ChargingPileInfoBean> pileList) {
        if (pileList == null) return;

        freeGuns.clear();
        displayGuns.clear();
        allGuns.clear();
        for (int i = 0; i < pileList.size(); i++) {
            List<ChargingGunInfoBean> guns = pileList.get(i).chargingGunList;
            // Each pile's chargingGunList must be non-null.
            for (int j = 0; j < guns.size(); j++) {
                if (guns.get(j).gunStatus == 1) {	//空闲
                    freeGuns.add(guns.get(j));
                }
            }
            displayGuns.addAll(guns);
            allGuns.addAll(guns);
        }
        int displayCount = freeGuns.size();
        int allCount = allGuns.size();
        // After removeAllTabs, adding the first tab to the empty TabLayout selects it, which fires
        // onTabSelected at position 0 and replaces displayGuns with the free guns.
        stateTabs.removeAllTabs();
        // Example: two piles with two guns each, one of them free, give tab labels built from "1"
        // and "4".
        stateTabs.addTab(stateTabs.newTab().setText(getString(R.string.layout_string_free_center_select_number, displayCount + "")));
        stateTabs.addTab(stateTabs.newTab().setText(getString(R.string.layout_string_center_select_number, String.valueOf(allCount))));
        gunAdapter.realTimeInfo = realTimeInfo;
        gunAdapter.notifyDataSetChanged();
    }
}
