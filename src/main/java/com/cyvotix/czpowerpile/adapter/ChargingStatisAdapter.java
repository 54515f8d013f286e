/*
 * Draws a bar chart of charging totals, one RecyclerView item per entry, each labelled with its
 * year. Each bar's height is scaled against a maximum given to the constructor, so every row uses
 * the same scale. Totals are kept in cents and shown in yuan in a label under each bar. Tapping a
 * row shows or hides that label.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.ChargingStatisListBean;
import com.cyvotix.czpowerpile.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充电统计柱状图的adapter
 */
public final class ChargingStatisAdapter extends BaseRecyclerAdapter {
    /**
     * Always two decimals, so a total of 12345 cents is shown as "123.45元" and 500 cents as
     * "5.00元".
     */
    DecimalFormat amountFormat = new DecimalFormat("0.00");
    /**
     * Chart scale: a total equal to maxValue gets a bar 8 × 32 dp = 256 dp tall, and smaller
     * totals get proportionally shorter bars.
     */
    private int maxValue;

    public ChargingStatisAdapter(Context context, List<ChargingStatisListBean.ChargingStatisBean> items,  RecyclerView recyclerView,int maxValue) {
        super(context, items, recyclerView);
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        // One bar per list entry, with no header or footer rows added.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_history_hori, parent, false);
        return new ChargingStatisHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChargingStatisHolder statisHolder = (ChargingStatisHolder) holder;
        final ChargingStatisListBean.ChargingStatisBean info = (ChargingStatisListBean.ChargingStatisBean) items.get(position);

        // The total is in cents, so dividing by 100f gives yuan before formatting.
        statisHolder.amountText.setText(amountFormat.format(info.total / 100f) + "元");
        // The listener is set again on every bind, so a recycled holder toggles its own label.
        // Visibility is not reset here, so a recycled row shows its label the way the row's
        // previous tap left it.
        statisHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statisHolder.amountText.getVisibility() != View.VISIBLE) {
                    statisHolder.amountText.setVisibility(View.VISIBLE);
                } else {
                    statisHolder.amountText.setVisibility(View.GONE);
                }
            }
        });
        //调整柱状图高度
        float ratio = info.total / (maxValue / 8f);
        // The cast requires the bar's parent in item_record_history_hori to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statisHolder.bar.getLayoutParams();
        // Height is the ratio in 32 dp units: with maxValue 8000 and total 2000, the ratio is 2000
        // / 1000 = 2, giving a 64 dp bar. The int cast truncates any fraction of a pixel.
        params.height = (int) (ratio * DensityUtils.dip2px(context, 32));
        statisHolder.bar.setLayoutParams(params);
        // Requests a new layout pass so the new height takes effect on a holder that is already
        // laid out.
        statisHolder.bar.requestLayout();
        statisHolder.yearText.setText(info.year + "年");
    }

    /**
     * 统计布局条目的ViewHolder
     */
    final class ChargingStatisHolder extends RecyclerView.ViewHolder {
        TextView amountText;
        TextView yearText;
        View bar;
        LinearLayout viewLayout;

        /**
         * The lint suppression covers the casts that findViewById makes to TextView and
         * LinearLayout.
         */
        @SuppressLint("WrongViewCast")
        public ChargingStatisHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.flowerpot_report_hori_tv_data);
            yearText = itemView.findViewById(R.id.flowerpot_report_hori_tv_year);
            bar = itemView.findViewById(R.id.flowerpot_report_hori_view_bar);
            viewLayout = itemView.findViewById(R.id.ll_view);
        }
    }
}
