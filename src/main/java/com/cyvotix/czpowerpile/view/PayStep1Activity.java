/*
 * Shows the payment page for a charging order and applies a discount to the amount due. The trade
 * id comes from the "CODE_BEAN" extra. initData asks the presenter for order details, which arrive
 * in showOrderDetail; that method binds them and requests the order's bonus list. showOrderBonuses
 * defaults to the first bonus, computes its discount through the presenter's calculationDiscount
 * and updates the payable and discount texts. ChooseCouponDialog can replace that choice. The pay
 * button sends the selected bonus type and id with the trade id. The fields orderDetail,
 * bonusList, selectedBonus and selectedCouponIndex are shared by these callbacks.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.BonusType;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.DiscountType;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.discount.SplitResult;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;
import com.cyvotix.czpowerpile.presenter.PayStep1Presenter;
import com.cyvotix.czpowerpile.ui.dialog.ChooseCouponDialog;
import com.cyvotix.czpowerpile.view.contract.OrderDetailView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 支付界面
 */

public class PayStep1Activity extends BaseActivity<OrderDetailView, PayStep1Presenter>
        implements OrderDetailView {

    @BindView(R.id.pay_step_tv_vin)
    TextView mTvVIN;

    @BindView(R.id.pay_step_tv_time_section)
    TextView mTvSection;


    @BindView(R.id.pay_step_tv_time)
    TextView mTvTimeTotla;

    @BindView(R.id.pay_step_tv_charging_amount)
    TextView mTvChargePrice;

    @BindView(R.id.pay_step_tv_service_fee)
    TextView mTvServiceFee;

    @BindView(R.id.leave_tv_park_time)
    TextView mTvParkTime;

    @BindView(R.id.pay_step_tv_park_price)
    TextView mTvParkPrice;

    @BindView(R.id.pay_step_tv_charge_quantity)
    TextView mTvChargEle;

    @BindView(R.id.pay_step_tv_bill_num)
    TextView mTvBillNum;

    @BindView(R.id.pay_step_tv_paybutton)
    TextView mTvPayButton;

    @BindView(R.id.pay_step_tv_pay_value)
    TextView mTvPayValue;

    @BindView(R.id.pay_step_tv_coupon_num)
    TextView mTvCoupon;

    @BindView(R.id.pay_step_tv_coupon_value)
    TextView mTvCouponValue;

    @BindView(R.id.ll_conups)
    LinearLayout mLCounp;

    @BindView(R.id.tv_continue_charge)
    TextView mTvContinueCharge;
    @BindView(R.id.leave_ll_park_money)
    LinearLayout mLlParkMoney;
    @BindView(R.id.leave_ll_park_time)
    LinearLayout mLlParkTime;
    @BindView(R.id.leave_tv_park_pay_money)
    TextView mTvParkPay;

    @BindView(R.id.money_total)
    TextView mTvTotalAmount;

    /**
     * Trade id from the intent; used to load the order, pay it, continue charging and open the
     * success page.
     */
    private String payCode;

    private OrderDetailInfoBean orderDetail;

    /**
     * Cached so the coupon dialog can list the same bonuses the presenter returned.
     */
    private ArrayList<OrderBonusInfoBean> bonusList;

    /**
     * Stays null until the bonus list arrives, so pay clicks before then are ignored.
     */
    OrderBonusInfoBean selectedBonus;//选中的优惠券

    /**
     * 跳转支付其他待支付页面
     */
    public static void start(Context context, String outTradeId) {
        // Only "CODE_BEAN" is set here, so initView has no prefilled order and the page waits for
        // initData to load one.
        Intent intent = new Intent(context, PayStep1Activity.class);
        intent.putExtra("CODE_BEAN", outTradeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_step1;
    }

    @Override
    public void initView() {

        setTitleCenterText("支付");
        setTitleLeftImageVisibility(View.VISIBLE);

        Intent intent = getIntent();
        payCode = intent.getStringExtra("CODE_BEAN");
        // When the caller passes a parcelable order, it is shown at once; initData still fetches a
        // fresh copy.
        orderDetail = intent.getParcelableExtra("CODE_ORDER_BEAN");
        if (orderDetail != null) {
            bindOrderDetail();
        }
        LoginPrefs.saveCouponChecked(mActivity, true);//默认记录优惠券选择
    }

    int selectedCouponIndex = 0;

    @OnClick({R.id.pay_step_tv_paybutton})
    void payOrderClick() {
        if (selectedBonus == null) return;

        // A bonus without an id is sent as -1.
        mPresenter.payChargeTradeOrder(selectedBonus.type, selectedBonus.bonusId == null ? -1 : selectedBonus.bonusId, payCode);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void bindOrderDetail() {
        mTvTotalAmount.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetail.totalAmount)));

        // Duration in seconds, or -1 when either timestamp is missing. Example: a start of
        // 1,000,000 ms and a finish of 1,600,000 ms give 600.
        long spend = (orderDetail.chargeStartTime == null
                || orderDetail.chargeFinishTime == null) ? -1 : (orderDetail.chargeFinishTime - orderDetail.chargeStartTime) / 1000;
        mTvTimeTotla.setText(TimeFormatter.formatDuration(spend));

        // Missing timestamps become 0 before formatting.
        long startTime = orderDetail.chargeStartTime == null ? 0L : orderDetail.chargeStartTime;
        long stoptime = orderDetail.chargeFinishTime == null ? 0L : orderDetail.chargeFinishTime;

        String formatStart = TimeFormatter.formatTime(startTime);
        String formatStop = TimeFormatter.formatTime(stoptime);
        mTvSection.setText(formatStart + " -- " + formatStop);

        mTvChargePrice.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetail.chargeAmount)) + "元");
        mTvChargEle.setText(NumberFormats.formatFourDecimalsChecked(orderDetail.chargeQuantity) + "度");


        mTvParkPay.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetail.totalAmount)) + "元");
        mTvServiceFee.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetail.serviceAmount)) + "元");
        mTvBillNum.setText(orderDetail.outTradeId);
        mTvVIN.setText(TextUtils.isEmpty(orderDetail.vin) ? "——" : orderDetail.vin);

        // First shows the full total with no discount. The null discount value makes
        // showCouponDiscount stop after writing the payable amount.
        showCouponDiscount(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(orderDetail.totalAmount)), null, -1);
        mLCounp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back and the title's left button both open MainActivity and close this page, rather than
        // only returning to the previous screen.
        super.onBackPressed();
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    @Override
    public void onLeftImageClick(View v) {
        startActivity(new Intent(mActivity, MainActivity.class));
        finishThis();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {
        // The result arrives in showOrderDetail, which then loads the bonuses.
        mPresenter.getOrderInfoDetailsById(payCode);
    }

    //继续充电
    @OnClick({R.id.tv_continue_charge})
    void onViewClick() {
        // Continuing to charge passes a bean that carries only the trade id to LockingWayActivity.
        ChargingRealTimeInfoBean chargingBean = new ChargingRealTimeInfoBean();
        chargingBean.outTradeId = payCode;
        Intent intent = new Intent(mActivity, LockingWayActivity.class);
        intent.putExtra("CODE_BEAN", chargingBean);
        startActivity(intent);
    }

    //充值
    @OnClick(2131296864)
    void paymentRecharge() {
        // Opens the recharge screen without waiting for a result; this page stays open.
        startActivity(new Intent(mActivity, PayEditOrderActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void showOrderBonuses(ArrayList<OrderBonusInfoBean> bonuses) {

        // The list must hold at least one entry. A list of exactly one is taken as having no
        // usable coupon; selectedBonus is still set so payment can go ahead.
        this.bonusList = bonuses;//缓存优惠券列表
        selectedBonus = bonuses.get(0);

        if (bonuses.size() == 1) {//没有优惠券
            mTvCoupon.setText(ResourceUtils.getString(R.string.layout_string_choose_non));
            mTvCoupon.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
            mTvCouponValue.setVisibility(View.GONE);//不显示优惠信息
            return;
        }

        OrderBonusInfoBean bonus = bonuses.get(0);//默认使用第一个优惠
        selectedBonus = bonus;//记录当前选择优惠券
        if (bonus.type == DiscountType.NO_DISCOUNT) {//不可用优惠券
            mTvCouponValue.setVisibility(View.GONE);//不显示优惠信息
        } else {//可用优惠券
            mTvCouponValue.setVisibility(View.VISIBLE);//显示优惠信息
        }

        // Each branch asks the presenter's calculationDiscount for a split and uses its
        // primaryShare as the discount. Mode 2 is paired with the service amount, 3 with the
        // charge amount, 4 with the charge amount plus quantity, and 1 with the total.
        switch (bonus.type) {
            case DiscountType.USE_DISCOUNT: {//服务费优惠
                SplitResult splitResult = mPresenter.calculationDiscount(2,
                        orderDetail.serviceAmount, NumberFormats.toCentsClamped(NumberFormats.unboxDouble(bonus.serviceDiscount)), 0);
                // Payable equals the total minus the discount, and "00" is appended to both
                // strings. For example, 30.00 minus 5.00 displays as "25.0000", with a discount of
                // "-5.0000元".
                String amount = NumberFormats.centsToBigDecimal(orderDetail.totalAmount).subtract(splitResult.primaryShare).toString();
                String promotional = splitResult.primaryShare.toString();
                showCouponDiscount(amount + "00", promotional + "00", R.string.layout_string_fee_feduction_use);
                break;
            }

            case DiscountType.VEHICLE: {//车辆折扣
                // The vehicle discount adds the service and electricity shares and rounds half-up
                // to two places after each addition. A null part is skipped, so with both null the
                // discount stays 0.
                BigDecimal promotionalDecimal = BigDecimal.valueOf(0D);
                if (bonus.serviceDiscount != null) {
                    SplitResult splitResultService = mPresenter.calculationDiscount(2,
                            orderDetail.serviceAmount, NumberFormats.toCentsClamped(NumberFormats.unboxDouble(bonus.serviceDiscount)), 0);
                    promotionalDecimal = promotionalDecimal.add(splitResultService.primaryShare).setScale(2, BigDecimal.ROUND_HALF_UP);
                }

                if (bonus.elecDiscount != null) {
                    SplitResult splitResultService = mPresenter.calculationDiscount(3,
                            orderDetail.chargeAmount, NumberFormats.toCentsClamped(NumberFormats.unboxDouble(bonus.elecDiscount)), 0);
                    promotionalDecimal = promotionalDecimal.add(splitResultService.primaryShare).setScale(2, BigDecimal.ROUND_HALF_UP);
                }

                String amount = NumberFormats.centsToBigDecimal(orderDetail.totalAmount).subtract(promotionalDecimal).toString();
                String promotional = promotionalDecimal.toString();
                showCouponDiscount(amount + "00", promotional + "00", R.string.layout_string_fee_feduction_vehicle_discount);
                break;
            }

            case DiscountType.COUPON: {//优惠券
                SplitResult splitResult;
                // The coupon's bonusType chooses the base amount: service coupons use the service
                // fee, electricity coupons the charge amount and quantity, and all others the
                // order total with discountAmount.
                if (bonus.bonusType == BonusType.SERVICEBILL) {//服务费优惠券
                    splitResult = mPresenter.calculationDiscount(2,
                            orderDetail.serviceAmount, NumberFormats.toCentsClamped(NumberFormats.unboxDouble(bonus.serviceDiscount)), 0);
                } else if (bonus.bonusType == BonusType.ELECSTAMPS) {//充电满减券
                    splitResult = mPresenter.calculationDiscount(4,
                            orderDetail.chargeAmount, bonus.elecCoupon, orderDetail.chargeQuantity);
                } else {//通用满减券
                    splitResult = mPresenter.calculationDiscount(1,
                            orderDetail.totalAmount, bonus.discountAmount, 0);
                }
                String amount = NumberFormats.centsToBigDecimal(orderDetail.totalAmount).subtract(splitResult.primaryShare).toString();
                String promotional = splitResult.primaryShare.toString();
                showCouponDiscount(amount + "00", promotional + "00", R.string.layout_string_fee_feduction_coupons);
                break;
            }

            // Any type not matched above hides the discount detail and shows the "none" label.
            default://不可用
                showNoCoupon();
                break;

        }

        // Applied after every branch whenever more than one bonus was returned.
        mTvCoupon.setTextColor(ResourceUtils.getColor(R.color.text_special_price_color));
    }

    /**
     * 不显示优惠券相关信息
     */
    final void showNoCoupon() {
        // Leaves the payable amount as it was; only the coupon texts change.
        mTvCouponValue.setVisibility(View.GONE);//不显示优惠信息
        mTvCoupon.setText(ResourceUtils.getString(R.string.layout_string_choose_non));
    }

    /**
     * 跳转支付结果
     */
    @Override
    public final void onPaySuccess() {
        // Opens the success page with the trade id and closes this one.
        PaySuccessActivity.start(mActivity, payCode);
        finishThis();
    }

    /**
     * -701:充电已经成功 -760:余额不足
     */
    @Override
    public final void showOrderStatus(int orderStatus) {
        // Codes other than these two are ignored. -760 opens the recharge screen but keeps this
        // page, so the user can come back and pay again.
        switch (orderStatus) {
            case -701://充电已经成功
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("pay_success", true);
                startActivity(intent);
                finishThis();
                break;
            case -760:
                startActivity(new Intent(mActivity, PayEditOrderActivity.class));
                break;
        }
    }

    /**
     * 展示订单数据
     */
    @Override
    public final void showOrderDetail(OrderDetailInfoBean orderDetail) {
        // The stored order is replaced before binding, and the bonus list is requested with the
        // order's own trade id.
        this.orderDetail = orderDetail;
        bindOrderDetail();
        mPresenter.getUserCouponsList(orderDetail.outTradeId);
    }

    /**
     * 显示应付金额及优惠信息
     */
    final void showCouponDiscount(String totalValue, String counponsValue, int counponsIntegral) {
        //公共部分
        mTvPayValue.setText(totalValue);
        // Appends " 元" in a smaller size and the primary colour after the amount.
        SpannableString yString = SpanUtils.applyColor(SpanUtils.createSizedText(" 元", 13),
                ResourceUtils.getColor(R.color.text_primary_color));
        mTvPayValue.append(yString);

        // An empty or null discount stops here, leaving the coupon texts unchanged. The initial
        // bind and the dialog callback rely on this and set those texts themselves.
        if (TextUtils.isEmpty(counponsValue)) return;

        mTvCoupon.setText("-" + counponsValue + "元");
        // Passing -1 keeps the current description text.
        if (-1 != counponsIntegral) {//-1表示不更新优惠说明
            mTvCouponValue.setText(ResourceUtils.formatString(counponsIntegral, counponsValue));
        }
    }

    @OnClick(2131296741)
    void cuponNumClick() {
        // The dialog opens only after both the order and the bonus list have arrived; it receives
        // the last chosen index so it reopens on that bonus.
        if (bonusList == null || orderDetail == null) return;
        ChooseCouponDialog dialog = ChooseCouponDialog.getInstance(mActivity, bonusList, orderDetail, selectedCouponIndex);//选中优惠券
        dialog.setClickListener(new ChooseCouponDialog.OnClickListener() {
            @Override
            public void onItemClick(int index, OrderBonusInfoBean bonus, String total, String coupon,
                                    String tips) {
                selectedCouponIndex = index;
                selectedBonus = bonus;//记录当前选中优惠券
                // The dialog supplies ready-made total, discount and tip strings. The payable
                // amount is updated first, with null so the coupon texts are then set here.
                showCouponDiscount(total, null, -1);

                if (bonus.type == DiscountType.NO_DISCOUNT) {//不可用优惠券
                    showNoCoupon();
                } else {
                    mTvCouponValue.setVisibility(View.VISIBLE);//显示优惠信息
                    mTvCoupon.setText("-" + coupon + "元");
                    mTvCouponValue.setText(tips);
                }
            }
        });

        dialog.show(getSupportFragmentManager());
    }

}
