/*
 * Links a car to the user after SMS verification. Tapping the model label asks the presenter for
 * the car list; showNoPlugCars fills carList and plateNumbers in the same order and shows a bottom
 * picker whose index selects from both. Commit builds a dialog once with phone, code and resend
 * controls, whose buttons call getSmsCode and addPlugCar with selectedCar's id. The presenter
 * answers through onSmsCodeSent, which starts the 60-second countdown, and showNoPlugState,
 * which closes the dialog and screen on success or shows a failure toast.
 */
package com.cyvotix.czpowerpile.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.PopupFactory;
import com.cyvotix.czpowerpile.presenter.AddCarPresenter;
import com.cyvotix.czpowerpile.ui.pickerview.NumberPickerView;
import com.cyvotix.czpowerpile.ui.popupwindow.CommonPopupWindow;
import com.cyvotix.czpowerpile.view.contract.NoPlugChargeView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆
 *
 */

public class AddCarActivity extends BaseActivity<NoPlugChargeView, AddCarPresenter> implements NumberPickerView.OnValueChangeListener, NoPlugChargeView {

    @BindView(R.id.car_tv_choice_model)
    TextView mTvCarName;
    
    /**
     * Kept index-aligned with plateNumbers, so a picker index selects the same car in both.
     */
    private List<NoPlugChargeCarInfo> carList = new ArrayList<>();
    private String[] plateNumbers;
    /**
     * Set only when onCommit first builds the dialog; onSmsCodeSent and the timer callbacks
     * use them, so they rely on that dialog already existing.
     */
    TextView etPhone, btnGetSmsCode;
    private AddCarSmsTimer countDownTimer;
    private boolean smsCountingDown;
    private CommonPopupWindow popupWindow;
    /**
     * Built once in onCommit and then reused for every later commit tap.
     */
    AlertDialog dialog;
    /**
     * Set to the first car when the list is first shown, then replaced on every wheel change.
     */
    NoPlugChargeCarInfo selectedCar;

    @Override
    public void initView() {
        setTitleCenterText("添加车辆");
        countDownTimer = new AddCarSmsTimer();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finishThis();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.car_tv_choice_model)
    void selectClick() {
        // The presenter answers through showNoPlugCars with the list to pick from.
        mPresenter.queryNoPlugChargeCarList();
    }

    @Override
    public void onValueChange(NumberPickerView view, int oldVal, final int newVal) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvCarName.setText(plateNumbers[newVal]);
                selectedCar = carList.get(newVal);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showNoPlugState(Boolean state) {
        // True dismisses the dialog if it is showing and closes the screen; false keeps both open
        // so the user can retry.
        if(state) {
            if(dialog != null) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            finishThis();
        } else {
            showErrorToast("车辆添加失败");
        }
    }

    @Override
    public void showNoPlugCars(List<NoPlugChargeCarInfo> list) {
        // An empty list only shows a toast and returns, leaving carList and any earlier selection
        // untouched.
        if(list.isEmpty()) {
            showErrorToast("无可添加车辆");
            return;
        }
        // Cleared and refilled so indexes line up with the plateNumbers array built just below.
        carList.clear();
        carList.addAll(list);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bottom_dialog, null);
        NumberPickerView pickerView = contentView.findViewById(R.id.edit_num_pv);
        plateNumbers = new String[list.size()];
        for(int i = 0; i<list.size(); i++) {
            NoPlugChargeCarInfo car = list.get(i);
            plateNumbers[i] = car.licensePlate;
        }

