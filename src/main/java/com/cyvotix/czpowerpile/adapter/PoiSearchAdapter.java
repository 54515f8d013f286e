/*
 * Lists Baidu map POI search results, each row showing the place name, its address and the
 * straight-line distance from the position stored in GarteVexApplication.currentLatLng. Rows use
 * the adapter itself as their click listener, so tap handling comes from BaseRecyclerAdapter.
 * Distances are shown in metres up to 800 and in kilometres above that.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.config.GarteVexApplication;

import java.text.DecimalFormat;
import java.util.List;

/**
 * ===============================================
 * <p/>
 * 描    述：poi搜索界面的adapter
 * ===============================================
 */
public final class PoiSearchAdapter extends BaseRecyclerAdapter {
    /**
     * Two decimals for both units, e.g. 532.4 m is shown as "532.40m".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");//距离格式

    public PoiSearchAdapter(Context context, List items, RecyclerView recyclerView) {
        super(context, items, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_desc, parent, false);
        // The adapter is passed as the listener, so BaseRecyclerAdapter must implement
        // View.OnClickListener, and it is what handles row taps.
        view.setOnClickListener(this);
        return new PoiSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiSearchHolder searchHolder = (PoiSearchHolder) holder;
        PoiInfo poiInfo = (PoiInfo) items.get(position);
        searchHolder.nameText.setText(poiInfo.name);
        searchHolder.addressText.setText(poiInfo.address);
        // Gives the distance in metres between the two points. The current position is read at
        // bind time, so a row bound before a location update keeps the older distance until it is
        // rebound.
        double distance = DistanceUtil.getDistance(GarteVexApplication.currentLatLng, poiInfo.location);
        // Only values strictly above 800 switch to km: 1234.5 m becomes 1.2345 and shows "1.23km",
        // while exactly 800 shows "800.00m".
        if (distance > 800) {
            searchHolder.distanceText.setText(amountFormat.format(distance / 1000) + "km");
        } else {
            searchHolder.distanceText.setText(amountFormat.format(distance) + "m");
        }
    }

    /**
     * poi搜索条目的ViewHolder对象
     */
    public final class PoiSearchHolder extends RecyclerView.ViewHolder {
        public TextView nameText; //地址名
        public TextView addressText;//地址
        public TextView distanceText;//距离

        public PoiSearchHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.search_tv_name);
            addressText = itemView.findViewById(R.id.search_tv_value);
            distanceText = itemView.findViewById(R.id.search_tv_distanc);
        }

    }
}
