/*
 * Turns balance change records into recycler rows, each with a formatted creation time, a label
 * chosen from changeType and a signed amount in cents. For the top-up codes 1, 2 and 11, the label
 * also depends on whether fromUserId differs from the current user's id, which marks a top-up made
 * by someone else. context and items come from BaseRecyclerAdapter.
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
import com.cyvotix.czpowerpile.bean.AccountBalanceDetailInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

/**
 * 账户余额适配器
 */

public final class AccountBalanceAdapter extends BaseRecyclerAdapter {

  public AccountBalanceAdapter(Context context, List list, RecyclerView recyclerView) {
    super(context, list, recyclerView);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_account_balance_layout, parent, false);
    return new AccountBalanceViewHolder(v);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AccountBalanceViewHolder viewHolder = (AccountBalanceViewHolder) holder;
    final AccountBalanceDetailInfoBean item = (AccountBalanceDetailInfoBean) items.get(position);
    viewHolder.payTime.setText(TimeFormatter.formatDateTime(item.createTime));
    // The change type row is hidden on every bind, and the type label is written into the account
    // text view instead.
    viewHolder.changeTypeLayout.setVisibility(View.GONE);

    // A changeType not listed below, such as 9 or 10, leaves the label empty.
    String type = "";
    if (item.changeType == 1) {
      // Codes 1 and 11 choose between two complete labels. Code 2 instead keeps its base label and
      // appends a suffix when the payer is not the current user.
      if (GarteVexApplication.getCurrentUserId() != item.fromUserId) {
        type = "微信App（他人代充）";
      } else {
        type = "微信充值（APP）";
      }
    } else if (item.changeType == 2) {
      type = "支付宝充值";
      if (GarteVexApplication.getCurrentUserId() != item.fromUserId) {
        type += "（他人代充）";
      }
    } else if (item.changeType == 3) {
      type = "充电消费";
    } else if (item.changeType == 4) {
      type = "消费退款";
    } else if (item.changeType == 5) {
      type = "客服调整";
    } else if (item.changeType == 6) {
      type = "企业调整";
    } else if (item.changeType == 7) {
      type = "余额提现";
    } else if (item.changeType == 8) {
      type = "提现失败退回";
    } else if (item.changeType == 11) {
      if (GarteVexApplication.getCurrentUserId() != item.fromUserId) {
        type = "微信小程序（他人代充）";
      } else {
        type = "微信充值（小程序）";
      }
    }

    String amount;
    // Only strictly positive values get an explicit plus sign and the special price color; for
    // example 1500 becomes "+" followed by the formatted 1500 cents. Zero and negative values get
    // no added sign and use the primary text color.
    if (item.changeValue > 0) {
      amount = "+" + NumberFormats.formatCentsWithPattern(item.changeValue, null);
      viewHolder.amount.setTextColor(context.getResources().getColor(R.color.text_special_price_color));
    } else {
      amount = NumberFormats.formatCentsWithPattern(item.changeValue, null);
      viewHolder.amount.setTextColor(context.getResources().getColor(R.color.text_primary_color));
    }
    viewHolder.amount.setText(amount);
    viewHolder.account.setText(type);
  }

  final class AccountBalanceViewHolder extends RecyclerView.ViewHolder {

    TextView payTime;
    TextView account;
    TextView amount;
    LinearLayout changeTypeLayout;

    public AccountBalanceViewHolder(View itemView) {
      super(itemView);
      payTime = itemView.findViewById(R.id.item_tv_pay_time);
      account = itemView.findViewById(R.id.item_tv_account);
      amount = itemView.findViewById(R.id.tv_recharge_amount);
      changeTypeLayout = itemView.findViewById(R.id.item_ll_change_type);
    }
  }
}
