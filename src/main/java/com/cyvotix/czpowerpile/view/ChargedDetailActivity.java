/*
 * Shows the details of one finished charging order, looked up by an id passed in the intent.
 * initView reads the id and builds a clickable link that opens the refund-application screen.
 * initData asks the presenter for the order, and the answer comes back through
 * showOrderDetailInfo, which fills every field. If the order already has a service record, that
 * method asks for the service detail and inflates a ViewStub whose text views showServiceDetail
 * later fills. Two tap handlers expand and collapse the payment section and the discount section,
 * each keeping its open state in the tapped view's tag.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean.DiscountType;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.OrderServiceDetailBean;
import com.cyvotix.czpowerpile.presenter.ChargedDetailPresenter;
import com.cyvotix.czpowerpile.util.ClipboardUtil;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TimeFormatter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.OrderServiceDetailView;

public class ChargedDetailActivity extends BaseActivity<OrderServiceDetailView, ChargedDetailPresenter> implements OrderServiceDetailView {
    @BindView(R.id.order_num)
    TextView mTvOrderNum;

    @BindView(R.id.tv_gun_num)
    TextView mTvGunSn;

    @BindView(R.id.tv_pile_num)
    TextView mTvPileNum;

    @BindView(R.id.order_tv_vin)
    TextView mTvVIN;

    @BindView(R.id.name_iv_copy)
    ImageView mIvCopyVin;

    @BindView(R.id.tv_real_money)
    TextView mTvRealMoney;

    @BindView(R.id.tv_staion_name)
    TextView mTvStationName;

    @BindView(R.id.tv_charge_start_time)
    TextView mTvStartTime;

    @BindView(R.id.tv_charge_end_time)
    TextView mTvEndTime;

    @BindView(R.id.pay_time)
    TextView mTvPayTime;

    @BindView(R.id.charge_money)
    TextView mTvChargeMoney;

    @BindView(R.id.service_money)
    TextView mTvServiceMoney;
    @BindView(R.id.car_ll_money)
    LinearLayout mLlPark;

    @BindView(R.id.park_money)
    TextView mTvParkMoney;

    @BindView(R.id.stop_reason)
    TextView mTvStopReason;

    @BindView(R.id.charge_ele)
    TextView mTvEle;

    @BindView(R.id.charge_time)
    TextView mTvChargeTime;

    @BindView(R.id.total_amount)
    TextView mTvTotalAmount;


    @BindView(R.id.pay_ll_detail)
    LinearLayout mLlDetail;

    @BindView(R.id.line_01)
    View line01;

    @BindView(R.id.line_02)
    View line02;

    @BindView(R.id.pay_tv_pre_type)
    TextView mTvPreType;

    @BindView(R.id.pay_tv_pre_type_name)
    TextView mTvPreName;

    @BindView(R.id.pay_tv_bonus_money)
    TextView mTvBonusMoney;

    @BindView(R.id.pay_tv_apply_service)
    TextView mTvApplyService;

    @BindView(R.id.pay_vs_service)
    ViewStub mViewStub;
    /**
     * These four views are null until showOrderDetailInfo inflates the stub, so showServiceDetail
     * depends on that having happened first.
     */
    TextView serviceTimeText;
    TextView serviceAmountText;
    TextView handleProgressText;
    TextView handleAmountText;

    private String orderId;


    /**
     * orderDetail stays null until the order detail arrives, so tapping the apply link before that
     * passes a null extra to ApplyOrderServiceActivity.
     */
    private OrderDetailInfoBean orderDetail;

    /**
     * The id is stored under INTENT_KEY_ORDER and read back in initView. The apply link reuses the
     * same key to pass the whole order object.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChargedDetailActivity.class);
        intent.putExtra("INTENT_KEY_ORDER", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charged_detail;
    }

    @Override
    public void initView() {
        setTitleCenterText("充电详情");
        orderId = getIntent().getStringExtra("INTENT_KEY_ORDER");
        // The clickable span covers characters 0 to 4, which is all of the four-character label,
        // and is then colored.
        SpannableString spanHint = SpanUtils.applyColor(SpanUtils.createClickableText("点击这里", 0, 4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ApplyOrderServiceActivity.class);
                intent.putExtra("INTENT_KEY_ORDER", orderDetail);
                startActivity(intent);
            }
        }), ResourceUtils.getColor(R.color.text_primary_color));
        // Without LinkMovementMethod, taps on the clickable span would not reach its listener.
        // append keeps any text the layout already set.
        mTvApplyService.setMovementMethod(LinkMovementMethod.getInstance());
        mTvApplyService.append(spanHint);
    }

    @Override
    public void initData() {
        // orderId is read in initView, so initView must run before this request.
        mPresenter.getOrderInfoDetailsById(orderId);

    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showOrderDetailInfo(OrderDetailInfoBean info) {
        orderDetail = info;
        mTvStationName.setText(info.stationName);

        mTvPileNum.setText(info.pileSn);


        // A null or empty stopCode is shown as an empty string.
        mTvStopReason.setText(TextUtils.isEmpty(orderDetail.stopCode) ? "" : orderDetail.stopCode);


        mTvEle.setText(NumberFormats.formatFourDecimalsChecked(info.chargeQuantity) + "度");
        mTvTotalAmount.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.totalAmount)) + "元");

        // diff stays at -1 when either timestamp is missing. Otherwise the difference is divided
        // by 1000: for example, times 3,600,000 apart give 3600.
        long diff = -1;
        if (info.chargeStartTime != null && info.chargeFinishTime != null) {
            diff = (info.chargeFinishTime - info.chargeStartTime) / 1000;
        }
        mTvChargeTime.setText(TimeFormatter.formatDuration(diff));


        // A missing time is passed as 0, with "--" as the fallback text.
        String chargeStartTime = "充电开始时间  " + TimeFormatter.formatDateTimeOrDefault(
                info.chargeStartTime == null ? 0 : info.chargeStartTime,
                "--"
        );
        String chargeEndTime = "充电结束时间  " + TimeFormatter.formatDateTimeOrDefault(
                info.chargeFinishTime == null ? 0 : info.chargeFinishTime,
                "--"
        );

        mTvEndTime.setText(chargeEndTime);
        mTvStartTime.setText(chargeStartTime);
        // paymentTime is passed as is, with no null mapping like the start and end times have.
        mTvPayTime.setText(TimeFormatter.formatDateTime(info.paymentTime));


        mTvChargeMoney.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.chargeAmount)) + "元");

        mTvRealMoney.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.realAmount)) + "元");

        mTvOrderNum.setText(info.outTradeId);

        mTvGunSn.setText(String.valueOf(info.gunSn));


        mTvServiceMoney.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.serviceAmount)) + "元");

        mTvVIN.setText(TextUtils.isEmpty(info.vin) ? "——" : info.vin);
        mIvCopyVin.setVisibility(TextUtils.isEmpty(info.vin) ? View.GONE : View.VISIBLE);

        String preType;
        String type = "";
        // discountInfo is dereferenced here without a null check. Types 1 and 4 show
        // discountMoney, and types 2 and 3 show bonusMoney. Any other type shows a fixed 0.0000
        // amount with the no-discount label.
        switch (info.discountInfo.type) {
            case DiscountType.USE_DISCOUNT:
                preType = ResourceUtils.formatString(R.string.layout_string_display_money, NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.discountMoney)));
                type = ResourceUtils.getString(R.string.layout_string_discount_user);
                break;
            case DiscountType.VEHICLE:
                preType = ResourceUtils.formatString(R.string.layout_string_display_money, NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.bonusMoney)));
                type = ResourceUtils.getString(R.string.layout_string_discount_vehicle);
                break;
            case DiscountType.COUPON:
                preType = ResourceUtils.formatString(R.string.layout_string_display_money, NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.bonusMoney)));
                type = ResourceUtils.getString(R.string.layout_string_discount_coupon);
                break;
            case DiscountType.INTEGRAL_DISCOUNT:
                preType = ResourceUtils.formatString(R.string.layout_string_display_money, NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(info.discountMoney)));
                type = ResourceUtils.getString(R.string.layout_string_discount_integral);
                break;
            default:
                preType = ResourceUtils.formatString(R.string.layout_string_display_money, "0.0000");
                type = ResourceUtils.getString(R.string.layout_string_choose_non);
                break;
        }
        mTvPreName.setText(type);
        mTvPreType.setText(preType);
        // The same amount text goes to both the discount-type row and the bonus-money row.
        mTvBonusMoney.setText(preType);

        // A nonzero serviceStatus hides the apply link, requests the service detail and inflates
        // the stub. Because a ViewStub can be inflated only once, this branch can run only once
        // per activity.
        if (orderDetail.serviceStatus != 0) {
            mPresenter.getServiceDetail(orderId);
            mTvApplyService.setVisibility(View.GONE);
            View view = mViewStub.inflate();
            serviceTimeText = view.findViewById(R.id.tv_service_time);
            serviceAmountText = view.findViewById(R.id.tv_service_amount);
            handleProgressText = view.findViewById(R.id.tv_handle_progress);
            handleAmountText = view.findViewById(R.id.tv_handle_amount);
        } else {
            mTvApplyService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showServiceError(String message) {
        showErrorToast(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showServiceDetail(OrderServiceDetailBean list) {
        // This assumes the stub was inflated in showOrderDetailInfo, which happens only when the
        // order's serviceStatus is nonzero.
        serviceTimeText.setText(TimeFormatter.formatDateTimeUnchecked(list.serviceTime));
        serviceAmountText.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(list.serviceAmount)) + "元");

        // Status 1 shows the submitted-and-waiting text. Any other status shows success when
        // handleStatus is 1 and refusal for every other value.
        if (list.serviceStatus == 1) {
            handleProgressText.setText("退款申请已提交，等待退款");
        } else {
            handleProgressText.setText(list.handleStatus == 1 ? "退款成功" : "退款被拒绝");
        }
        handleAmountText.setText(NumberFormats.formatCentsFourDecimals(NumberFormats.unboxLong(list.handleAmount)) + "元");
    }

    @OnClick(R.id.name_iv_copy)
    public void copyVin() {
        // The VIN is copied from the displayed text. When the VIN is missing the placeholder is
        // shown instead, but the copy icon is hidden then.
        String vin = mTvVIN.getText().toString().trim();
        ClipboardUtil.copyToClipboard(mActivity, vin);
        showInfoToast("VIN码已复制");
    }


    /**
     * The tag works as a toggle. The first tap finds null and sets true, which expands the
     * section, and later taps flip between false and true. line01 is hidden while the detail list
     * is shown.
     */
    @OnClick(2131296873)
    public void payClick(View view) {
        if (view.getTag() != null) {
            //noinspection SimplifiableIfStatement
            if ((boolean) view.getTag()) {
                view.setTag(false);
            } else view.setTag(true);
        } else {
            view.setTag(true);
        }
        boolean isShow = (boolean) view.getTag();
        line01.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mLlDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setArrowIcon(mTvTotalAmount, isShow);
    }

    /**
     * The same tag toggle as payClick, applied to line02 and the mLlPark section, with the arrow
     * on the bonus-money text.
     */
    @OnClick(2131296874)
    public void payPreClick(View view) {

        if (view.getTag() != null) {
            //noinspection SimplifiableIfStatement
            if ((boolean) view.getTag()) {
                view.setTag(false);
            } else view.setTag(true);
        } else {
            view.setTag(true);
        }
        boolean isShow = (boolean) view.getTag();
        line02.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mLlPark.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setArrowIcon(mTvBonusMoney, isShow);
    }

    /**
     * Only the end drawable slot gets an icon: ic_team_up when expanded and ic_down when
     * collapsed. The other slots are set to 0, which clears any drawables they had.
     */
    private static void setArrowIcon(TextView text, boolean isRotate) {
        if (isRotate) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_team_up, 0);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down, 0);
        }
    }
}
