/*
 * Shows the discounts and coupons that can be applied to an order as a single-choice list under a
 * header row. Adapter position 0 is the header with a close button; position p of 1 or more shows
 * bonusList entry p - 1, so every index is shifted by one between the two. selectedPosition holds
 * a list index, not an adapter position. onClick updates it, rebinds all rows so the checkboxes
 * follow the new choice, and tells CouponSelectListener which entry was picked.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.BonusType;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.DiscountType;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;

import java.util.List;

public final class CouponChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private List<OrderBonusInfoBean> bonusList;
    /**
     * Index into bonusList of the chosen entry; the constructor value decides which row starts
     * checked, e.g. 0 checks adapter row 1.
     */
    private int selectedPosition=0;
    /**
     * Optional; when null, a changed selection still redraws the checkboxes and a close tap does
     * nothing.
     */
    public CouponSelectListener listener;

    public CouponChooseAdapter(Context mContext,RecyclerView recyclerView,List<OrderBonusInfoBean> list,int position){
        this.context=mContext;
        this.recyclerView=recyclerView;
        this.bonusList=list;
        this.selectedPosition=position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for position 0; only coupon rows get this adapter
        // as click listener, so header taps never reach onClick.
        if (viewType==1){
            View view= LayoutInflater.from(context).inflate(R.layout.item_choose_head_layout,parent,false);
            return new HeadViewHolder(view);
        } else {
            View view= LayoutInflater.from(context).inflate(R.layout.item_choose_coupon_layout,parent,false);
            view.setOnClickListener(this);
            return new CouponViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position==0){
            //header
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The close listener is set again on each bind of the header and only forwards to
            // listener.close().
            headViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.close();
                    }
                }
            });
            return;
        }

        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        // Shift back by one to skip the header: adapter position 3 reads bonusList index 2.
        OrderBonusInfoBean bean = bonusList.get(position-1);
        // The row text depends on bean.type. Each branch formats its figures with NumberFormats
        // into a string resource, and any type not matched below shows the "none" string.
        if (bean.type==DiscountType.USE_DISCOUNT){
            String content = ResourceUtils.formatString(R.string.layout_string_choose_discount, NumberFormats.formatTenths(bean.serviceDiscount.doubleValue()));
            viewHolder.infoText.setText(content);
        } else if (bean.type==DiscountType.VEHICLE){
            // Vehicle rows join whichever of the service and electricity discounts are present
            // with a full-width comma; with both null, the placeholder gets an empty string.
            StringBuilder builder = new StringBuilder();
            boolean isServiceDiscount=false;
            if (bean.serviceDiscount!=null){
                String serviceDiscountStr = ResourceUtils.formatString(R.string.layout_string_service_discount, NumberFormats.formatTenths(bean.serviceDiscount.doubleValue()));
                builder.append(serviceDiscountStr);
                isServiceDiscount=true;

            }

            if (bean.elecDiscount!=null){
                if (isServiceDiscount)
                    builder.append("，");
                String elecDiscountStr = ResourceUtils.formatString(R.string.layout_string_elec_discount, NumberFormats.formatTenths(bean.elecDiscount.doubleValue()));
                builder.append(elecDiscountStr);
            }
            viewHolder.infoText.setText(ResourceUtils.formatString(R.string.layout_string_choose_car_coupon,
                    builder.toString()));

        } else if (bean.type == DiscountType.COUPON){
            String result = "";
            // CASE amounts go through formatCents, SERVICEBILL through formatTenths, and
            // ELECSTAMPS passes elecCoupon unformatted; any other bonusType leaves the text empty.
            if (bean.bonusType==BonusType.CASE){
                result = ResourceUtils.formatString(R.string.layout_string_choose_coupon_cash, NumberFormats.formatCents(bean.discountAmount.longValue()));
            } else if (bean.bonusType==BonusType.SERVICEBILL){
                result = ResourceUtils.formatString(R.string.layout_string_choose_coupon_discount, NumberFormats.formatTenths(bean.serviceDiscount.doubleValue()));
            } else if (bean.bonusType==BonusType.ELECSTAMPS){
                result = ResourceUtils.formatString(R.string.layout_string_choose_coupon_elec, bean.elecCoupon);
            }

            viewHolder.infoText.setText(result);
        } else if (bean.type == DiscountType.INTEGRAL_DISCOUNT){
            String content = ResourceUtils.formatString(R.string.layout_string_choose_integral_discount, NumberFormats.formatTenths(bean.serviceDiscount.doubleValue()));
            viewHolder.infoText.setText(content);
        } else {
            viewHolder.infoText.setText(ResourceUtils.getString(R.string.layout_string_choose_non));
        }

        // Compares list indexes, so the minus-one shift applies here too; unselected rows are
        // reset because holders are recycled.
        if (selectedPosition == position-1){
            viewHolder.checkbox.changeStatusToChecked();
        } else {
            viewHolder.checkbox.changeStatustoNormal();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header; an empty list shows the header alone.
        return bonusList==null ? 0 : bonusList.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // getChildLayoutPosition gives the adapter position, so subtracting 1 yields the list
        // index. A result below 0 (the header, or a view without a position) is ignored.
        int position = recyclerView.getChildLayoutPosition(v) - 1;
        if (position < 0) {
            return;
        }
        // Tapping the entry already chosen does nothing. Otherwise notifyDataSetChanged rebinds
        // every row so the old checkbox clears and the new one checks, and only then is the
        // listener told the list index and bean.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener!=null){
                listener.onItemSelect(selectedPosition,bonusList.get(selectedPosition));
            }
        }

    }

    /**
     * Must agree with onCreateViewHolder and onBindViewHolder, which treat position 0 as the
     * header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0)
            return 1;
        else
            return 2;
    }


    final class CouponViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        TextView infoText;
        CheckboxImageView checkbox;
        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout=itemView.findViewById(R.id.item_choose_cl);
            infoText=itemView.findViewById(R.id.item_choose_tv_info);
            checkbox=itemView.findViewById(R.id.item_choose_iv_checkbox);
        }
    }

    final class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView closeView;
        public HeadViewHolder(View view) {
            super(view);
            closeView=view.findViewById(R.id.dialog_iv_close);

        }
    }

    /**
     * onItemSelect receives the list index (adapter position minus one) and its entry; close is
     * called from the header's close button.
     */
    public interface CouponSelectListener{
        void onItemSelect(int position,OrderBonusInfoBean bean);
        void close();
    }


}
