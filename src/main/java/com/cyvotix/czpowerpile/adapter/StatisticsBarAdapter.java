/*
 * Draws a yearly bar chart with two bars per row, one for WeChat and one for Alipay payment
 * totals. Both bars in every row are scaled against the single maxValue given to the constructor,
 * so bars can be compared across rows and across channels. The amount labels are hidden on each
 * bind. Tapping the right layout toggles the WeChat label and tapping the left layout toggles the
 * Alipay label, and showing one label hides the other, so a row shows at most one label at a time.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.StatisticsBeanInfo;
import com.cyvotix.czpowerpile.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * ===============================================
 * <p/>
 * 描    述：微信/支付宝金额统计柱状图条目的adapter
 * ===============================================
 */
public final class StatisticsBarAdapter  extends BaseRecyclerAdapter {

    /**
     * Two decimals, so 250000 cents is shown as "2500.00元".
     */
    DecimalFormat amountFormat = new DecimalFormat("0.00");//金额格式
    /**
     * Shared scale for both bars: an amount equal to maxValue gives an 8 × 32 dp = 256 dp bar.
     */
    private int maxValue;//最大值

    public StatisticsBarAdapter(Context context, List<StatisticsBeanInfo.StatisticsInfoBean> items, RecyclerView recyclerView, int maxValue) {
        super(context, items, recyclerView);
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        // One two-bar row per list entry.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_history_hori, parent, false);
        return new StatisticsBarHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StatisticsBarHolder statisticsHolder = (StatisticsBarHolder) holder;
        final StatisticsBeanInfo.StatisticsInfoBean info = (StatisticsBeanInfo.StatisticsInfoBean) items.get(position);

        // Amounts are in cents, so dividing by 100f gives yuan.
        statisticsHolder.wxAmountText.setText(amountFormat.format(info.wxTotalAmount / 100f) + "元");
        // Lets the label scroll its text inside its bounds when the text is longer than the view.
        statisticsHolder.wxAmountText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Hiding the label on every bind resets recycled rows, which is what keeps the
        // at-most-one-label rule true after scrolling.
        statisticsHolder.wxAmountText.setVisibility(View.GONE);

        //调整柱状图高度
        float ratioWx = info.wxTotalAmount / (maxValue / 8f);
        // The cast requires the bar's parent in item_recharge_history_hori to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statisticsHolder.wxBar.getLayoutParams();
        params.height = (int) (ratioWx * DensityUtils.dip2px(context, 32));
        statisticsHolder.wxBar.setLayoutParams(params);
        // Requests a new layout pass so the new height applies to an already laid-out recycled
        // view.
        statisticsHolder.wxBar.requestLayout();

        statisticsHolder.alipayAmountText.setText(amountFormat.format(info.alipayTotalAmount / 100f) + "元");
        statisticsHolder.alipayAmountText.setMovementMethod(ScrollingMovementMethod.getInstance());
        statisticsHolder.alipayAmountText.setVisibility(View.GONE);
        //调整柱状图高度
        float ratioAlipay = info.alipayTotalAmount / (maxValue / 8f);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) statisticsHolder.alipayBar.getLayoutParams();
        params2.height = (int) (ratioAlipay * DensityUtils.dip2px(context, 32));
        statisticsHolder.alipayBar.setLayoutParams(params2);
        statisticsHolder.alipayBar.requestLayout();

        statisticsHolder.yearText.setText(info.year + "年");

        // The right layout controls the WeChat label; opening it also hides the Alipay label.
        statisticsHolder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because GONE is also not VISIBLE, the first tap after a bind always shows the
                // label.
                if (statisticsHolder.wxAmountText.getVisibility() != View.VISIBLE) {
                    statisticsHolder.wxAmountText.setVisibility(View.VISIBLE);
                    statisticsHolder.alipayAmountText.setVisibility(View.GONE);
                } else {
                    statisticsHolder.wxAmountText.setVisibility(View.GONE);
                }
            }
        });

        // The left layout controls the Alipay label, mirroring the right-hand handler so that only
        // one label is visible at a time.
        statisticsHolder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statisticsHolder.alipayAmountText.getVisibility() != View.VISIBLE) {
                    statisticsHolder.alipayAmountText.setVisibility(View.VISIBLE);
                    statisticsHolder.wxAmountText.setVisibility(View.GONE);
                } else {
                    statisticsHolder.alipayAmountText.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 充值记录布局条目的ViewHolder
     */
    final class StatisticsBarHolder extends RecyclerView.ViewHolder {
        TextView wxAmountText;
        LinearLayout wxPayLayout;
        View wxBar;
        TextView alipayAmountText;
        LinearLayout alipayPayLayout;
        TextView yearText;
        View alipayBar;
        LinearLayout rightLayout;
        LinearLayout leftLayout;

        /**
         * All nine ids must exist in item_recharge_history_hori; the year label and the
         * ll_left/ll_right tap areas are shared by both bars.
         */
        public StatisticsBarHolder(View itemView) {
            super(itemView);
            wxAmountText = itemView.findViewById(R.id.flowerpot_report_hori_tv_data_01);
            wxPayLayout = itemView.findViewById(R.id.wx_pay_ll);
            wxBar = itemView.findViewById(R.id.flowerpot_report_hori_view_bar_01);
            alipayAmountText = itemView.findViewById(R.id.flowerpot_report_hori_tv_data_02);
            alipayPayLayout = itemView.findViewById(R.id.alipay_pay_ll);
            yearText = itemView.findViewById(R.id.flowerpot_report_hori_tv_year);
            alipayBar = itemView.findViewById(R.id.flowerpot_report_hori_view_bar_02);
            rightLayout = itemView.findViewById(R.id.ll_right);
            leftLayout = itemView.findViewById(R.id.ll_left);
        }
    }
}
