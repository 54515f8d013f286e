/*
 * Home screen that shows a banner carousel, a strip for an unfinished charging order and a paged
 * list of charging stations, all inside a pull-to-refresh sticky scroll view. The screen asks
 * MyProductPresenter for data, and the presenter answers through the ChargingHomeView callbacks.
 * Loads start from visibility changes, resume, pull-to-refresh, load-more, tab selection and
 * EventBus location events. Station results are appended to the stations list, which the adapter
 * also holds. initView must run before the callbacks, since it assigns the sticky-content views
 * they touch; it also registers with EventBus, and onDestroy unregisters.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.ChargingStationAdapter;
import com.cyvotix.czpowerpile.bean.ActivityRotationInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.event.MapResultHolder.BDLocationHolder;
import com.cyvotix.czpowerpile.event.PayEvents.PaySuccessEvent;
import com.cyvotix.czpowerpile.presenter.MyProductPresenter;
import com.cyvotix.czpowerpile.ui.scrolloview.PullLoadMoreStickyScrollView;
import com.cyvotix.czpowerpile.ui.viewpager.CycleViewPager;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.util.TabLayoutHelper;
import com.cyvotix.czpowerpile.view.base.BaseFragment;
import com.cyvotix.czpowerpile.view.contract.ChargingHomeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品首页
 */

public class MyProductFragment extends BaseFragment<ChargingHomeView, MyProductPresenter> implements ChargingHomeView {
	
	/**
	 * Static, so every instance shares it for the life of the process: only the first onResume
	 * skips the station reload, and each later resume reloads the list.
	 */
	private static AtomicBoolean firstResume=new AtomicBoolean(true);
	/**
	 * Stays true until showHomeStations runs once; while it is true, each location event starts a
	 * fresh first-page load.
	 */
	private static AtomicBoolean firstListLoad=new AtomicBoolean(true);
	
	@BindView(R.id.product_et_search)     EditText                mProductTvSearch;//搜索
	@BindView(R.id.product_ll_title) FrameLayout      mFlTop;              //顶部搜索布局
	@BindView(R.id.home_sl_refresh)       PullLoadMoreStickyScrollView mRlRefresh;           //上拉刷新
	@BindView(R.id.home_tv_location)      TextView                    mTvLocation;//定位地点
	
	//头部视图
	ConstraintLayout   headLayout;  //头部视图
	/**
	 * Assigned only in initView, which is why setUserVisibleHint guards its use with
	 * isViewCreated.
	 */
	CycleViewPager     headViewPager;      //头部轮播图
	//tab页面头部
	RelativeLayout navigationLayout;//导航布局
	//未完成订单
	private LinearLayout unorderLayout; //未完成订单
	private TextView     unfinishedOrderText;//未完成订单数
	//列表tab
	TabLayout       tabLayout;
	/**
	 * With a single title, the loops in initView and onTabSelected only handle position 0; any
	 * extra title would be added with the unselected style.
	 */
	String[] tabTitles = {"距离最近"};
	//列表
	private RecyclerView          devicesRecyclerView;    //充电站列表
	// 数据源
	private ChargingStationAdapter stationAdapter;    //充电站列表适配器
	/**
	 * The adapter is given this same list instance, so it is changed in place and never
	 * reassigned; reassigning it would detach the adapter.
	 */
	List<ChargingStationInfoBean>  stations = new ArrayList<>();//数据源
	//activity滚动点击监听
	private CycleViewPager.ImageCycleViewListener cycleListener;
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Can run before the view exists, so the presenter is null-checked; each time the page
		// becomes visible, the order and banners are queried again.
		if (isVisibleToUser && mPresenter!=null) {
			mPresenter.queryChargingOrder();
			mPresenter.getActivityRotation();
		}
		if (isViewCreated){
			// Hiding pauses the carousel's auto-scroll, and showing lets it decide again from its
			// visibility.
			if (!isVisibleToUser){
				headViewPager.pauseWheel();
				return;
			}
			headViewPager.changeStatusByVisible();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The first resume only queries the order and banners; every later resume also scrolls to
		// the top, empties the list and reloads the first page.
		if (!firstResume.get()){
			mRlRefresh.getStickyView().smoothScrollTo(0,0);
			stations.clear();
			mPresenter.firstGetSortCharging();
		}
		// Flipped after the check, so the first resume still reads true.
		firstResume.compareAndSet(true,false);
		mPresenter.queryChargingOrder();
		mPresenter.getActivityRotation();
	}
	
