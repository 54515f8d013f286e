/*
 * Shows charging-station search results as rows with the station name and address. The constructor
 * takes the pull-to-load-more wrapper and hands its inner RecyclerView to BaseRecyclerAdapter.
 * Rows use the adapter itself as their click listener, so tap handling comes from the base class.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * ===============================================
 * <p/>
 * 描    述：充电站搜索结果的adapter
 * ===============================================
 */
public final class StationSearchAdapter extends BaseRecyclerAdapter {


    /**
     * The base class receives the wrapped RecyclerView, not the PullLoadMoreRecyclerView itself.
     */
    public StationSearchAdapter(Context context, List<ChargingStationInfoBean> items, PullLoadMoreRecyclerView recyclerView) {
        super(context, items, recyclerView.getRecyclerView());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_station, parent, false);
        // The adapter instance is the click listener for every row, so all rows share one handler
        // in BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return new StationSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StationSearchHolder searchHolder = (StationSearchHolder) holder;
        // Items are read from the inherited list, which the constructor types as
        // ChargingStationInfoBean.
        ChargingStationInfoBean locationInfo = (ChargingStationInfoBean) items.get(position);
        searchHolder.nameText.setText(locationInfo.stationName);
        searchHolder.addressText.setText(locationInfo.address);
    }

    /**
     * 充电站搜索条目的ViewHolder
     */
    final class StationSearchHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView addressText;

        /**
         * Reuses the same view ids as the POI search row (search_tv_name, search_tv_value), which
         * item_search_station must also define.
         */
        public StationSearchHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.search_tv_name);
            addressText = itemView.findViewById(R.id.search_tv_value);
        }
    }
}
