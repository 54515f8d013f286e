/*
 * Shows the user's CarInfo list followed by one extra "add car" row. getItemCount reports
 * items.size()+1, and getItemViewType returns 2 only for the position equal to items.size(), so
 * onCreateViewHolder inflates the add layout for that position and the car layout for every other
 * one. Taps are forwarded to the public listener field: the add row calls onAddClick, and a car
 * row's delete text calls onCarClick with that car. Margins are rewritten on each bind because
 * recycled holders keep their mutated layout params.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartevex.net.sdk.bean.CarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.ResourceUtils;

import java.util.List;

public final class CarAdapter extends BaseRecyclerAdapter {
    /**
     * Assigned by the caller after construction; while it is null, taps on the add row and on
     * delete text do nothing.
     */
    public CarListener listener;

    public CarAdapter(Context context, List list, RecyclerView recyclerView){
        super(context,list,recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view;
        // View type 2 comes from getItemViewType and marks the trailing add row.
        if (i==2){
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_car_add,viewGroup,false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_car,viewGroup,false);
        }
        // The view type is passed on so the holder looks up the car-detail views only for type 1;
        // for the add row those fields stay null.
        return new CarViewHolder(view,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final CarViewHolder holder = (CarViewHolder) viewHolder;
        // The cast requires item_car_rl to be the root of the inflated row, because only the root
        // carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams)holder.itemLayout.getLayoutParams();
        // Only the first row gets an 8dp top margin; other rows restore the margin captured when
        // the holder was created, since a recycled holder may still carry the 8dp value.
        if (i==0){
            params.topMargin=DensityUtils.dip2px(context,8.0F);
        }else {
            params.topMargin=holder.defaultTopMargin;
        }
        // The position equal to items.size() is the add row; with an empty list this is position
        // 0, which therefore also receives the 8dp top margin.
        if (i==items.size()){
            params.bottomMargin=DensityUtils.dip2px(context,8.0F);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
        else {
            // A -8dp bottom margin pulls the next row 8dp upward.
            params.bottomMargin=DensityUtils.dip2px(context,-8.0F);
            // Declared final so the delete-click listener captures this exact car.
            final CarInfo carInfo=(CarInfo)items.get(i);
            holder.modelText.setText(carInfo.carName);
            // The frame number is inserted into the layout_string_car_frame format string.
            holder.frameText.setText(String.format(ResourceUtils.getString(R.string.layout_string_car_frame),carInfo.carFrame));
            holder.plateText.setText(carInfo.licensePlate);
            // carType 2 gets the green private-car tag, and the status text is always invisible
            // for it; any other value gets the blue operating-car tag, with the status text shown
            // only when status is 1.
            if (carInfo.carType==2) {
                //私家车
                holder.typeText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_green_d7f0e7_2cz));
                holder.typeText.setTextColor(ResourceUtils.getColor(R.color.layout_common_orange_FF6632));
                holder.typeText.setText("私家车");
                holder.statusText.setVisibility(View.INVISIBLE);
            } else {
                //运营车
                holder.typeText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_blue_b2dbff_2cz));
                holder.typeText.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
                holder.typeText.setText("运营车");
                holder.statusText.setVisibility(carInfo.status==1?View.VISIBLE:View.INVISIBLE);
            }
            // The delete text is the only control on a car row that reports to the listener, and
            // it reports through onCarClick.
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCarClick(carInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the appended last position uses type 2.
        if (position == items.size()) {
            return 2;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the add row, so an empty list still produces one visible row.
        return items.size()+1;
    }

    final class CarViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView modelText;
        TextView frameText;
        TextView plateText;
        TextView deleteText;
        TextView typeText;
        TextView statusText;
        int defaultTopMargin;

        /**
         * The carType parameter receives the view type, and only type 1 binds the car-detail
         * views.
         */
        public CarViewHolder(@NonNull View itemView,int carType) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.item_car_rl);
            this.defaultTopMargin=((RecyclerView.LayoutParams)this.itemLayout.getLayoutParams()).topMargin;
            if (carType==1){
                this.statusText=itemView.findViewById(R.id.tv_car_status);
                this.modelText=itemView.findViewById(R.id.car_tv_model);
                this.typeText=itemView.findViewById(R.id.car_tv_type);
                this.frameText=itemView.findViewById(R.id.car_tv_frame);
                this.plateText=itemView.findViewById(R.id.car_tv_plate);
                this.deleteText=itemView.findViewById(R.id.car_tv_del);
            }
        }
    }

    public interface CarListener {
        void onAddClick();
        void onCarClick(CarInfo carInfo);
    }

}
