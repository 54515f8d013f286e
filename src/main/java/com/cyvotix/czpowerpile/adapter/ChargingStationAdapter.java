/*
 * Binds ChargingStationInfoBean entries into rows that show a station name, combined price,
 * parking note, image, idle and total gun counts, and distance. The adapter extends
 * RecyclerView.Adapter directly and reads the list reference it was given, so a caller who changes
 * that list must notify the adapter. Row taps reach the public listener only if it was set when
 * the row was bound.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.SpanUtils;

import java.util.List;

/**
 * 设备列表的adapter
 */
public final class ChargingStationAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list itself, assigned without a copy.
     */
    private List<ChargingStationInfoBean> stations;
    /**
     * A row bound while this is null gets no new click handler, so a recycled holder keeps
     * whatever handler an earlier bind attached.
     */
    public OnItemClickListener listener;

    public ChargingStationAdapter( Context context, List<ChargingStationInfoBean> data ) {
        this.stations = data;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType ) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_layout, viewGroup, false);
        return new StationViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position ) {
        StationViewHolder stationHolder = (StationViewHolder) viewHolder;
        final ChargingStationInfoBean bean = stations.get(position);
        // A null entry leaves every view untouched, so the row keeps the content of whatever item
        // it showed before.
        if(bean != null){
            if(listener!=null)
            {
                stationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,bean);
                    }
                });
            }

            stationHolder.nameText.setText(bean.stationName);//充电站名称

            // The price starts with a small-text "¥ " span, and the number is appended after it.
            stationHolder.priceText.setText(SpanUtils.createSmallText("¥ "));

            // The total price is electricity fee plus service fee, each parsed from a string; for
            // example, "0.8" and "0.4" add up to about 1.2 before formatFourDecimals formats it.
            double price = NumberFormats.parseDouble(bean.electricityFee) + NumberFormats.parseDouble(bean.serviceFee);
            stationHolder.priceText.append(NumberFormats.formatFourDecimals(price));

            // A null or empty note falls back to a fixed free-parking label, although the note
            // view is hidden when the holder is created.
            if (!TextUtils.isEmpty(bean.parkNote)) {
                stationHolder.noteText.setText(bean.parkNote);
            } else {
                stationHolder.noteText.setText("免费停车");
            }

            // The same default drawable serves as both placeholder and error image.
            ImageLoader.loadCornerImage(context.getApplicationContext(), bean.imgUrl, R.drawable.home_iv_default_f0f0f0,R.drawable.home_iv_default_f0f0f0, stationHolder.imageView);

            int idleGunTotal=bean.idleGunTotal;
            // With zero idle guns, both the label and the count use the secondary color; otherwise
            // the count uses the main color, so 3 idle guns out of 8 read "3/8" with only the "3"
            // colored.
            if (idleGunTotal==0){
                stationHolder.surplusText.setTextColor(context.getResources().getColor(R.color.text_second_color));
                stationHolder.surplusNumText.setText(SpanUtils.createColoredText("" + idleGunTotal,context.getResources().getColor(R.color.text_second_color)));
                stationHolder.surplusNumText.append("/" + bean.gunTotal);
            } else {
                stationHolder.surplusText.setTextColor(context.getResources().getColor(R.color.text_primary_color));
                stationHolder.surplusNumText.setText(SpanUtils.createColoredText("" + idleGunTotal,context.getResources().getColor(R.color.layout_color_main)));
                stationHolder.surplusNumText.append("/" + bean.gunTotal);
            }
            // A null or empty distance is shown as "0km |".
            String distance = TextUtils.isEmpty(bean.chinaDistance) ? "0" : bean.chinaDistance;
            stationHolder.distanceText.setText(distance + "km |");
        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    public final class StationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        private TextView priceText;
        private TextView distanceText;
        public TextView noteText;
        public ImageView imageView;
        public  TextView surplusNumText;
        public  TextView surplusText;
        /**
         * This field shadows ViewHolder's own itemView and is assigned the same view.
         */
        public View itemView;

        public StationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.noteText = itemView.findViewById(R.id.item_tv_pake_note);
            this.imageView = itemView.findViewById(R.id.item_iv_station_img);
            this.surplusNumText = itemView.findViewById(R.id.item_tv_local_surplus_num);
            this.surplusText = itemView.findViewById(R.id.item_tv_local_surplus);
            this.distanceText = itemView.findViewById(R.id.item_tv_distance);
            this.priceText = itemView.findViewById(R.id.item_tv_price);
            this.nameText = itemView.findViewById(R.id.item_tv_station_name);
            // The note view starts invisible, and onBindViewHolder never makes it visible again.
            this.noteText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * data is the bound ChargingStationInfoBean, passed as an Object.
         */
        void onItemClick(View view , Object data);
    }
}
