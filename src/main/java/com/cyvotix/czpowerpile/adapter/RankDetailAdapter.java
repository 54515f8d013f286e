/*
 * Shows a charging ranking in list order: position 0 is first place. Each row shows a rank marker,
 * the user's phone number or email with its middle masked, and the total charging quantity. The
 * first three ranks get medal images and the rest get a number. Row views are bound through
 * ButterKnife in the holder's constructor.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.ChargingTradeTopInfoBean;
import com.cyvotix.czpowerpile.util.InputValidator;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 排行的适配器
 */
public final class RankDetailAdapter extends BaseRecyclerAdapter {
    /**
     * The pattern always gives two decimals, for example 12.5 becomes "12.50" and 3 becomes
     * "3.00". DecimalFormat rounds half-even by default.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public RankDetailAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_detail_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChargingTradeTopInfoBean item = (ChargingTradeTopInfoBean) items.get(position);
        // Positions 0 to 2 show a medal image and hide the number. From position 3 on, the image
        // is hidden and the one-based rank is shown, so position 3 reads "4". Every branch sets
        // both views because holders are recycled.
        if (position == 0) {
            viewHolder.mItemRankIvTop.setVisibility(View.VISIBLE);
            viewHolder.mItemRankIvTop.setImageResource(R.mipmap.ic_rank_one);
            viewHolder.mItemRankTvTop.setVisibility(View.GONE);
        } else if (position == 1) {
            viewHolder.mItemRankIvTop.setVisibility(View.VISIBLE);
            viewHolder.mItemRankIvTop.setImageResource(R.mipmap.ic_rank_two);
            viewHolder.mItemRankTvTop.setVisibility(View.GONE);
        } else if (position == 2) {
            viewHolder.mItemRankIvTop.setVisibility(View.VISIBLE);
            viewHolder.mItemRankIvTop.setImageResource(R.mipmap.ic_rank_three);
            viewHolder.mItemRankTvTop.setVisibility(View.GONE);
        } else {
            viewHolder.mItemRankIvTop.setVisibility(View.GONE);
            viewHolder.mItemRankTvTop.setVisibility(View.VISIBLE);
            viewHolder.mItemRankTvTop.setText(String.valueOf((position + 1)));
        }
        String userTel = String.valueOf(item.userTel);
        // A valid phone keeps its first three and last four digits, for example 13812345678
        // becomes 138****5678.
        if (InputValidator.isValidPhone(userTel)) {
            userTel = userTel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            userTel = userTel.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
        }
        viewHolder.mItemRankTvUserPhone.setText(userTel);
        viewHolder.mItemRankTvChargeNum.setText(decimalFormat.format(item.chargingQuantityTotal));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rank_iv_top)
        ImageView mItemRankIvTop;
        @BindView(R.id.item_rank_tv_top)
        TextView mItemRankTvTop;
        @BindView(R.id.item_rank_tv_user_phone)
        TextView mItemRankTvUserPhone;
        @BindView(R.id.item_rank_tv_charge_num)
        TextView mItemRankTvChargeNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
