/*
 * Lists the charging guns of a station, one ChargingGunInfoBean per row from the inherited items
 * list. onBindViewHolder styles the first row differently, shows a plug-and-charge badge, and
 * turns gunStatus into a status chip. For a gun in state 3 it may show the charge level from
 * realTimeInfo. The caller sets realTimeInfo as a public field, and it takes effect on the next
 * bind.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.util.ResourceUtils;

import java.util.List;

public final class PileGunAdapter extends BaseRecyclerAdapter {
    //充电实时信息
    public ChargingRealTimeInfoBean realTimeInfo;

    public PileGunAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pile_layout, parent, false);
        // Row taps go to onClick inherited from BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return new PileGunViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PileGunViewHolder viewHolder = (PileGunViewHolder) holder;
        // Only the first row shows the shadow image with a top margin of 2 pixels. Other rows hide
        // it and reset the margin to 0, because holders move between positions.
        if (position == 0) {
            viewHolder.shadowView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.topLayout.getLayoutParams();
            layoutParams.topMargin = 2;
        } else {
            viewHolder.shadowView.setVisibility(View.GONE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.topLayout.getLayoutParams();
            layoutParams.topMargin = 0;
        }

        ChargingGunInfoBean bean = (ChargingGunInfoBean) items.get(position);
        // plugStatus 1 shows the "即插即充" (plug and charge) badge in orange; any other value hides
        // it.
        if (bean.plugStatus == 1) {
            viewHolder.pileTypeText.setText("即插即充");
            viewHolder.pileTypeText.setTextColor(context.getResources().getColor(R.color.layout_common_orange_FF6632));
            viewHolder.pileTypeText.setBackground(context.getResources().getDrawable(R.drawable.bg_cricle_total_orange_ffefd6));
            viewHolder.pileTypeText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pileTypeText.setVisibility(View.GONE);
        }

        // These defaults apply when gunStatus matches none of the branches below: "占用" (occupied)
        // in white on the light gray background.
        String idle = "占用";
        int idleColor = Color.WHITE;
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_gray_f0f0f0_radius_10_cz);
        // 255 is shown as fault and 0 as offline, both on the darker gray background; 1 is idle,
        // with orange text on the main-color background.
        if (bean.gunStatus==255){
            drawable=ResourceUtils.getDrawable(R.drawable.bg_gray_cccccc_radius_10);
            idle = "故障";
        } else if (bean.gunStatus==0){
            drawable=ResourceUtils.getDrawable(R.drawable.bg_gray_cccccc_radius_10);
            idle = "离线";
        } else if (bean.gunStatus == 1) {
            idle = "空闲";
            idleColor = context.getResources().getColor(R.color.layout_common_orange_FD8E00);
            drawable=ResourceUtils.getDrawable(R.drawable.bg_main_radius_10_cz);
        } else if (bean.gunStatus == 3){
            // State 3 shows the live charge level only when real-time data exists, has no stop
            // code, and its pile and gun numbers match this row; e.g. soc 80 shows "80%" in
            // primary text color. Otherwise the row reads occupied.
            if (realTimeInfo!=null&& TextUtils.isEmpty(realTimeInfo.stopCode)&&realTimeInfo.pileNum.equals(bean.pileSn)&&realTimeInfo.gunNum==bean.gunSn){
                idleColor = ResourceUtils.getColor(R.color.text_primary_color);
                idle = realTimeInfo.soc+"%";
            } else {
                idle = "占用";
            }
        }



        viewHolder.idleText.setText(idle);
        viewHolder.idleText.setTextColor(idleColor);
        // Text, color and background are set on every bind, so a recycled row never keeps another
        // gun's status.
        viewHolder.idleText.setBackgroundDrawable(drawable);
        // The gun label joins pile name and gun number, e.g. pile name P1 with gunSn 2 reads
        // "P1/2".
        viewHolder.gunNameText.setText(bean.pileName + "/" + bean.gunSn);
        viewHolder.pileSnText.setText(bean.pileSn);
    }

    public final class PileGunViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout topLayout;
        TextView gunNameText;
        TextView pileSnText;
        TextView idleText;
        TextView pileTypeText;
        ImageView shadowView;

        public PileGunViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.item_detailed_ll_top);
            gunNameText = itemView.findViewById(R.id.item_tv_pile_gun_name);
            pileSnText = itemView.findViewById(R.id.item_tv_pile_sn);
            idleText = itemView.findViewById(R.id.item_tv_idle);
            pileTypeText = itemView.findViewById(R.id.item_tv_piletype);
            shadowView = itemView.findViewById(R.id.iv_shadow);
        }
    }
}