        // Disabling wrap stops the wheel at the first and last plate instead of cycling.
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDisplayedValues(plateNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(plateNumbers.length-1);
        pickerView.setOnValueChangedListener(this);
        // Preselects the first car only while the label is still empty, so the wheel's starting
        // entry matches both the label and selectedCar.
        if(TextUtils.isEmpty(mTvCarName.getText().toString())) {
            mTvCarName.setText(list.get(0).licensePlate);
            selectedCar = carList.get(0);
        }
        // A new popup is created on every call rather than reused.
        popupWindow = PopupFactory.createBottomPopup(mActivity, contentView);
        // 显示window
        // 设置layout在PopupWindow中显示的位置
        popupWindow.showAtLocation(findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSmsCodeSent() {
        // The countdown's onTick overwrites this button's label and background every second until
        // onFinish.
        btnGetSmsCode.setEnabled(false);
        btnGetSmsCode.setTextColor(Color.WHITE);
        smsCountingDown = true;
        countDownTimer.start();
    }

    @OnClick(R.id.car_btn_commit)
    void onCommit() {

        // The dialog and its listeners are built once; later taps only reshow it, and the commit
        // button reads selectedCar at click time, so a newer selection is still used.
        if(dialog != null) {
            dialog.show();
            return;
        }

        // A car must be chosen first, because addPlugCar uses selectedCar's id.
        if(TextUtils.isEmpty(mTvCarName.getText().toString())) {
            showErrorToast("请先选择车辆信息");
            return;
        }
        View realempoweLayout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_add_car_sms_layout, null);
        dialog = new AlertDialog.Builder(mActivity)
                .create();

        etPhone = realempoweLayout.findViewById(R.id.register_et_username);
        final EditText etCode = realempoweLayout.findViewById(R.id.register_et_code);
        final TextView btnRegister = realempoweLayout.findViewById(R.id.register_btn_register);
        btnGetSmsCode = realempoweLayout.findViewById(R.id.register_btn_get_sms_code);
        ImageView ivCancel = realempoweLayout.findViewById(R.id.update_app_iv_cancel);

        // The phone field is prefilled with the stored login name.
        etPhone.setText(LoginPrefs.getLoginName(mActivity));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 获取验证码
        btnGetSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter answers through onSmsCodeSent, which starts the resend
                // countdown.
                mPresenter.getSmsCode(etPhone.getText().toString());
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sms = etCode.getText().toString();
                String phone = etPhone.getText().toString();
                // The code is checked before the phone, so with both empty only the code message
                // appears.
                if(TextUtils.isEmpty(sms)) {
                    showInfoToast("验证码不能为空");
                    return;
                }

                if(TextUtils.isEmpty(phone)) {
                    showInfoToast("手机号不能为空");
                    return;
                }

                mPresenter.addPlugCar(selectedCar.id, phone, sms);
            }
        });

        // While no countdown runs, keeps the resend button enabled only while the trimmed phone
        // text is non-empty.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCountingDown) {
                    return;
                }
                if(etPhone.getText().toString().trim().length() > 0) {
                    btnGetSmsCode.setEnabled(true);
                } else {
                    btnGetSmsCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Not cancelable, so Back and outside taps leave it open; only the cancel icon or a
        // successful add closes it.
        dialog.setCancelable(false);
        dialog.show();
        // After show(), clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard serve the dialog's
        // EditText, and the window is then centred, given a transparent background and the custom
        // layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(realempoweLayout);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initData() {

    }

    /**
     * Runs 60000 ms in 1000 ms steps on the dialog's resend button; e.g. 42500 ms left shows
     * "42秒后再次获取".
     */
    final class AddCarSmsTimer extends CountDownTimer {

        public AddCarSmsTimer() {
            super(60000L, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray_enable_3));
            btnGetSmsCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
        }

        @Override
        public void onFinish() {
            smsCountingDown = false;
            btnGetSmsCode.setText("获取验证码");
            btnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.btn_press_main_half_alpha));
            // Re-enables the button only if a phone number is present, applying the same rule as
            // the phone field's watcher.
            if(etPhone.getText().toString().trim().length() > 0) {
                btnGetSmsCode.setEnabled(true);
            } else {
                btnGetSmsCode.setEnabled(false);
            }
        }
    }
    
}
