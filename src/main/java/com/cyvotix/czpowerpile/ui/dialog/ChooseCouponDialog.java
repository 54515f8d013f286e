/*
 * A bottom-anchored dialog listing the discount options for an order. Picking an option recomputes
 * the payable total, and confirming hands the choice and its amounts to a listener. getInstance
 * packs the list, the order and the start index into arguments. initView reads them back and binds
 * views; initData then builds the adapter and calculator, wires listeners and runs the first
 * computation, so initView must come first. updateRealAmount branches on the selected type, and
 * each branch goes through calculationDiscount into SplitCalculator.split. setRealAmount then
 * caches and renders the result. The confirm button forwards mSelectPosition, mSelectCoupon,
 * mRealAmount, mFeeDeduction and mFeeDeductionInfo as they stand.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CouponChooseAdapter;
import com.cyvotix.czpowerpile.discount.SplitCalculator;
import com.cyvotix.czpowerpile.discount.SplitInput;
import com.cyvotix.czpowerpile.discount.SplitResult;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.BonusType;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.DiscountType;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.view.base.BaseDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseCouponDialog extends BaseDialogFragment {
    public static final String FRAGMENT_TAG = "ChooseCouponDialog";

    /**
     * Bundle keys shared by getInstance, which writes them, and initView, which reads them.
     */
    private static final String ARGUMENT_LIST = "ChooseCouponDialog_chooselist";
    private static final String ARGUMENT_ORDERDETAILINFO = "ChooseCouponDialog_order_detail_info";
    private static final String ARGUMENT_SELECTPOSITION = "ChooseCouponDialog_selectPosition";

    private RecyclerView mRvData;
    private TextView mTvSure, mTvRealAmount, mTvCouponInfo;

    private ArrayList<OrderBonusInfoBean> mlist;
    private CouponChooseAdapter mChooseAdapter;
    /**
     * Index and item of the current choice. They start from the arguments and are replaced on
     * every adapter selection.
     */
    private int mSelectPosition;
    private OrderBonusInfoBean mSelectCoupon;
    /**
     * 点击确定按钮的回调
     */
    private OnClickListener mClickListener;
    // 订单详情
    private OrderDetailInfoBean orderInfoDetail;
    // 是否被析构及无效
    private boolean mIsDismiss;
    /**
     * Strings produced by the last computation and forwarded on confirm. mFeeDeduction is null
     * after the default branch.
     */
    private String mRealAmount, mFeeDeduction, mFeeDeductionInfo;
    /**
     * Created in initData and used by calculationDiscount, so no discount can be computed before
     * initData runs.
     */
    private SplitCalculator caluUserDiscount;

    /**
     * selectPosition must be a valid index into list, because initView calls mlist.get on it
     * directly.
     */
    public static ChooseCouponDialog getInstance(Context context, ArrayList<OrderBonusInfoBean> list, OrderDetailInfoBean p, int selectPosition) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList(ARGUMENT_LIST, list);
        args.putParcelable(ARGUMENT_ORDERDETAILINFO, p);
        args.putInt(ARGUMENT_SELECTPOSITION, selectPosition);
        return (ChooseCouponDialog) instantiate(context, ChooseCouponDialog.class.getName(), args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_coupons;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        orderInfoDetail = bundle.getParcelable(ARGUMENT_ORDERDETAILINFO);
        mlist = bundle.getParcelableArrayList(ARGUMENT_LIST);
        mSelectPosition = bundle.getInt(ARGUMENT_SELECTPOSITION);
        mSelectCoupon = mlist.get(mSelectPosition);

        mTvSure = view.findViewById(R.id.dialog_tv_sure);
        mTvRealAmount = view.findViewById(R.id.dialog_tv_real_amount);
        mTvCouponInfo = view.findViewById(R.id.dialog_tv_coupon_info);
        mRvData = view.findViewById(R.id.dialog_rv_data);
        LayoutManagers.setVerticalLinearLayout(mRvData, requireContext());
    }

    @Override
    public void initData() {
        mChooseAdapter = new CouponChooseAdapter(requireContext(), mRvData, mlist, mSelectPosition);
        mRvData.setAdapter(mChooseAdapter);
        // The calculator must exist before updateRealAmount runs, because every discount branch
        // goes through calculationDiscount.
        caluUserDiscount = new SplitCalculator();

        initListener();

        updateRealAmount();
    }

    @Override
    public void setDialogAttributes() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-width, content-height window pinned to the bottom, with the slide-up animation
        // style. An empty ColorDrawable is transparent, so only the layout's own background shows.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.AnimUp;
        window.setAttributes(params);
        // 设置去除默认背景色
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void initListener() {
        mChooseAdapter.listener = new CouponChooseAdapter.CouponSelectListener() {
            @Override
            public void onItemSelect(int position, OrderBonusInfoBean item) {
                // Only the stored position and coupon change here; the totals are recomputed
                // straight away so the label matches the new choice.
                mSelectPosition = position;
                mSelectCoupon = item;
                updateRealAmount();
            }

            @Override
            public void close() {
                dismiss();
            }
        };

        // 点击确定按钮的回调
        mTvSure.setOnClickListener(v -> {
            // Without a registered listener the tap does nothing and the dialog stays open.
            if (mClickListener != null) {
                mClickListener.onItemClick(mSelectPosition, mSelectCoupon, mRealAmount, mFeeDeduction, mFeeDeductionInfo);
                dismiss();
            }
        });
    }

    public void show(FragmentManager manager) {
        if (manager == null) {
            return;
        }

        // Any fragment already under FRAGMENT_TAG is removed in the same transaction that adds
        // this one, so at most one copy is shown under that tag.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft, FRAGMENT_TAG);
    }

    @Override
    public void dismiss() {
        // Makes repeated calls no-ops, for example when the adapter's close() and the confirm
        // button both dismiss.
        if (mIsDismiss) {
            return;
        }
        mIsDismiss = true;
        super.dismiss();
    }

    /**
     * 更新合计金额
     */
    private void updateRealAmount() {
        // 是否需要展示优惠券
        if (mSelectCoupon.type == DiscountType.NO_DISCOUNT) {
            mTvCouponInfo.setVisibility(View.GONE);
        } else {
            mTvCouponInfo.setVisibility(View.VISIBLE);
        }
        // The default branch covers NO_DISCOUNT and any unlisted type. It shows the formatted
        // order total and clears mFeeDeduction. It passes null info, so mTvCouponInfo keeps its
        // old text while hidden.
        switch (mSelectCoupon.type) {
            default:
                mFeeDeduction = null;
                setRealAmount(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderInfoDetail.totalAmount)),
                        null);
                break;
            // 优惠券优惠抵扣
            case DiscountType.COUPON:
                caluCouponDeduction();
                break;
            // 车辆使用优惠
            case DiscountType.VEHICLE:
                caluVehicleDiscount();
                break;
            // 用户优惠
            case DiscountType.USE_DISCOUNT:
            // USE_DISCOUNT and INTEGRAL_DISCOUNT share one computation; the type is passed on only
            // to choose the message string.
            case DiscountType.INTEGRAL_DISCOUNT:
                caluUserDiscount(mSelectCoupon.type);
                break;
        }
    }

    /**
     * 设置合计金额
     */
    private void setRealAmount(String amount, String feeDeduction) {
        // Caches the values that confirm will forward, then rebuilds the label as "合计 " followed
        // by the amount in the special price colour at size 24, then " 元".
        mRealAmount = amount;
        mFeeDeductionInfo = feeDeduction;
        mTvRealAmount.setText("合计 ");

        SpannableString string = SpanUtils.applySize(SpanUtils.createColoredText(amount, ResourceUtils.getColor(R.color.text_special_price_color)), 24);

        mTvRealAmount.append(string);
        mTvRealAmount.append(" 元");

        // A null feeDeduction leaves the info view's previous text in place.
        if (feeDeduction != null) {
            mTvCouponInfo.setText(feeDeduction);
        }
    }

    /**
     * 计算用户优惠，用户优惠、积分抵扣
     */
    private void caluUserDiscount(int type) {
        // 只优惠到服务费中、优惠减免金额
        SplitResult result = calculationDiscount(2, orderInfoDetail.serviceAmount,
                NumberFormats.toCentsClamped(NumberFormats.unboxDouble(mSelectCoupon.serviceDiscount)), 0);
        // Payable is the order total converted by centsToBigDecimal, minus the share returned by
        // the split for the service portion (cType 2).
        String amount = NumberFormats.centsToBigDecimal(orderInfoDetail.totalAmount.longValue())
                .subtract(result.primaryShare)
                .toString();

        // Appending "00" lengthens the decimal string; for example, a share printed as 1.50
        // becomes 1.5000.
        mFeeDeduction = result.primaryShare.toString() + "00";
        // 优惠减免金额
        String feeInfo = ResourceUtils.getString(R.string.layout_string_fee_feduction_use, mFeeDeduction);
        // A type of 4 swaps in the integral message resource; every other type uses the general
        // user-discount one.
        if (type == 4) {
            feeInfo = ResourceUtils.getString(R.string.layout_string_fee_feduction_use_integral, mFeeDeduction);
        }

        setRealAmount(amount + "00", feeInfo);
    }

    /**
     * 计算车辆优惠，优惠到服务费、电费中
     */
    private void caluVehicleDiscount() {
        // Starts at 0.0, scale 1. If the coupon has neither a service nor an electricity discount,
        // no setScale runs and mFeeDeduction ends up as "0.000".
        BigDecimal feeDeductionInfo = BigDecimal.valueOf(0.0);
        // 优惠服务费
        if (mSelectCoupon.serviceDiscount != null) {
            SplitResult result1 = calculationDiscount(2, orderInfoDetail.serviceAmount,
                    NumberFormats.toCentsClamped(NumberFormats.unboxDouble(mSelectCoupon.serviceDiscount)),
                    0);
            // Each part is added and then rounded half-up to two decimals, so the total is rounded
            // once per part.
            feeDeductionInfo = feeDeductionInfo.add(result1.primaryShare).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // 优惠电费
        if (mSelectCoupon.elecDiscount != null) {
            // The electricity part is split against chargeAmount with cType 3. It is added only
            // when elecDiscount is non-null, like the service part above.
            SplitResult result2 = calculationDiscount(3, orderInfoDetail.chargeAmount,
                    NumberFormats.toCentsClamped(NumberFormats.unboxDouble(mSelectCoupon.elecDiscount)),
                    0);
            feeDeductionInfo = feeDeductionInfo.add(result2.primaryShare).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        String amount = NumberFormats.centsToBigDecimal(orderInfoDetail.totalAmount.longValue())
                .subtract(feeDeductionInfo)
                .toString();

        mFeeDeduction = feeDeductionInfo.toString() + "00";
        // 优惠减免金额
        String info = ResourceUtils.getString(R.string.layout_string_fee_feduction_vehicle_discount, mFeeDeduction);

        setRealAmount(amount + "00", info);
    }

    /**
     * 计算优惠券抵扣
     */
    private void caluCouponDeduction() {
        SplitResult result;
        // bonusType is unboxed, so it must be non-null for coupon options. SERVICEBILL splits
        // against the service amount with cType 2.
        if (mSelectCoupon.bonusType.intValue() == BonusType.SERVICEBILL) {
            result = calculationDiscount(2, orderInfoDetail.serviceAmount,
                    NumberFormats.toCentsClamped(NumberFormats.unboxDouble(mSelectCoupon.serviceDiscount)),
                    0);
        } else if (mSelectCoupon.bonusType.intValue() == BonusType.ELECSTAMPS) {
            // ELECSTAMPS uses cType 4. It passes the coupon's elecCoupon count and the order's
            // chargeQuantity as the third input.
            result = calculationDiscount(4, orderInfoDetail.chargeAmount,
                    mSelectCoupon.elecCoupon.intValue(),
                    orderInfoDetail.chargeQuantity);
        } else {
            // Any other bonus type splits the coupon's discountAmount against the whole order
            // total with cType 1.
            result = calculationDiscount(1, orderInfoDetail.totalAmount,
                    mSelectCoupon.discountAmount,
                    0);
        }

        mFeeDeduction = result.primaryShare.toString() + "00";
        // 优惠减免金额
        String info = ResourceUtils.getString(R.string.layout_string_fee_feduction_coupons, mFeeDeduction);

        // Payable is the converted total minus the coupon share, with the same "00" suffix as the
        // deduction string.
        setRealAmount(NumberFormats.centsToBigDecimal(orderInfoDetail.totalAmount.longValue())
                        .subtract(result.primaryShare).toString() + "00",
                info);
    }

    /**
     * 点击确定按钮的回调
     */
    public void setClickListener(OnClickListener l) {
        mClickListener = l;
    }

    /**
     * Packs the three numbers into a SplitInput: totalAmount, usedAmount, and orderAmount taken
     * from number. The split itself is left to the calculator for the given cType; callers here
     * pass cType 1, 2, 3 or 4 and use only primaryShare.
     */
    public SplitResult calculationDiscount(int cType, long totalAmount, long payAmount, double number) {
        SplitInput input = new SplitInput();
        input.totalAmount = BigDecimal.valueOf(totalAmount);
        input.usedAmount = BigDecimal.valueOf(payAmount);
        input.orderAmount = BigDecimal.valueOf(number);

        return caluUserDiscount.split(cType, input);
    }

    /**
     * 点击确定按钮的回调
     */
    public interface OnClickListener {
        /**
         * feeDeduction is null when the default branch was last taken; the other strings come from
         * the latest setRealAmount.
         */
        void onItemClick(int position, OrderBonusInfoBean coupon, String realAmount, String feeDeduction, String feeDeductionInfo);
    }
}
