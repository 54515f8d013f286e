/*
 * Shows withdrawal records, each with its creation time, a status cell and the requested amount.
 * When status is 2, the status cell shows the actually refunded amount in larger text with the
 * primary color. Any other status shows a processing label in smaller text with the special price
 * color. Both amounts are in cents and formatted through NumberFormats.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

/**
 * 提现记录适配器
 */
public final class WithdrawalRecordAdapter extends BaseRecyclerAdapter {

  public WithdrawalRecordAdapter(Context context, List list, RecyclerView recyclerView) {
    super(context, list, recyclerView);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_withdrawl_report, parent, false);
    return new WithdrawalViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final WithdrawalViewHolder viewHolder = (WithdrawalViewHolder) holder;
    final WithDrawalRecordBean bean = (WithDrawalRecordBean) items.get(position);
    viewHolder.payTime.setText(TimeFormatter.formatDateTime(bean.getCreateTime()));
    // Both branches set the color and the text, so a recycled row never keeps the other status's
    // look.
    if(bean.getStatus() == 2) {
      viewHolder.status.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
      String amount = NumberFormats.formatCentsWithPattern(bean.getRealRefundAmount(), null);
      // Text size 24 for the amount and 18 for the processing label are what set the two states
      // apart visually.
      viewHolder.status.setText(SpanUtils.createSizedText(amount, 24));
    } else {
      viewHolder.status.setTextColor(ResourceUtils.getColor(R.color.text_special_price_color));
      viewHolder.status.setText(SpanUtils.createSizedText("处理中", 18));
    }
    // The amount line shows the requested refundAmount through a string resource pattern. The
    // status cell for status 2 shows realRefundAmount, so the two figures may differ.
    String realRefundAmount = ResourceUtils.getString(R.string.layout_string_with_drawl_amount);
    viewHolder.amount.setText(String.format(realRefundAmount, NumberFormats.formatCentsWithPattern(bean.getRefundAmount(), null)));
  }

  final class WithdrawalViewHolder extends RecyclerView.ViewHolder {
    TextView payTime; // 提现日期
    TextView status; // 提现状态
    TextView amount; // 提现金额

    public WithdrawalViewHolder(@NonNull View itemView) {
      super(itemView);
      payTime = itemView.findViewById(R.id.item_tv_pay_time);
      status = itemView.findViewById(R.id.item_tv_withdrawl_status);
      amount = itemView.findViewById(R.id.item_tv_withdrawl_amount);
    }
  }


}
