/*
 * Lists charging stations as search results, one StoreStationInfoBean per row from the items list
 * held by BaseRecyclerAdapter, showing each station's name and address.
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
import com.cyvotix.czpowerpile.bean.StoreStationInfoBean;

import java.util.List;

public final class StationAdapter extends BaseRecyclerAdapter {
    public StationAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_station, parent, false);
        // Row taps are handed to onClick inherited from BaseRecyclerAdapter, since this class
        // declares none.
        view.setOnClickListener(this);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StationViewHolder viewHolder = (StationViewHolder) holder;
        // Each entry of items must be a StoreStationInfoBean, because the raw list is cast per
        // row.
        StoreStationInfoBean bean = (StoreStationInfoBean) items.get(position);
        viewHolder.stationName.setText(bean.stationName);
        viewHolder.stationAddress.setText(bean.stationAddress);

    }

    /**
     * Holds the name and address views, found once per inflated row.
     */
    final class StationViewHolder extends RecyclerView.ViewHolder {
        TextView stationName;
        TextView stationAddress;

        public StationViewHolder(View view) {
            super(view);
            stationName = view.findViewById(R.id.search_tv_name);
            stationAddress = view.findViewById(R.id.search_tv_value);
        }
    }
}
