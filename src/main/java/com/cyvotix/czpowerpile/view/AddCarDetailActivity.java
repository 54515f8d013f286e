/*
 * Collects a new car's details and submits them. The brand and model come back from
 * CarBrandsActivity through onNewIntent, the plate prefix from a province grid popup, and the
 * plate, VIN and vehicle type from the form. commitAddCar checks the model, plate and VIN in turn,
 * joins the prefix and plate, and calls the presenter's addUserCar. The presenter's onCarAdded
 * callback closes the screen.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.ProvincialCapitalAdapter;
import com.cyvotix.czpowerpile.util.PopupFactory;
import com.cyvotix.czpowerpile.presenter.AddCarDetailPresenter;
import com.cyvotix.czpowerpile.ui.popupwindow.CommonPopupWindow;
import com.cyvotix.czpowerpile.view.contract.RetryView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class AddCarDetailActivity extends BaseActivity<RetryView, AddCarDetailPresenter> implements RetryView {

    @BindView(R.id.car_tv_choice_model)
    TextView mTvChoice;
    @BindView(R.id.car_et_vin)
    EditText mEtVin;
    @BindView(R.id.car_tv_liences)
    EditText mEtliences;
    @BindView(R.id.car_rg_car_type)
    RadioGroup mRgType;
    @BindView(R.id.car_tv_local)
    TextView mTvLocal;

    /**
     * 2 matches the private-car radio button and 1 the public-car one; it stays 2 until the user
     * switches.
     */
    private int vehicleType = 2;
    /**
     * Set only in onNewIntent; commitAddCar reads the ids of both brand and model.
     */
    private VehicleBrandInfo selectedBrand;
    private VehicleBrandInfo selectedModel;
    CommonPopupWindow popupWindow;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AddCarDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitleCenterText("添加车辆");

        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.car_rb_car_private) {
                    /**
                     * 私家车
                     */
                    vehicleType = 2;
                } else if(checkedId == R.id.car_rb_car_public) {
                    /**
                     * 公务车
                     */
                    vehicleType = 1;
                }
            }
        });
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras are read and dereferenced directly, so any intent delivered here must carry
        // both.
        selectedBrand = intent.getParcelableExtra("extra_car_company");
        selectedModel = intent.getParcelableExtra("extra_car_model");
        mTvChoice.setText(selectedBrand.name + " " + selectedModel.name);
    }

    /**
     * 选择车型
     */
    @OnClick(R.id.car_tv_choice_model)
    public void choiceCarModel() {
        // Opens the brand picker; the choice comes back as a new intent handled in onNewIntent,
        // not as an activity result.
        Intent intent = new Intent(mActivity, CarBrandsActivity.class);
        startActivity(intent);
    }

    /**
     * 充电记录
     */
    @OnClick(R.id.car_tv_order_manager)
    public void gotoOrderDetail() {
        Intent intent = new Intent(mActivity, ChargeRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 添加车辆
     */
    @OnClick(R.id.car_btn_commit)
    public void commitAddCar() {
        String model = mTvChoice.getText().toString().trim();
        String vin;
        String license;
        // Checks run model, then plate, then VIN, and the first empty one shows its toast and
        // stops.
        if(TextUtils.isEmpty(model)) {
            showErrorToast("请选择车型");
            return;
        }

        license = mEtliences.getText().toString().trim();
        if(TextUtils.isEmpty(license)) {
            showErrorToast("请输入车牌号");
            return;
        }

        vin = mEtVin.getText().toString().trim();
        if(TextUtils.isEmpty(vin)) {
            showErrorToast("请输入VIN码");
            return;
        }
        String local = mTvLocal.getText().toString().trim();
        // The province prefix and plate are joined with a space, e.g. "粤" and "A12345" become "粤
        // A12345".
        String carNo = local + " " + license;
        // Arguments go in the order brand id, VIN, model id, vehicle type, plate.
        mPresenter.addUserCar(selectedBrand.id, vin, selectedModel.id, vehicleType, carNo);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void onCarAdded() {
        finishThis();
    }

    @OnClick(R.id.car_tv_local)
    public void carLocalClick() {
        // The popup and its adapter are built on the first tap and reused afterwards.
        if (popupWindow == null) {
            View view = LayoutInflater.from(mActivity).inflate(
                    R.layout.popup_car_name, null);
            TextView tvCancel = view.findViewById(R.id.popup_cancel);
            GridView provincialCapitalList = view.findViewById(R.id.popup_list);
            final ProvincialCapitalAdapter adapter = new ProvincialCapitalAdapter(mActivity);
            provincialCapitalList.setAdapter(adapter);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

            provincialCapitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Choosing a province updates the label and records selectedIndex before
                    // refreshing the grid; the popup stays open until Cancel is tapped.
                    mTvLocal.setText((String) adapter.getItem(position));
                    adapter.selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
            });
            popupWindow = PopupFactory.createBottomPopup(mActivity, view);
        }
        // Shows the popup only when it is not already visible, so repeated taps do not show it
        // twice.
        if (!popupWindow.isShowing()) {
            // 显示window
            popupWindow.showAtLocation(findViewById(android.R.id.content),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_detail;
    }

}
