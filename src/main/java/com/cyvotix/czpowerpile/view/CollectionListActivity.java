/*
 * Shows the user's saved charging stations in a vertical list. initView builds the adapter over
 * the stations list, and initData asks the presenter for the saved stations. showStoreStations
 * replaces the list contents and refreshes the adapter. Tapping an item opens the station detail
 * screen with that station's id, a type of 2 and the app's current location values.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.StationAdapter;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.StoreStationInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.CollectionListPresenter;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.StoreStationView;

import java.util.ArrayList;
import java.util.List;

public class CollectionListActivity
	extends BaseActivity<StoreStationView, CollectionListPresenter>
	implements StoreStationView {
	@BindView(R.id.list_search_result)
	RecyclerView mRecyclerView;
	
	private StationAdapter adapter;
	/**
	 * The adapter holds this same list, so it is only changed in place and never reassigned.
	 */
	private List<StoreStationInfoBean> stations = new ArrayList<>();
	
	@Override
	public void initPresenter(){}
	
	@Override
	public void initView() {
		setTitleCenterText("我的收藏");
		setTitleLeftImageVisibility(View.VISIBLE);
		adapter = new StationAdapter(mActivity, stations, mRecyclerView);
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, Object item, int position) {
				Intent intent = new Intent(mActivity, ChargingStationDetailedActivity.class);
				// position indexes the same list the adapter displays.
				intent.putExtra("search_site_bean", stations.get(position).stationId);
				intent.putExtra("search_site_type", 2);
				
				// The location is read from GarteVexApplication's static fields at the moment of
				// the tap.
				intent.putExtra("LATITUDE", GarteVexApplication.latitude);
				intent.putExtra("LONGITUDE", GarteVexApplication.longitude);
				intent.putExtra("ACCRACY", GarteVexApplication.locationRadius);
				startActivity(intent);
			}
		});
		LayoutManagers.setVerticalLinearLayout(mRecyclerView, mActivity);
		mRecyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onLeftImageClick(View view) {
		super.onLeftImageClick(view);
		finishThis();
	}
	
	@Override
	public void gotoNext(){}
	
	@Override
	public void initData(){
		mPresenter.collectionPileStationList();
	}
	
	@Override
	public int getLayoutId(){
		return R.layout.activity_collection_list;
	}
	
	@Override
	public void showStoreStations(List<StoreStationInfoBean> stationInfoBeans){
		// An empty result leaves the previous stations on screen rather than clearing them.
		if (!stationInfoBeans.isEmpty()) {
			stations.clear();
			stations.addAll(stationInfoBeans);
			adapter.notifyDataSetChanged();
		}
	}
}