	@Override
	public void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	public void initPresenter() {
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_product;
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	public void loadData() {
	}
	
	@Override
	public void initView() {
		EventBus.getDefault().register(this);
		int statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
		// Sets the top padding to the status-bar height so the search bar sits below it, keeping
		// the other paddings.
		mFlTop.setPadding(mFlTop.getPaddingLeft(), statusBarHeight, mFlTop.getPaddingRight(), mFlTop.getPaddingBottom());
		mRlRefresh.setLoadMoreEnable(true);
		mRlRefresh.setRefreshEnable(true);
		// Inflated without a parent and handed to the scroll view; every list, tab and header view
		// is then looked up in this view, not in the fragment root.
		View stickyView = LayoutInflater.from(mActivity).inflate(R.layout.item_product_content_layout, null);
		mRlRefresh.setStickyView(stickyView);
		navigationLayout = stickyView.findViewById(R.id.home_rl_navi);
		tabLayout = stickyView.findViewById(R.id.home_tablayout);
		devicesRecyclerView = stickyView.findViewById(R.id.home_rv_devices);
		unorderLayout = stickyView.findViewById(R.id.fl_unorder);
		unfinishedOrderText = stickyView.findViewById(R.id.tv_unfinished_order);
		headLayout = stickyView.findViewById(R.id.head_cl);
		headViewPager = stickyView.findViewById(R.id.head_fl_vp);
		// Both start hidden; showRotations and showHomeOrder reveal them once data arrives.
		headLayout.setVisibility(View.GONE);
		unorderLayout.setVisibility(View.GONE);
		LayoutManagers.setVerticalLinearLayout(devicesRecyclerView, mActivity);
		stationAdapter = new ChargingStationAdapter(mActivity, stations);
		devicesRecyclerView.setAdapter(stationAdapter);
		
		for (int i = 0; i < tabTitles.length; i++) {
			String tabTitle = tabTitles[i];
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setCustomView(R.layout.custom_tab_layout_text);
			TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
			tabText.setText(tabTitle);
			// The first tab gets the bold selected style, and the others get the secondary text
			// colour.
			if (i == 0) {
				tabText.setTextColor(tabLayout.getTabTextColors());
				tabText.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				tabText.setTypeface(Typeface.DEFAULT);
				tabText.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
			}
			tabLayout.addTab(tab);
		}
		// Sets 19dp margins, converted to pixels, on both sides of each tab.
		TabLayoutHelper.setTabMargins(mActivity, tabLayout, DensityUtils.dp2px(mActivity, 19.0F), DensityUtils.dp2px(mActivity, 19.0F));
		
		// Kept so showRotations can pass it to the carousel with each new banner list.
		cycleListener=this::openActivityPage;
		mProductTvSearch.setOnClickListener(this::openSearchSite);
		mRlRefresh.setPullLoadMoreListener(new PullLoadMoreStickyScrollView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				// Empties the list and notifies the adapter before the requests go out, so old
				// rows disappear at once; then the order, first page and banners are all reloaded.
				stations.clear();
				stationAdapter.notifyDataSetChanged();
				mPresenter.queryChargingOrder();
				mPresenter.firstGetSortCharging();
				mPresenter.getActivityRotation();
			}
			
			@Override
			public void onLoadMore() {
				mPresenter.loadMoreCharging();
			}
			
			@Override
			public void onScrolling(int i, int i1) {
				// Scrolling can move the carousel on or off screen, so its running state is
				// checked again.
				headViewPager.changeStatusByVisible();
			}
		});
		
