/*
 * Lists vehicle brands with a logo and a name. A letter header appears only on the row found by
 * scanning for a brand initial. Each inflated row registers the adapter itself as its click
 * listener, so click handling comes from BaseRecyclerAdapter.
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
import com.cyvotix.czpowerpile.util.PinyinConverter;

import java.util.List;

/**
 * 车辆品牌的适配器
 */
public final class CarBrandAdapter extends BaseRecyclerAdapter {

  public CarBrandAdapter(Context context, List list, RecyclerView recyclerView) {
    super(context, list, recyclerView);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_layout, parent, false);
    view.setOnClickListener(this);
    return new CarBrandViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    CarBrandViewHolder viewHolder = (CarBrandViewHolder) holder;
    VehicleBrandInfo carInfo =  (VehicleBrandInfo)items.get(position);
    //在列表中第一次出现该inital的位置
    int gbValue = PinyinConverter.getGbCode(((VehicleBrandInfo) items.get(position)).initials.toUpperCase().charAt(0));
    // Scans from the top for the first item whose raw initial character equals the GB code of this
    // item's upper-cased initial. alphaIndex stays -1 when nothing matches, and then the header
    // stays hidden. Each bind rescans the whole list.
    int alphaIndex = -1;
    for (int i = 0, size = items.size(); i < size; i++) {
      int ch = ((VehicleBrandInfo) items.get(i)).initials.charAt(0);
      if (gbValue == ch) {
        alphaIndex = i;
        break;
      }
    }
    // Only the matching position shows the header, with the item's initials as its text. Every
    // other row sets it to GONE, so recycled views never keep an old header.
    if (position == alphaIndex) {
      viewHolder.letter.setVisibility(View.VISIBLE);
      viewHolder.letter.setText(carInfo.initials);
    } else {
      viewHolder.letter.setVisibility(View.GONE);
    }
    // A null or empty logo URL shows the default car image directly. Otherwise the image loads
    // through ImageLoader with the application context, so the request is not tied to the hosting
    // screen.
    if(!TextUtils.isEmpty(carInfo.logoUrl)) {
      ImageLoader.loadCornerImage(context.getApplicationContext(), carInfo.logoUrl, R.mipmap.ic_def_car, R.mipmap.ic_def_car, viewHolder.carLogo);
    } else {
      viewHolder.carLogo.setImageResource(R.mipmap.ic_def_car);
    }
    viewHolder.carName.setText(carInfo.name);
  }

  final class CarBrandViewHolder extends RecyclerView.ViewHolder {
    TextView letter;
    ImageView carLogo;
    TextView carName;

    public CarBrandViewHolder(@NonNull View itemView) {
      super(itemView);
      letter = itemView.findViewById(R.id.item_tv_letter);
      carLogo = itemView.findViewById(R.id.item_iv_car);
      carName = itemView.findViewById(R.id.item_tv_car_name);
    }
  }
}
