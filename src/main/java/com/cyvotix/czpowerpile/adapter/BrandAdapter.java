/*
 * Binds a list of VehicleBrandInfo entries into RecyclerView rows that show a brand name and logo.
 * Rows are inflated in onCreateViewHolder with the adapter registered as their click listener, and
 * onBindViewHolder then fills the cached views of CarBrandViewHolder for each position.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.util.ImageLoader;

import java.util.List;

public final class BrandAdapter extends BaseRecyclerAdapter {

    public BrandAdapter(Context context, List list, RecyclerView recyclerView){
        super(context,list,recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_layout,viewGroup,false);
        // The adapter itself receives row taps; its onClick is inherited from BaseRecyclerAdapter
        // and is not defined here.
        view.setOnClickListener(this);
        return new CarBrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CarBrandViewHolder holder = (CarBrandViewHolder) viewHolder;
        // items comes from the base class, and every element must be a VehicleBrandInfo or this
        // cast throws ClassCastException.
        VehicleBrandInfo brandInfo=(VehicleBrandInfo)items.get(i);
        // The letter header is hidden on every bind so that a recycled row never shows one.
        holder.letterText.setVisibility(View.GONE);
        holder.nameText.setText(brandInfo.name);
        // A null or empty logoUrl skips the network load; otherwise ImageLoader uses the same
        // default drawable as both placeholder and error image.
        if (!TextUtils.isEmpty(brandInfo.logoUrl)){
            ImageLoader.loadCornerImage(context.getApplicationContext(), brandInfo.logoUrl, R.drawable.pile_detail_iv_default_f0f0f0,R.drawable.pile_detail_iv_default_f0f0f0, holder.logoImage);
        } else {
            // The image is reset explicitly because a recycled holder would otherwise keep the
            // previous brand's logo.
            holder.logoImage.setImageResource(R.drawable.pile_detail_iv_default_f0f0f0);
        }
    }

    final class CarBrandViewHolder extends RecyclerView.ViewHolder {
        TextView letterText;
        ImageView logoImage;
        TextView nameText;

        public CarBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            this.letterText = itemView.findViewById(R.id.item_tv_letter);
            this.logoImage = itemView.findViewById(R.id.item_iv_car);
            this.nameText= itemView.findViewById(R.id.item_tv_car_name);
            // The logo view starts hidden, and binding sets its image without changing its
            // visibility.
            this.logoImage.setVisibility(View.GONE);
        }
    }
}
