/*
 * Binds recharge-record beans to RecyclerView rows, each showing the recharge time, the payment
 * channel, the receiving account and the amount in yuan. onCreateViewHolder inflates a row and
 * wraps it in a holder that looks up its four text views once. onBindViewHolder then takes the
 * bean at that position from the inherited item list and fills those views. Every entry in the
 * list must be an AccountRechargeRecordBean, since each one is cast without a check.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.AccountRechargeRecordBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

/**
 * ===============================================
 * <p/>
 * 描    述：账户充值记录的adapter
 * ===============================================
 */
public final class AccountRechargeAdapter extends BaseRecyclerAdapter {
    public AccountRechargeAdapter(Context context, List items, RecyclerView recyclerView) {
        super(context, items, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML layout params be resolved
        // against the RecyclerView, while the RecyclerView itself attaches the row later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_balance_layout, parent, false);
        return new AccountRechargeHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountRechargeHolder accountHolder = (AccountRechargeHolder) holder;
        AccountRechargeRecordBean balanceBean = (AccountRechargeRecordBean) items.get(position);
        //充值时间
        accountHolder.payTimeText.setText(TimeFormatter.formatDateTime(balanceBean.createTime));

        //充值方式
        String accountType = "充值方式：";
        // Platform codes 1 to 4 map to WeChat app, Alipay, platform and WeChat mini program; any
        // other code leaves only the bare label prefix with nothing after the colon.
        if (balanceBean.thirdRechargePlatform == 1) {
            accountType = "充值方式：微信（APP）";
        } else if (balanceBean.thirdRechargePlatform == 2) {
            accountType = "充值方式：支付宝";
        } else if (balanceBean.thirdRechargePlatform == 3) {
            accountType = "充值方式：平台";
        } else if (balanceBean.thirdRechargePlatform == 4) {
            accountType = "充值方式：微信（小程序）";
        }

        //充值账号
        if (balanceBean.toUserId == GarteVexApplication.getCurrentUserId()) {
            // When the recharge went to the signed-in user's own account, the account number is
            // followed by a "this account" marker in parentheses; otherwise only the number is
            // shown.
            accountHolder.accountText.setText("充值账号：" + balanceBean.toUserAccount + "(" + "本账号" + ")");
        } else {
            accountHolder.accountText.setText("充值账号：" + balanceBean.toUserAccount);
        }

        //充值方式
        accountHolder.accountTypeText.setText(accountType);

        //充值金额
        accountHolder.amountText.setText("¥" + NumberFormats.formatCentsWithPattern(balanceBean.rechargeAmount, null));
    }

    /**
     * 充值记录布局条目的ViewHolder
     */
    final class AccountRechargeHolder extends RecyclerView.ViewHolder {
        /**
         * The four views are cached here so that each bind only sets text and never searches the
         * view tree again.
         */
        TextView payTimeText;
        TextView accountTypeText;
        TextView accountText;
        TextView amountText;

        /**
         * The view ids must exist in item_account_balance_layout; a missing id leaves the field
         * null and the first setText on it throws.
         */
        public AccountRechargeHolder(View itemView) {
            super(itemView);
            payTimeText = itemView.findViewById(R.id.item_tv_pay_time);
            accountTypeText = itemView.findViewById(R.id.item_tv_account_type);
            accountText = itemView.findViewById(R.id.item_tv_account);
            amountText = itemView.findViewById(R.id.tv_recharge_amount);
        }
    }
}
