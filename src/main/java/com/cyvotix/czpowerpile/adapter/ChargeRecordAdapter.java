/*
 * Lists monthly charging orders (OrderMonthInfoBean) and supports multi-selection through
 * selectionMode and selectedItems from MultiSelectAdapter. The last position is view type 2, which
 * reveals a "next month" text built from the year and month fields; tapping that text reports
 * through OnMonthClickListener. When the list is empty, getItemCount still returns 1, so one
 * placeholder row shows that text while its record area is hidden. Each record shows either a
 * colored pending-status label or the paid amount and payment time, depending on invoiceStatus.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.MultiSelectAdapter;
import com.cyvotix.czpowerpile.bean.OrderMonthInfoBean;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public final class ChargeRecordAdapter extends MultiSelectAdapter {
    public OnMonthClickListener listener;
    /**
     * Starts at the current calendar year in the constructor; it is public so the caller can
     * change the period that the hint and the callback report.
     */
    public int year = 0;
    /**
     * Holds a 1-based month: Calendar.MONTH counts from 0, so the constructor adds 1, and March is
     * stored as 3.
     */
    public int month = 0;

    public ChargeRecordAdapter(Context context, ArrayList<OrderMonthInfoBean> list, PullLoadMoreRecyclerView recyclerView){
        super(context,list,recyclerView.getRecyclerView());
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except the last is type 1, and the last (items.size()-1) is type 2; with
        // an empty list, position 0 gives 0 < -1, which is false, so the placeholder is type 2.
        if (position < (items.size() - 1)) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_charge_recorde_layout,viewGroup,false);
        // Both view types share one layout, and the type only toggles the next-month view; this is
        // done once at creation because a holder's view type never changes.
        if (viewType == 1) {
            view.findViewById(R.id.order_next_month).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.order_next_month).setVisibility(View.VISIBLE);
        }
        // Row taps go to the adapter's inherited onClick.
        view.setOnClickListener(this);
        return new ChargeRecordViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ChargeRecordViewHolder holder = (ChargeRecordViewHolder) viewHolder;
        // Only the last row formats the hint with year and month and attaches the tap handler.
        if (getItemViewType(position) == 2) {
            holder.nextMonthText.setText(context.getResources().getString(R.string.layout_string_charge_record_hint,year,month));
            holder.nextMonthText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The callback is skipped when either field is 0; the constructor sets
                        // both to non-zero values, so this can only happen if a caller overwrites
                        // them.
                        if (year != 0 && month != 0)
                            listener.onDateClick(year, month);
                    }
                }
            });
        }
        // In selection mode, the checkbox replaces the arrow icon, and its checked state is read
        // per position from selectedItems.
        if(selectionMode){
            holder.checkbox.setVisibility(View.VISIBLE);
            if (selectedItems.get(position)){
                holder.checkbox.changeStatusToChecked();
            }else{
                holder.checkbox.changeStatustoNormal();
            }
            holder.nextIcon.setVisibility(View.GONE);
        }else{
            holder.checkbox.setVisibility(View.GONE);
            holder.nextIcon.setVisibility(View.VISIBLE);
        }
        // With an empty list, the placeholder row hides the record area and returns before
        // items.get, which would otherwise fail at position 0.
        if (items.isEmpty()){
            holder.recordLayout.setVisibility(View.GONE);
            return;
        }
        holder.recordLayout.setVisibility(View.VISIBLE);
        final OrderMonthInfoBean info = (OrderMonthInfoBean) items.get(position);
        // Integer.MIN_VALUE in invoiceStatus selects the pending display; paymentStatus values 0
        // to 4 each pick a label, and any other value leaves the status empty.
        if (info.invoiceStatus == Integer.MIN_VALUE) {
            String status = new String();
            if (info.paymentStatus == 0) {
                status = "预约中";
            } else if (info.paymentStatus == 1) {
                status = "启动中";
            } else if (info.paymentStatus == 2) {
                status = "充电中";
            } else if (info.paymentStatus == 3) {
                status = "停止中";
            } else if (info.paymentStatus == 4) {
                status = "未支付";
            }
            // The whole status label is colored with text_special_price_color and appended after
            // the fixed prefix.
            SpannableString spannableString = new SpannableString(status);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_special_price_color));
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.payTimeText.setText("支付时间 ");
            holder.payTimeText.append(spannableString);
            holder.amountText.setText("待支付");
        } else {
            // realAmount is unboxed through NumberFormats and formatted by formatCentsFourDecimals
            // behind a ¥ sign, while paymentTime is unboxed directly with longValue().
            holder.amountText.setText("¥" + NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.realAmount)));
            holder.payTimeText.setText(context.getResources().getString(R.string.layout_string_charge_record_pay_hint,TimeFormatter.formatDateTime(info.paymentTime.longValue())));
        }
        holder.stationNameText.setText(info.stationName);
    }

    /**
     * This overrides the base count only for an empty list, returning 1 so the placeholder row is
     * shown.
     */
    public int getItemCount() {
        if (items.size() == 0) {
            return 1;
        } else {
            return super.getItemCount();
        }
    }

    final class ChargeRecordViewHolder extends RecyclerView.ViewHolder{
        TextView payTimeText;
        TextView stationNameText;
        TextView amountText;
        CheckboxImageView checkbox;
        TextView nextMonthText;
        RelativeLayout recordLayout;
        ImageView nextIcon;

        public ChargeRecordViewHolder(View view){
            super(view);
            this.payTimeText = view.findViewById(R.id.item_tv_pay_time);
            this.stationNameText = view.findViewById(R.id.item_tv_station_name);
            this.amountText = view.findViewById(R.id.item_tv_realamount);
            this.checkbox = view.findViewById(R.id.message_iv_checkbox);
            this.nextMonthText = view.findViewById(R.id.order_next_month);
            this.recordLayout = view.findViewById(R.id.item_record_ll);
            this.nextIcon = view.findViewById(R.id.order_iv_next);
        }
    }

    public interface OnMonthClickListener {
        void onDateClick(int year, int month);
    }
}
