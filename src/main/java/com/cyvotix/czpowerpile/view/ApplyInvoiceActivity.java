/*
 * Collects invoice details for a set of trade ids and submits them through the presenter. start
 * puts an amount and the id list into the intent, and initView reads them back, shows the
 * formatted amount and prepares the city picker and an InvoiceApplyInfo of type 1. Taps on the
 * company and personal icons switch the type and show or hide the tax-number row, and the location
 * row opens the picker. Commit checks the fields in a fixed order, fills invoiceInfo and calls
 * invoiceApply. The presenter reports completion through onInvoiceApplied, which shows a toast and
 * closes the screen.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.annotation.InvoiceType;
import com.gartevex.net.sdk.bean.InvoiceApplyInfo;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ToastUtils;
import com.cyvotix.czpowerpile.presenter.ApplyInvoicePresenter;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.contract.ProgressView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请发票页面
 */

public class ApplyInvoiceActivity extends BaseActivity<ProgressView, ApplyInvoicePresenter> implements
        ProgressView {
    /**
     * Extra key shared by start and initView, so both must use this constant.
     */
    private static final String INTENT_KEY_PRICE_NUM = "INTENT_KEY_PRICE_NUM";
    /**
     * Display text built from the intent amount. It is only shown and is not copied into
     * invoiceInfo.
     */
    private String priceText;//开票金额
    @BindView(R.id.invoice_tv_price)
    TextView mTvPrice;//开票金额
    @BindView(R.id.choose_location_tv)
    LinearLayout mLlChoose;
    @BindView(R.id.location_tv_choose)
    TextView mTvChoose;//省市区
    @BindView(R.id.apply_iv_company)
    CheckboxImageView mIvCompany;//公司
    @BindView(R.id.apply_iv_personal)
    CheckboxImageView mIvPersonal;//个人
    @BindView(R.id.apply_ed_invoice_title)
    EditText mEdInvoiceTitle;//发票抬头
    @BindView(R.id.apply_ed_number)
    EditText mEdTaxNum;//填写税号
    @BindView(R.id.apply_ed_email)
    EditText mEdEmail;//接收电子邮件
    @BindView(R.id.apply_ed_name)
    EditText mEdName;//联系人姓名
    @BindView(R.id.apply_ed_phone)
    EditText mEdPhone;//联系电话
    @BindView(R.id.apply_ed_location)
    EditText mEdLocation;//详细收货地址
    @BindView(R.id.apply_tv_postage)
    TextView mTvPostage;//运费
    @BindView(R.id.apply_tv_pay)
    TextView mTvPay;//需要支付
    @BindView(R.id.apply_tv_commit)
    TextView mTvCommit;//申请开票按钮
    @BindView(R.id.you_fei)
    LinearLayout mLlYouFei;//邮费
    @BindView(R.id.apply_tv_money)
    TextView mTvMoney;//开票金额
    @BindView(R.id.apply_ll_number)
    LinearLayout mLlNumber;//税号
    /**
     * Prepared by init(this) in initView before any tap can call showCityPicker.
     */
    private CityPickerView cityPicker = new CityPickerView();
    /**
     * Trade ids from the launching intent, copied into invoiceInfo on every commit.
     */
    private List<String> tradeIdList = new ArrayList<>();
    /**
     * Created once in initView and reused by each commit attempt, so values from an earlier
     * attempt stay until they are overwritten.
     */
    private InvoiceApplyInfo invoiceInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("申请开票");
        Intent intent = getIntent();
        // If the "tradeId" extra is missing, idList is null and addAll throws, so the screen must
        // be launched with that extra, as start does.
        ArrayList<String> idList = intent.getStringArrayListExtra("tradeId");
        tradeIdList.addAll(idList);
        // A missing amount extra reads as 0.
        long priceNum = intent.getLongExtra(INTENT_KEY_PRICE_NUM, 0);
        priceText = NumberFormats.formatCentsFourDecimals(priceNum);
        // The formatted text replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(priceText)) {
            mTvPrice.setText(priceText);
        }
        cityPicker.init(this);
        invoiceInfo = new InvoiceApplyInfo();
        // Starts as type 1, so commit requires a tax number until the personal icon is tapped.
        invoiceInfo.invoiceType = InvoiceType.COMPANY;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        finishThis();
    }

    @OnClick({R.id.choose_location_tv,
            R.id.apply_iv_company,
            R.id.apply_iv_personal,
            R.id.apply_tv_commit
    })
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.choose_location_tv: {
                //配置地址选择器
                CityConfig cityConfig = new CityConfig.Builder().build();
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The three names are joined with no separator; for example "A", "B" and
                        // "C" give "ABC".
                        mTvChoose.setText(province.getName() + city.getName() + district.getName());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showLongToast(mActivity, "已取消");
                    }
                });
                cityPicker.showCityPicker();
                break;
            }
            case R.id.apply_iv_company: {
                // Type 1 checks the company icon, clears the personal one and shows the tax-number
                // row.
                invoiceInfo.invoiceType = InvoiceType.COMPANY;
                mIvPersonal.changeStatustoNormal();
                mIvCompany.changeStatusToChecked();
                mLlNumber.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.apply_iv_personal: {
                // Type 2 hides the tax-number row and makes the tax number optional on commit.
                invoiceInfo.invoiceType = InvoiceType.PERSONAL;
                mIvPersonal.changeStatusToChecked();
                mIvCompany.changeStatustoNormal();
                mLlNumber.setVisibility(View.GONE);
                break;
            }
            case R.id.apply_tv_commit: {
                // Checks stop at the first failure with a toast, in this order: title, tax number
                // (unless type 2), email present, email format, phone, name.
                if (TextUtils.isEmpty(mEdInvoiceTitle.getText().toString())) {
                    showInfoToast("请填写发票抬头");
                    return;
                }
                invoiceInfo.invoiceTitle = mEdInvoiceTitle.getText().toString();
                //个人发票不需要填写税号
                if (invoiceInfo.invoiceType != InvoiceType.PERSONAL) {
                    if (TextUtils.isEmpty(mEdTaxNum.getText().toString())) {
                        showInfoToast("请填写税号");
                        return;
                    }
                }
                // Copied for both types; for type 2 this is whatever the hidden field holds, which
                // may be empty.
                invoiceInfo.taxNumber = mEdTaxNum.getText().toString();
                if (TextUtils.isEmpty(mEdEmail.getText().toString())) {
                    showInfoToast("请填写电子邮件");
                    return;
                }
                if (!InputValidator.isValidEmail(mEdEmail.getText().toString())) {
                    showInfoToast("邮箱格式错误");
                    return;
                }
                if (TextUtils.isEmpty(mEdPhone.getText().toString())) {
                    showInfoToast("请填写联系方式");
                    return;
                }
                if (TextUtils.isEmpty(mEdName.getText().toString())) {
                    showInfoToast("请填写联系人姓名");
                    return;
                }
                invoiceInfo.receiveName = mEdName.getText().toString();
                invoiceInfo.receiveTel = mEdPhone.getText().toString();
                invoiceInfo.receiveEmail = mEdEmail.getText().toString();
                // tradeIds is created on the first commit, then cleared and refilled each time, so
                // repeated commits never duplicate ids.
                if (invoiceInfo.tradeIds == null) {
                    invoiceInfo.tradeIds = new ArrayList<>();
                }
                invoiceInfo.tradeIds.clear();
                invoiceInfo.tradeIds.addAll(tradeIdList);
                // The outcome comes back through onInvoiceApplied.
                mPresenter.invoiceApply(invoiceInfo);
                break;
            }
        }
    }

    /**
     * Launches the screen with priceNum under INTENT_KEY_PRICE_NUM and idList under "tradeId". A
     * null idList makes initView fail.
     */
    public static void start(Activity activity, long priceNum, ArrayList<String> idList) {
        Intent intent = new Intent (activity, ApplyInvoiceActivity.class);
        intent.putExtra(INTENT_KEY_PRICE_NUM, priceNum);
        intent.putStringArrayListExtra("tradeId", idList);
        activity.startActivity(intent);
    }

    @Override
    public void onInvoiceApplied() {
        showInfoToast("申请成功");
        finishThis();
    }
}