		stationAdapter.listener=this::onStationClicked;
		unorderLayout.setOnClickListener(this::onUnfinishedOrderClicked);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				for (int i = 0; i < tabTitles.length; i++) {
					if (tab.getPosition() == i) {
						TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
						tabText.setTextColor(tabLayout.getTabTextColors());
						tabText.setTypeface(Typeface.DEFAULT_BOLD);
					} else {
						TextView tabText = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text);
						tabText.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
						tabText.setTypeface(Typeface.DEFAULT);
					}
				}
				// If the header is shown but scrolled fully out of view (getGlobalVisibleRect
				// returns false), the content scrolls so the navigation bar is at the top.
				if (headLayout!=null && headLayout.getVisibility()==View.VISIBLE){
					Rect rect = new Rect();
					boolean localVisibleRect = headLayout.getGlobalVisibleRect(rect);
					if (!localVisibleRect){
						mRlRefresh.getStickyView().smoothScrollTo(0,navigationLayout.getTop());
					}
				}
				// The list is emptied and refilled from the presenter's cached data of type 1,
				// which returns through showHomeStations.
				stations.clear();
				mPresenter.getCacheDataByType(1);
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			
			}
		});
	}
	
	/** 打开网页 */
	private void openActivityPage(ActivityRotationInfoBean rotationInfoBean, int clickedPosition, View imageView) {
		// The banner opens a web page only when the bean exists, hasActivity is nonzero, activity
		// exists and its url is non-empty; any other click is ignored.
		if (rotationInfoBean!=null && rotationInfoBean.hasActivity!=0 && rotationInfoBean.activity!=null && !TextUtils.isEmpty(rotationInfoBean.activity.url)){
			Intent intent = new Intent(mActivity, WebViewActivity.class);
			intent.putExtra("web_type", 1);
			intent.putExtra("url", rotationInfoBean.activity.url);
			intent.putExtra("title", rotationInfoBean.activity.title);
			startActivity(intent);
		}
	}
	
	/** 搜索充电站 */
	private void openSearchSite(View view) {
		Intent intent = new Intent(mActivity, SearchSiteActivity.class);
		// Sends the app-wide coordinates saved from the last location fix.
		intent.putExtra("LATITUDE", GarteVexApplication.latitude);
		intent.putExtra("LONGITUDE", GarteVexApplication.longitude);
		mActivity.startActivity(intent);
	}
	
	//列表点击事件
	private void onStationClicked(View view, Object item) {
		// Unchecked cast: the adapter must supply ChargingStationInfoBean items.
		ChargingStationInfoBean infoBean = (ChargingStationInfoBean) item;
		// A station with businessStatus 0 shows an error toast and opens nothing.
		if (infoBean.businessStatus==0){
			showErrorToast("该充电站未营业");
		}else {
			Intent intent = new Intent(mActivity, ChargingStationDetailedActivity.class);
			intent.putExtra("search_site_type", 1);
			// 定位后获取的位置坐标
			intent.putExtra("LATITUDE", GarteVexApplication.latitude);
			intent.putExtra("LONGITUDE", GarteVexApplication.longitude);
			intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", infoBean);
			// The presenter cache is cleared with -1 before the detail screen opens.
			mPresenter.clearCacheData(-1);
			startActivity(intent);
		}
	}
	
	/** 未完成订单 */
	private void onUnfinishedOrderClicked(View view) {
		// Marks the next showHomeOrder as a click, so it navigates instead of only updating the
		// strip.
		orderQueryPending = true;
		mPresenter.queryChargingOrder();
	}
	
	/**
	 * Set by onUnfinishedOrderClicked and cleared by showHomeOrder or onChargingOrderError.
	 */
	private boolean orderQueryPending = false;	//是不是点击未完成订单查询
	
	/** 显示未完成订单 */
	@Override
	public final void showHomeOrder(OrderChargingInfoBean infoBean) {
		// A click-driven result routes by status: 0 queries the gun using pileSn and gunSn joined
		// into one string (for example "P1" + "02" gives "P102"), and the answer arrives in
		// showHomeGun; 1 to 3 open ChargingActivity with that status; 4 opens payment for
		// outTradeId; any other status does nothing.
		if (orderQueryPending) {
			orderQueryPending = false;
			switch (infoBean.status) {
				case 0:
					mPresenter.queryGunInfo(infoBean.pileSn + infoBean.gunSn, infoBean.operatorId);
					break;
				case 1:
				case 2:
				case 3:
					ChargingRealTimeInfoBean chargingRealTimeInfoBean = new ChargingRealTimeInfoBean();
					chargingRealTimeInfoBean.pileNum = infoBean.pileSn;
					chargingRealTimeInfoBean.gunNum = infoBean.gunSn;
					chargingRealTimeInfoBean.operatorId = infoBean.operatorId;
					ChargingActivity.start(mActivity, infoBean.status, chargingRealTimeInfoBean);
					break;
				case 4:
					PayStep1Activity.start(mActivity, infoBean.outTradeId);
					break;
				default:
			}
		} else {
			// A plain refresh shows the strip with the count 1 formatted into the string when an
			// order exists, and hides it when infoBean is null.
			if (infoBean!=null){
				SpannableString stringSpan = new SpannableString(getString(R.string.layout_string_product_charging_number, 1));
				unfinishedOrderText.setText(stringSpan);
				unorderLayout.setVisibility(View.VISIBLE);
			}else {
				unorderLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/** 未完成订单查询失败 */
	@Override
	public final void onChargingOrderError(int code) {
		// Only code -208 hides the strip; any error clears the pending click so later results
		// update the strip again.
		if (code==-208){
			unorderLayout.setVisibility(View.GONE);
		}
		if (orderQueryPending) {
			orderQueryPending = false;
		}
	}
	
	/** 显示充电站列表 */
	@Override
	public final void showHomeStations(List<ChargingStationInfoBean> list) {
		// The first delivered list stops location events from starting more reloads.
		firstListLoad.compareAndSet(true,false);
		if (mRlRefresh!=null){
			mRlRefresh.stopRefresh();
		}
		// Appends rather than replaces, so load-more pages stack; callers empty the list first
		// when a fresh first page is wanted.
		stations.addAll(list);
		stationAdapter.notifyDataSetChanged();
	}
	
	/** 停止刷新 */
	@Override
	public final void stopHomeRefresh() {
		if (mRlRefresh!=null){
			mRlRefresh.stopRefresh();
		}
	}
	
	/** 查询充电桩信息 */
	@Override
	public final void showHomeGun(ChargingGunInfoBean infoBean) {
		Intent intent = new Intent(mActivity, ChargingPileDetailedActivity.class);
		intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", infoBean);
		startActivity(intent);
	}
	
	@Override
	public final void showRotations(List<ActivityRotationInfoBean> list) {
		// A non-empty list turns on auto-wheel and cycling, sets the indicators and data, and
		// shows the header; an empty list releases the carousel data and hides it.
		if (!list.isEmpty()) {
			headViewPager.setWheel(true);
			headViewPager.setCycle(true);
			headViewPager.setIndicators(R.mipmap.ic_banner_select, R.drawable.bg_banner_unselect);// 设置圆点指示图标
			headViewPager.setData(list, cycleListener);
			headLayout.setVisibility(View.VISIBLE);
		} else {
			headViewPager.destoryData();
			headLayout.setVisibility(View.GONE);
		}
	}
	
	/** 清空列表 */
	@Override
	public final void clearHomeStations()
	{
		// Does not notify the adapter; the next showHomeStations call does that.
		stations.clear();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshPayData(PaySuccessEvent holder)
	{
		// After a successful payment, the unfinished-order state is queried again.
		mPresenter.queryChargingOrder();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshLoacation(BDLocationHolder holder) {
		if (mTvLocation!=null){
			mTvLocation.setText(holder.location.getCity());
		}
		// A location update always sets the city text, but it reloads the list only until the
		// first list has arrived.
		if (mPresenter!=null && firstListLoad.get()){
			stations.clear();
			mPresenter.firstGetSortCharging();
		}
	}
}
