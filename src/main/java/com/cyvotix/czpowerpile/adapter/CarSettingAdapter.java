/*
 * Binds PlugChargeCarInfo entries into car rows that show name, plate, a formatted tel value and a
 * colored type tag. Every position uses the same layout, and onBindViewHolder wires the delete
 * text to pass the holder, its bind-time position and the tapped view to the public listener.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.ResourceUtils;

import java.util.List;

public final class CarSettingAdapter extends BaseRecyclerAdapter {
    /**
     * This must be assigned before any delete tap, because the click handler calls it without a
     * null check and a null value throws NullPointerException.
     */
    public CarSettingListener listener;

    public CarSettingAdapter(Context context, List list, RecyclerView recyclerView){
        super(context,list,recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_car_setting,viewGroup,false);
        return new CarSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        final CarSettingViewHolder holder = (CarSettingViewHolder) viewHolder;
        // The cast holds only if item_car_rl is the root of item_layout_car_setting, since
        // RecyclerView.LayoutParams sit on the row's root view.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.itemLayout.getLayoutParams();
        // Every row gets a -8dp bottom margin, which pulls the following row 8dp upward.
        params.bottomMargin=DensityUtils.dip2px(context,-8.0F);
        // Each element of items must be a PlugChargeCarInfo, or the cast throws
        // ClassCastException.
        final PlugChargeCarInfo carInfo=(PlugChargeCarInfo)items.get(i);
        holder.modelText.setText(carInfo.carName);
        // The tel field is formatted into the layout_string_car_money resource and shown in the
        // frame text view.
        holder.frameText.setText(String.format(ResourceUtils.getString(R.string.layout_string_car_money),carInfo.tel));
        holder.plateText.setText(carInfo.licensePlate);
        // carType 2 gets the green background with orange text; every other value gets the blue
        // background with primary text.
        if (carInfo.carType==2){
            holder.typeText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_green_d7f0e7_2cz));
            holder.typeText.setTextColor(ResourceUtils.getColor(R.color.layout_common_orange_FF6632));
            holder.typeText.setText("私家车");
        }else {
            holder.typeText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_blue_b2dbff_2cz));
            holder.typeText.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
            holder.typeText.setText("运营车");
        }

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when the row was bound, so it reflects the list as it
                // was at that moment.
                listener.onDel(holder,i,v);
            }
        });

    }

    /**
     * Declared public so that CarSettingListener implementations outside the adapter can receive
     * the holder.
     */
    public final class CarSettingViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemLayout;
        TextView modelText;
        TextView frameText;
        TextView plateText;
        TextView deleteText;
        TextView typeText;

        public CarSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.item_car_rl);
            this.modelText=itemView.findViewById(R.id.car_tv_model);
            this.typeText=itemView.findViewById(R.id.car_tv_type);
            this.frameText=itemView.findViewById(R.id.car_tv_frame);
            this.plateText=itemView.findViewById(R.id.car_tv_plate);
            this.deleteText=itemView.findViewById(R.id.car_tv_del);

        }
    }

    public interface CarSettingListener {
        /**
         * Receives the tapped row's holder, its bind-time position and the view that was tapped.
         */
        void onDel(CarSettingViewHolder holder, int position, View view);
    }

}
