/*
 * Lists a user's points history, one IntegralDetailInfoBean per row from the items list held by
 * BaseRecyclerAdapter, followed by one extra row. The extra row, at index items.size(), reuses the
 * same layout but only shows its tv_empty text on the page background. Regular rows reset the
 * background and hide that text again, since the same holders are recycled between both kinds of
 * row.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.IntegralDetailInfoBean;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

public final class IntegralDetailAdapter extends BaseRecyclerAdapter {

    public IntegralDetailAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @Override
    public int getItemCount() {
        // One more than the list, so the extra row is always present; with an empty list it is the
        // only row.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_detail_layout, parent, false);
        return new IntegralDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IntegralDetailViewHolder viewHolder = (IntegralDetailViewHolder) holder;
        // The last position has no bean behind it, so the method must return here, before
        // items.get would go out of range.
        if (position == items.size()) {
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.page_bg_color));
            viewHolder.emptyText.setVisibility(View.VISIBLE);
            return;
        }

        viewHolder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_white_line));
        viewHolder.emptyText.setVisibility(View.GONE);


        IntegralDetailInfoBean bean = (IntegralDetailInfoBean) items.get(position);
        // Type codes map to labels: 1 is login bonus, 2 is charging bonus, 3 is membership
        // upgrade; any other code keeps the login bonus label set here.
        String type = "登录赠送";
        switch (bean.getType()) {
            case 1:
                type = "登录赠送";
                break;
            case 2:
                type = "充电赠送";
                break;
            case 3:
                type = "会员升级";
                break;
        }
        viewHolder.typeText.setText(type);
        viewHolder.dateText.setText(TimeFormatter.formatDateTime(bean.getCreateTime()));
        // An empty description clears the text, so a recycled view never shows the previous row's
        // description.
        if (!bean.getDescribe().isEmpty()) {
            viewHolder.descText.setText(bean.getDescribe());
        } else {
            viewHolder.descText.setText("");
        }
        // Type 3 counts as points spent and is shown with a minus in black, e.g. number 50 gives
        // "-50". All other types add points and show "+50" in the main color.
        if (bean.getType() == 3) {
            viewHolder.numText.setTextColor(context.getResources().getColor(R.color.layout_common_black_333333));
            viewHolder.numText.setText("-" + bean.getNumber());
        } else {
            viewHolder.numText.setText("+" + bean.getNumber());
            viewHolder.numText.setTextColor(context.getResources().getColor(R.color.layout_color_main));
        }
    }

    public static final class IntegralDetailViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        TextView typeText;
        TextView dateText;
        TextView descText;
        TextView numText;
        TextView emptyText;

        public IntegralDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.tv_integral_type);
            dateText = itemView.findViewById(R.id.tv_integral_date);
            descText = itemView.findViewById(R.id.tv_integral_desc);
            numText = itemView.findViewById(R.id.tv_integral_num);
            emptyText = itemView.findViewById(R.id.tv_empty);
            itemLayout = itemView.findViewById(R.id.item_cl);
        }
    }
}
