/*
 * Shows invoice history rows, one InvoiceRecordBean per entry of the inherited items list, with
 * creation time, amount, buyer title and the receiving email. Rows get no click listener here.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.InvoiceRecordBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

public final class InvoiceRecipientAdapter extends BaseRecyclerAdapter {
    public InvoiceRecipientAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_history_recipient, parent, false);
        return new InvoiceRecipientViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceRecipientViewHolder viewHolder = (InvoiceRecipientViewHolder) holder;
        InvoiceRecordBean bean = (InvoiceRecordBean) items.get(position);
        // These three views are made visible on every bind; statusText is shown, but its text is
        // not set in this adapter.
        viewHolder.receiveText.setVisibility(View.VISIBLE);
        viewHolder.recipientView.setVisibility(View.VISIBLE);
        viewHolder.statusText.setVisibility(View.VISIBLE);

        String recipientStr = "";

        // The boxed creation time is converted with longValue before TimeFormatter formats it.
        viewHolder.timeText.setText(TimeFormatter.formatDateTime(bean.getCreateTime().longValue()));
        // The amount is formatted by NumberFormats.formatCentsFourDecimals and prefixed with the
        // yuan sign.
        viewHolder.amountText.setText("¥" + NumberFormats.formatCentsFourDecimals(bean.getInvoiceAmount()));
        // A tax number that is null or empty (TextUtils.isEmpty catches both) marks a personal
        // invoice, labelled "个人：" (individual); otherwise the title is labelled "企业单位："
        // (enterprise).
        if (TextUtils.isEmpty(bean.getTaxNumber())) {
            recipientStr = "个人：" + bean.getInvoiceTitle();
            viewHolder.titleText.setText(recipientStr);
        } else {
            recipientStr = "企业单位：" + bean.getInvoiceTitle();
            viewHolder.titleText.setText(recipientStr);
        }

        // The email is labelled "电子邮件：" (email) and shown as is.
        viewHolder.receiveText.setText("电子邮件：" + bean.getReceiveEmail());
    }

    final class InvoiceRecipientViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView titleText;
        TextView receiveText;
        TextView amountText;
        TextView statusText;
        View recipientView;

        public InvoiceRecipientViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_tv_pay_time);
            titleText = itemView.findViewById(R.id.tv_invoic_name);
            receiveText = itemView.findViewById(R.id.item_tv_receive);
            amountText = itemView.findViewById(R.id.tv_invoice_amount);
            statusText = itemView.findViewById(R.id.item_tv_invoice_status);
            recipientView = itemView.findViewById(R.id.view_recipient);
        }
    }

}
