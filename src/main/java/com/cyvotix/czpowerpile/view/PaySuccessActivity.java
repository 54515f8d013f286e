/*
 * Shows the receipt for a paid charging order. start passes an order code in the intent, initView
 * reads it back, and initData asks the presenter for that order. showOrderDetail then fills the
 * duration, time range, amounts, energy and discount rows, and stores the order so it can be
 * passed on when the user asks for after-sale service. Every way out of the screen opens
 * MainActivity and finishes this activity: the continue button, the title back icon and the system
 * back key.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.BonusType;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.DiscountType;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;
import com.cyvotix.czpowerpile.presenter.PaySuccessPresenter;
import com.cyvotix.czpowerpile.view.contract.PaySuccessView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

/**
 * 支付成功
 */

public class PaySuccessActivity
        extends BaseActivity<PaySuccessView, PaySuccessPresenter>
        implements PaySuccessView {

    @BindView(R.id.pay_tv_apply_service)
    TextView mTvQuestion;

    @BindView(R.id.pay_step_tv_charging_amount)
    TextView mTvTime;
    @BindView(R.id.pay_step_tv_charging_section)
    TextView mTvSection;
    @BindView(R.id.pay_step_tv_charging_price)
    TextView mTvChargeAmount;
    @BindView(R.id.pay_step_tv_charging_car_price)
    TextView mTvParkPrice;
    @BindView(R.id.total_amount)
    TextView mTvMoney;
    @BindView(R.id.pay_step_tv_payable)
    TextView mTvPayable;
    @BindView(R.id.pay_step_tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_user_discount)
    TextView mTvUserDiscount;//权益使用信息
    @BindView(R.id.pay_step_tv_pay)
    TextView mTvPay;
    @BindView(R.id.pay_step_tv_charging_ele)
    TextView mTvChargEle;
    @BindView(R.id.pay_step_tv_service_price)
    TextView mTvServiceFee;
    /**
     * Row holding the coupon and discount texts. showOrderDetail shows it for a known discount
     * type and hides it for any other type. With no discount info, it leaves the row as the layout
     * set it.
     */
    @BindView(R.id.ll_conups)
    LinearLayout mLlConups;

    /**
     * Set only in showOrderDetail and null until that runs; the apply-service click passes
     * whatever it holds at that moment.
     */
    private OrderDetailInfoBean orderDetail;
    /**
     * Read from the launching intent in initView and used by initData to request the order.
     */
    private String orderCode;

    public static void start(Activity activity, String orderCode) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        // The key must match the one initView reads; an intent without this extra leaves orderCode
        // null.
        intent.putExtra("CODE_BEAN", orderCode);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleCenterText("支付成功");
        // setFlags replaces all paint flags, so anti-aliasing has to be switched back on after the
        // underline is set.
        mTvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvQuestion.getPaint().setAntiAlias(true);// 抗锯齿
        orderCode = getIntent().getStringExtra("CODE_BEAN");
        // The title back icon is hidden, which leaves the system back key and the continue button
        // as the ways out.
        setTitleLeftImageVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.pay_tv_apply_service, R.id.tv_continue_charge})
    void onViewFeedbackClick(View view) {
        switch (view.getId()) {
            case R.id.pay_tv_apply_service:
                // Passes the order stored by showOrderDetail so the service screen can refer to
                // it.
                Intent intent = new Intent(mActivity, ApplyOrderServiceActivity.class);
                intent.putExtra("INTENT_KEY_ORDER", orderDetail);
                startActivity(intent);
                break;
            case R.id.tv_continue_charge:
                intent = new Intent(mActivity, MainActivity.class);
                // The extra tells MainActivity that the user arrives from a successful payment.
                intent.putExtra("pay_success", true);
                startActivity(intent);
                finishThis();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        // Instead of going back to the earlier payment steps, the user is sent to the main screen
        // and this activity finishes.
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    @Override
    public void initData() {
        // Depends on orderCode having been read in initView, so initView must run before this.
        mPresenter.getOrderInfoDetailsById(orderCode);
    }

    @Override
    public void gotoNext() { }

    @Override
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public void showOrderDetail(OrderDetailInfoBean orderDetailInfoBean) {
        orderDetail = orderDetailInfoBean;
        //value  秒
        long time = 0;
        if (null != orderDetail.chargeStartTime && null != orderDetail.chargeFinishTime) {
            // Timestamps are in milliseconds and are turned into whole seconds. For example, a
            // start of 1,000,000 and a finish of 4,600,000 give 3600 seconds. If either timestamp
            // is missing, the duration shown is 0.
            time = (orderDetail.chargeFinishTime - orderDetail.chargeStartTime) / 1000;
        }
        mTvTime.setText(TimeFormatter.formatDuration(time));
        // A missing timestamp is passed as 0 with an empty default, which avoids unboxing a null.
        String startTime = TimeFormatter.formatTimeOrDefault(orderDetailInfoBean.chargeStartTime == null ? 0 : orderDetailInfoBean.chargeStartTime, "");
        String endTime = TimeFormatter.formatTimeOrDefault(orderDetailInfoBean.chargeFinishTime == null ? 0 : orderDetailInfoBean.chargeFinishTime, "");
        mTvSection.setText(startTime + " -- " + endTime);
        // The total row and the paid row both show realAmount, but only the paid row and the other
        // amount rows append the unit suffix.
        mTvMoney.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.realAmount)));
        mTvChargeAmount.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.chargeAmount)) + "元");
        mTvChargEle.setText(NumberFormats.formatFourDecimalsChecked(orderDetailInfoBean.chargeQuantity) + "度");
        mTvPayable.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.totalAmount)) + "元");
        mTvPay.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.realAmount)) + "元");
        mTvServiceFee.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.serviceAmount)) + "元");
        // With no discount info, none of the branches below run, so the coupon row keeps its
        // layout visibility and its texts stay unset.
        OrderBonusInfoBean bonusInfo = orderDetailInfoBean.discountInfo;
        if (bonusInfo != null) {
            mLlConups.setVisibility(View.VISIBLE);
            switch (bonusInfo.type) {
                // Both discount kinds share one renderer, which differs only in the label string
                // it picks.
                case DiscountType.USE_DISCOUNT:
                case DiscountType.INTEGRAL_DISCOUNT:
                    showDiscount(orderDetailInfoBean, bonusInfo, bonusInfo.type);
                    break;
                case DiscountType.COUPON:
                    mTvCoupon.setText(ResourceUtils.formatString(R.string.layout_string_display_money,
                            NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.bonusMoney))));
                    // A bonus type other than these three leaves mTvUserDiscount with its previous
                    // text.
                    if (bonusInfo.bonusType == BonusType.CASE) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_bonus_cash, NumberFormats.formatCents(bonusInfo.discountAmount)));
                    } else if (bonusInfo.bonusType == BonusType.SERVICEBILL) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_bonus_discount, NumberFormats.formatTenths(bonusInfo.serviceDiscount)));
                    } else if (bonusInfo.bonusType == BonusType.ELECSTAMPS) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_bonus_elec, bonusInfo.elecCoupon));
                    }
                    break;
                case DiscountType.VEHICLE:
                    mTvCoupon.setText(ResourceUtils.formatString(R.string.layout_string_display_money,
                            NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.bonusMoney))));
                    // The label depends on which rates are present: both, service only, or
                    // electricity only. With neither rate, the text is left as it was.
                    if (bonusInfo.serviceDiscount != null && bonusInfo.elecDiscount != null) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_vehicle_discount_service_and_elec,
                                NumberFormats.formatTenths(bonusInfo.serviceDiscount), NumberFormats.formatTenths(bonusInfo.elecDiscount)));
                    } else if (bonusInfo.serviceDiscount != null) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_vehicle_discount_service,
                                NumberFormats.formatTenths(bonusInfo.serviceDiscount)));
                    } else if (bonusInfo.elecDiscount != null) {
                        mTvUserDiscount.setText(ResourceUtils.formatString(R.string.layout_string_pay_success_vehicle_discount_elec,
                                NumberFormats.formatTenths(bonusInfo.elecDiscount)));
                    }
                    break;
                default:
                    // An unknown discount type hides the whole coupon row.
                    mLlConups.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void showDiscount(OrderDetailInfoBean orderDetailInfoBean, OrderBonusInfoBean bonusInfo, int type) {
        // Unlike the coupon and vehicle cases, the amount here comes from discountMoney rather
        // than bonusMoney.
        mTvCoupon.setText(ResourceUtils.formatString(R.string.layout_string_display_money,
                NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetailInfoBean.discountMoney))));
        int value = type == DiscountType.INTEGRAL_DISCOUNT ?
                R.string.layout_string_pay_success_use_integral_discount :
                R.string.layout_string_pay_success_use_discount;
        // Both labels show only serviceDiscount through formatTenths; elecDiscount is not used on
        // this path.
        mTvUserDiscount.setText(ResourceUtils.formatString(value, NumberFormats.formatTenths(bonusInfo.serviceDiscount)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }
}
