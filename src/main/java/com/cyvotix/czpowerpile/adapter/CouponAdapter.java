/*
 * Shows a list of UserBoundsInfoBean coupons in a RecyclerView, one inflated item_coupon_layout
 * row per coupon. The adapter's mode and each coupon's type, status and station limit decide how a
 * row looks. onCreateViewHolder inflates a row, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then resets and fills every view for the row's position. In mode
 * 2, getItemCount adds one position past the last coupon, which is drawn as a footer instead of a
 * coupon.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

public final class CouponAdapter extends BaseRecyclerAdapter<UserBoundsInfoBean, CouponAdapter.ViewHolder> {

    /**
     * Chooses the row styling. Mode 3 draws greyed, disabled coupons with a stamp, mode 2 adds the
     * footer position, and other values draw active coupons.
     */
    public int mode;
    /**
     * Receives the bound position when a row's use button is tapped. It must be set before any use
     * button is tapped.
     */
    public OnItemClickListener useClickListener;

    public CouponAdapter(Context context, List<UserBoundsInfoBean> list, RecyclerView recyclerView, int mode) {
        super(context, list, recyclerView);
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Example: with three coupons, mode 2 reports four positions and position 3 is the footer.
        // With an empty list it reports one, so only the footer is shown.
        return mode == 2 ? items.size() + 1 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are recycled, so the station text is forced back to collapsed and the icon to
        // normal before new content goes in. Without this, a row could open already expanded.
        holder.mExpandableTextView.setInterpolator(new LinearInterpolator());
        if (holder.mExpandableTextView.isExpanded()) {
            holder.mExpandableTextView.collapse();
            holder.mIvExpand.changeStatustoNormal();
        }
        // The listener reads the text view's state at tap time, so the icon and the text flip
        // together on each tap.
        holder.mIvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mExpandableTextView.isExpanded()) {
                    holder.mExpandableTextView.collapse();
                    holder.mIvExpand.changeStatustoNormal();
                } else {
                    holder.mIvExpand.changeStatusToChecked();
                    holder.mExpandableTextView.expand();
                }
            }
        });

        // The position captured at bind time is the value the listener receives.
        holder.mTvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useClickListener.onItemClick(position);
            }
        });

        // With no coupons, the row and the footer area fill the parent, so the lone footer in mode
        // 2 takes the whole list height. Otherwise both wrap their content.
        ViewGroup.LayoutParams params = holder.mRl.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mOverLL.getLayoutParams();
        if (!items.isEmpty()) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // the extra last position (mode 2) is the footer, not a coupon
        if (position == items.size()) {
            holder.mLlCheckDiscount.setVisibility(View.GONE);
            holder.mLlReason.setVisibility(View.GONE);
            holder.mLlBg.setVisibility(View.GONE);
            // Only mode 2 reports this extra position, so the footer is shown there. The method
            // returns before items.get, which would be out of range at this position.
            holder.mOverLL.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
            return;

        }
        // Undoes the hidden background and the shown footer for holders that last displayed the
        // footer.
        holder.mLlBg.setVisibility(View.VISIBLE);
        holder.mOverLL.setVisibility(View.GONE);
        UserBoundsInfoBean bean = items.get(position);
        int color;
        // Both branches set the colours, enabled state and visibility of the same views, so a
        // reused holder carries nothing over from its previous row.
        if (mode != 3) {
            int type = bean.couponType;
            int drawableResId;
            int colorResId;
            holder.mTvPrice.setTextColor(ResourceUtils.getColor(R.color.text_special_price_color));
            holder.mTvMoneyLimit.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));

            color = ResourceUtils.getColor(R.color.text_second_color);
            holder.mTvValidity.setTextColor(color);
            holder.mExpandableTextView.setTextColor(color);
            holder.mTvLimitDesc.setTextColor(color);
            holder.mTvUse.setEnabled(true);
            // Types 2 and 3 each get their own label colour and background. Type 1 and any other
            // value share the last pair.
            if (type == 2) {
                colorResId = R.color.layout_color_main;
                drawableResId = R.drawable.shape_green_d7f0e7_9cz;
            } else if (type == 3) {
                colorResId = R.color.layout_common_orange_FF6632;
                drawableResId = R.drawable.bg_orange_ffefd6_radius_9;
            } else {
                colorResId = R.color.layout_common_orange_FD8E00;
                drawableResId = R.drawable.bg_orange_fef5cb_radius_9;
            }
            holder.mTvCouponType.setTextColor(ResourceUtils.getColor(colorResId));
            holder.mTvCouponType.setBackground(ResourceUtils.getDrawable(drawableResId));
            holder.mLlCheckDiscount.setVisibility(View.GONE);
            holder.mIvOutdate.setVisibility(View.GONE);
            holder.mTvUse.setVisibility(View.VISIBLE);
            holder.mLlReason.setVisibility(View.GONE);
        } else {
            // One grey colour is shared by the price, limit, validity and station texts. The use
            // button is disabled and hidden.
            color = ResourceUtils.getColor(R.color.text_unclick_color);
            holder.mTvPrice.setTextColor(color);
            holder.mTvCouponType.setTextColor(ResourceUtils.getColor(R.color.layout_common_white_ffffff));
            holder.mTvCouponType.setBackground(ResourceUtils.getDrawable(R.drawable.bg_gray_cccccc_radius_10));
            holder.mTvLimitDesc.setTextColor(color);
            holder.mTvMoneyLimit.setTextColor(color);

            holder.mTvValidity.setTextColor(color);
            holder.mExpandableTextView.setTextColor(color);

            holder.mTvUse.setEnabled(false);

            holder.mOverLL.setVisibility(View.GONE);
            holder.mLlCheckDiscount.setVisibility(View.GONE);
            holder.mTvUse.setVisibility(View.GONE);
            holder.mLlReason.setVisibility(View.GONE);
            // Status 1 and status 2 each show the stamp image, with a different picture for each.
            if (bean.status == 1) {
                holder.mIvOutdate.setVisibility(View.VISIBLE);
                holder.mIvOutdate.setImageResource(R.mipmap.over_counpons);
            } else if (bean.status == 2) {
                holder.mIvOutdate.setVisibility(View.VISIBLE);
                holder.mIvOutdate.setImageResource(R.mipmap.ic_bg_outdate);
            }
        }

        // Type 1 shows a fixed string and hides the expand icon without any measuring. Type 2 and
        // every other value list limitStations after a prefix, and differ only in that prefix.
        if (bean.limitStationsType == 1) {//不限充电站
            holder.mExpandableTextView.setText(ResourceUtils.getString(R.string.layout_string_coupon_all_station));
            holder.mIvExpand.setVisibility(View.GONE);
        } else {
            String prefix;
            if (bean.limitStationsType == 2) {//可用充电站
                prefix = "可用充电站: ";
            } else {
                prefix = "不可用充电站: ";
            }
            holder.mExpandableTextView.setText(prefix + bean.limitStations);
            // The view width is only known after layout, so the overflow check waits for the next
            // pre-draw pass.
            holder.mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the check runs once per bind instead
                    // of before every frame.
                    holder.mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int width = holder.mExpandableTextView.getWidth();
                    final float textWidth = holder.mExpandableTextView.getPaint().measureText(holder.mExpandableTextView.getText().toString());
                    // Compares the full text measured on one line with the view width. For
                    // example, 420px of text in a 300px view shows the icon, while 280px hides it.
                    // Returning true lets the frame draw.
                    holder.mIvExpand.setVisibility(textWidth > width ? View.VISIBLE : View.GONE);
                    return true;
                }
            });
        }

        String typeName;
        // Unknown coupon types fall back to the same label as type 1.
        switch (bean.couponType) {
            case 1:
                typeName = "现金券";
                break;
            case 2:
                typeName = "折扣券";
                break;
            case 3:
                typeName = "电度券";
                break;
            default:
                typeName = "现金券";
        }
        holder.mTvCouponType.setText(typeName);
        holder.mTvValidity.setText(formatString(R.string.layout_string_coupon_exptime, TimeFormatter.formatDate(bean.expTime)));
        if (bean.couponType == 2) {
            // Discount coupons show the formatted discount followed by a smaller unit suffix, plus
            // the limit description. minGoodAmount is formatted into the money-limit string.
            holder.mTvPrice.setText(NumberFormats.formatNumber(bean.discount));
            holder.mTvPrice.append(SpanUtils.createSmallText("折"));
            holder.mTvLimitDesc.setVisibility(View.VISIBLE);
            holder.mTvLimitDesc.setText(ResourceUtils.getString(R.string.layout_string_coupon_limit_server));
            holder.mTvMoneyLimit.setText(formatString(R.string.layout_string_coupon_server, NumberFormats.formatNumber(bean.minGoodAmount)));
        } else if (bean.couponType == 3) {
            // Type 3 shows bonusMoney as-is with its unit suffix. Here minGoodAmount is
            // concatenated into a string instead of going through NumberFormats.
            holder.mTvPrice.setText(String.valueOf(bean.bonusMoney));
            holder.mTvPrice.append(SpanUtils.createSmallText("度"));
            holder.mTvLimitDesc.setVisibility(View.VISIBLE);
            holder.mTvLimitDesc.setText(ResourceUtils.getString(R.string.layout_string_coupon_limit_charge_fee));
            holder.mTvMoneyLimit.setText(formatString(R.string.layout_string_coupon_charge, bean.minGoodAmount + ""));
        } else {
            // All other types draw a small currency sign before bonusMoney divided by 100, and
            // hide the limit description.
            holder.mTvPrice.setText(SpanUtils.createSmallText("¥"));
            holder.mTvPrice.append(String.valueOf(bean.bonusMoney / 100));
            holder.mTvLimitDesc.setVisibility(View.GONE);
            holder.mTvMoneyLimit.setText(formatString(R.string.layout_string_coupon_amount, NumberFormats.formatNumber(bean.minGoodAmount)));
        }
    }

    /**
     * Loads a format string resource and fills it with param using String.format in the default
     * locale. The resource's placeholder must accept param's type.
     */
    private static String formatString(@StringRes int formatResID, Object param) {
        String format = ResourceUtils.getString(formatResID);
        return String.format(format, param);
    }

    /**
     * Holds the views of one coupon row. ButterKnife.bind fills the fields in the constructor, and
     * they stay set while RecyclerView reuses the holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_coupon_rl)
        ConstraintLayout mRl;

        @BindView(R.id.item_coupon_ll)
        FrameLayout mLlBg;
        /**
         * 卡券种类
         */
        @BindView(R.id.item_coupon_tv_coupon)
        TextView mTvCouponType;
        /**
         * 卡券价格（面额）
         */
        @BindView(R.id.item_coupon_tv_price)
        TextView mTvPrice;
        /**
         * 消费额度限制
         */
        @BindView(R.id.item_coupon_tv_money_limit)
        TextView mTvMoneyLimit;
        /**
         * 有效期
         */
        @BindView(R.id.item_coupon_tv_validity)
        TextView mTvValidity;
        /**
         * 立即使用
         */
        @BindView(R.id.item_coupon_tv_use)
        TextView mTvUse;

        /**
         * 过期和已使用的图片
         */
        @BindView(R.id.item_coupon_iv_outdate)
        ImageView mIvOutdate;

        @BindView(R.id.item_coupon_tv_limit_desc)
        TextView mTvLimitDesc;

        @BindView(R.id.overdue_ll)
        LinearLayout mOverLL;

        @BindView(R.id.check_ll)
        LinearLayout mLlCheckDiscount;

        @BindView(R.id.tv_integral_discount)
        TextView mTvIntegralDisc;

        @BindView(R.id.coupon_iv_use_check)
        CheckboxImageView mIvUseCheck;

        @BindView(R.id.item_ll_coupon_reason)
        LinearLayout mLlReason;

        @BindView(R.id.item_amount_reason)
        TextView mTvAmountReason;

        @BindView(R.id.item_station_unavailable)
        TextView mTvStationUn;

        /**
         * Station limit text. Its collapse and expand are driven by taps on mIvExpand.
         */
        @BindView(R.id.expandable_text_view)
        ExpandableTextView mExpandableTextView;

        @BindView(R.id.expand_collapse)
        CheckboxImageView mIvExpand;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the use button. pos is the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


}
