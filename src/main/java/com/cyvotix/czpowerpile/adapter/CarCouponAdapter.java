/*
 * Shows a list of vehicle discount coupons followed by one extra footer row, all inflated from the
 * same item layout. onBindViewHolder decides per position whether the row is the footer or a
 * coupon, then resets every piece of state a recycled holder may carry: height, top margin,
 * visibility, expansion and listeners. displayMode switches coupons between a usable style with a
 * use button and a greyed style with a status image. bindDiscounts builds the price line from the
 * coupon's optional service and electricity discounts. Use taps are forwarded to useListener
 * without saying which coupon was tapped.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartevex.net.sdk.bean.VehicleDiscountInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

public final class CarCouponAdapter extends BaseRecyclerAdapter {

    /**
     * 1 means usable coupons: coloured text, use button shown and footer visible. Any other value
     * greys the text, hides the button and footer, and shows a status image. It is read only at
     * bind time, so rows already on screen keep the old style until they are rebound.
     */
    public int displayMode = 1;
    /**
     * Optional; while null, taps on the use button do nothing.
     */
    public CarCouponAdapterListener useListener;

    public CarCouponAdapter(Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    public int getItemCount() {
        // One position beyond the data is reserved for the footer, so an empty list still yields a
        // count of 1.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout serves both coupon and footer rows; the footer is produced by toggling
        // visibility inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_coupon_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        ViewGroup.LayoutParams coupon_rl = viewHolder.mRl.getLayoutParams();
        ConstraintLayout.LayoutParams coupon_tv_notmore_layout = (ConstraintLayout.LayoutParams) viewHolder.mLlNotMore.getLayoutParams();

        // With no coupons, the lone footer row stretches to the parent's height. Otherwise rows
        // wrap their content. This is set on every bind because recycled holders keep their
        // previous height.
        int height = items.isEmpty() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        coupon_rl.height = height;
        coupon_tv_notmore_layout.height = height;

        // The footer sits at index items.size(); with 3 items, positions 0–2 are coupons and 3 is
        // the footer. Returning here avoids reading items.get() out of range.
        if (position == items.size()) {
            viewHolder.mLlNotMore.setVisibility(displayMode == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mClBg.setVisibility(View.GONE);
            return;
        }

        // Only the first coupon gets a 6dp top margin. Every other row restores the margin
        // captured when the holder was built, since a recycled holder may previously have been at
        // position 0.
        if (position == 0) {
            ConstraintSet set = new ConstraintSet();
            set.clone(viewHolder.mRl);
            set.setMargin(viewHolder.mClBg.getId(), ConstraintSet.TOP, DensityUtils.dpToPx(context, 6.0f));
            set.applyTo(viewHolder.mRl);
        } else {
            ConstraintSet set = new ConstraintSet();
            set.clone(viewHolder.mRl);
            set.setMargin(viewHolder.mClBg.getId(), ConstraintSet.TOP, viewHolder.mDefaultTopMargin);
            set.applyTo(viewHolder.mRl);
        }


        // Reverses the footer state in case this holder last showed the footer.
        viewHolder.mClBg.setVisibility(View.VISIBLE);
        viewHolder.mLlNotMore.setVisibility(View.GONE);

        // Collapses any text left expanded from the holder's earlier use, and resets the arrow
        // icon with it so the two stay in step.
        viewHolder.mExpandableTextView.setInterpolator(new LinearInterpolator());
        if (viewHolder.mExpandableTextView.isExpanded()) {
            viewHolder.mExpandableTextView.collapse();
            viewHolder.mIvExpand.changeStatustoNormal();
        }

        // Toggles the text and the arrow state together. The listener is replaced on each bind, so
        // it always acts on this holder.
        viewHolder.mIvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mExpandableTextView.isExpanded()) {
                    viewHolder.mExpandableTextView.collapse();
                    viewHolder.mIvExpand.changeStatustoNormal();
                } else {
                    viewHolder.mIvExpand.changeStatusToChecked();
                    viewHolder.mExpandableTextView.expand();
                }
            }
        });

        viewHolder.mTvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useListener != null) {
                    useListener.onUseClick();
                }
            }
        });

        // The view's width is only known after layout, so the check runs once just before drawing
        // and then removes itself. It compares the single-line width of the text set further below
        // against the view's width. For example, 600px of text in a 500px view shows the arrow;
        // 400px hides it.
        viewHolder.mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                int textViewWidth = viewHolder.mExpandableTextView.getWidth();
                float measuredTextWidth = viewHolder.mExpandableTextView.getPaint().measureText(viewHolder.mExpandableTextView.getText().toString());

                viewHolder.mIvExpand.setVisibility(measuredTextWidth > textViewWidth ? View.VISIBLE : View.GONE);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });

        // Coupon rows expect every element of items to be a VehicleDiscountInfo; any other type
        // fails this cast.
        VehicleDiscountInfo info = (VehicleDiscountInfo) items.get(position);

        viewHolder.mTvTitle.setText(info.title);
        // Fills the restriction line with the coupon's licence plate and frame number.
        viewHolder.mTvAvailable.setText(String.format(ResourceUtils.getString(R.string.layout_string_limit_car), info.licensePlate, info.carFrame));

        TimeFormatter.formatDateTime(info.startTime);

        viewHolder.mTvExpTime.setText(TimeFormatter.formatDate(info.startTime) + " - " + TimeFormatter.formatDate(info.endTime));

        // limitStationType 1 selects the "all stations" text; any other value formats the
        // availableStation value into the limited-stations text.
        if (1 == info.limitStationType) {//全部站点可用
            viewHolder.mExpandableTextView.setText(ResourceUtils.getString(R.string.layout_string_coupon_all_station));
        } else {
            viewHolder.mExpandableTextView.setText(String.format(ResourceUtils.getString(R.string.layout_string_team_limit_stations), info.availableStation));
        }

        if (displayMode == 1) {

            viewHolder.mTvTitle.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
            viewHolder.mTvPrice.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
            viewHolder.mTvExpTime.setTextColor(ResourceUtils.getColor(R.color.text_normal_color));
            viewHolder.mTvAvailable.setTextColor(ResourceUtils.getColor(R.color.text_normal_color));
            viewHolder.mExpandableTextView.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
            viewHolder.mTvUse.setVisibility(View.VISIBLE);
            viewHolder.mIvType.setVisibility(View.GONE);

            bindDiscounts(viewHolder, info, R.color.layout_common_yellow_E2AB64);

        } else {
            // Greyed mode uses one colour for every text field, including the discount numbers
            // passed to bindDiscounts.
            int color = ResourceUtils.getColor(R.color.text_unclick_color);
            viewHolder.mTvTitle.setTextColor(color);
            viewHolder.mTvPrice.setTextColor(color);
            viewHolder.mTvExpTime.setTextColor(color);
            viewHolder.mTvAvailable.setTextColor(color);
            viewHolder.mExpandableTextView.setTextColor(color);
            viewHolder.mTvUse.setVisibility(View.GONE);
            viewHolder.mIvType.setVisibility(View.VISIBLE);

            bindDiscounts(viewHolder, info, R.color.text_unclick_color);

            // Status 3 shows the outdated image and status 1 the unable image.
            if (info.status == 3) {//已过期
                viewHolder.mIvType.setImageResource(R.mipmap.ic_bg_outdate);
            } else if (info.status == 1) {
                viewHolder.mIvType.setImageResource(R.mipmap.ic_unable);
            }
        }

    }

    /**
     * Clears the price text first so a recycled row never keeps an old value; if both discounts
     * are null it stays empty. Each present discount becomes its formatTenths value, coloured and
     * sized 28, followed by its label. With both present the result reads "<service> 折服务费  <elec>
     * 折电费", with the service part always first.
     */
    private static void bindDiscounts(@NonNull ViewHolder holder, VehicleDiscountInfo info, int color) {
        boolean hasServiceDiscount = false;
        holder.mTvPrice.setText("");
        if (info.serviceDiscount != null) {
            hasServiceDiscount = true;
            SpannableString span1 = SpanUtils.applySize(SpanUtils.createColoredText(NumberFormats.formatTenths(info.serviceDiscount), ResourceUtils.getColor(color)), 28);
            holder.mTvPrice.setText(span1);
            holder.mTvPrice.append(" 折服务费");
        }
        if (info.elecDiscount != null) {
            SpannableString span1 = SpanUtils.applySize(SpanUtils.createColoredText(NumberFormats.formatTenths(info.elecDiscount), ResourceUtils.getColor(color)), 28);
            // The two-space gap is added only when a service discount already precedes this one.
            holder.mTvPrice.append(hasServiceDiscount ? "  " : "");
            holder.mTvPrice.append(span1);
            holder.mTvPrice.append(" 折电费");
        }
    }

    /**
     * The callback carries no coupon or position, so listeners cannot tell which row was tapped.
     */
    public interface CarCouponAdapterListener {
        void onUseClick();
    }

    /**
     * Its views are filled by ButterKnife when it is constructed, and onBindViewHolder relies on
     * all of them being non-null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_coupon_rl)
        ConstraintLayout mRl;
        @BindView(R.id.item_cl_car_coupon_bg)
        ConstraintLayout mClBg;
        @BindView(R.id.item_tv_car_coupon_title)
        TextView mTvTitle;
        @BindView(R.id.item_tv_car_coupon_price)
        TextView mTvPrice;
        @BindView(R.id.item_tv_car_coupon_exptime)
        TextView mTvExpTime;
        @BindView(R.id.item_tv_car_coupon_available)
        TextView mTvAvailable;
        @BindView(R.id.item_tv_car_coupon_use)
        TextView mTvUse;
        @BindView(R.id.item_iv_car_coupon)
        ImageView mIvType;
        @BindView(R.id.item_ll_not_more)
        LinearLayout mLlNotMore;
        @BindView(R.id.expandable_text_view)
        ExpandableTextView mExpandableTextView;
        @BindView(R.id.expand_collapse)
        CheckboxImageView mIvExpand;
        /**
         * The layout's original top margin for the coupon card, kept as the value to restore on
         * rows other than the first.
         */
        int mDefaultTopMargin;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before onBindViewHolder applies any ConstraintSet margin,
            // so it reflects the inflated layout's value.
            mDefaultTopMargin = ((ConstraintLayout.LayoutParams) mClBg.getLayoutParams()).topMargin;
        }
    }
}
