/*
 * Runs password recovery. The user enters a phone number, requests a reset SMS code once the
 * number passes the empty and format checks, then submits phone, new password and code through the
 * presenter. A TextWatcher keeps the SMS button enabled only while the username has non-whitespace
 * text, and the countdown's onFinish applies the same rule. Messages reaching handleMessage drive
 * the rest: what 1 starts the 60-second countdown, and what 26209 closes the screen. onDestroy
 * cancels the timer, whose callbacks touch this activity's views.
 */
package com.cyvotix.czpowerpile.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.InputButtonWatcher;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.PasswordToggle;
import com.cyvotix.czpowerpile.presenter.ResetPasswordPresenter;
import com.cyvotix.czpowerpile.view.contract.ResetPasswordView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    @BindView(R.id.reset_password_et_username)
    EditText mEtUsername;
    @BindView(R.id.reset_password_et_password)
    EditText mEtPassword;
    @BindView(R.id.reset_password_et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.reset_password_btn_get_sms_code)
    TextView mBtnGetSmsCode;
    @BindView(R.id.reset_password_iv_password)
    ImageView mIvPassword;
    @BindView(R.id.reset_password_btn_reset_password)
    TextView mBtnResetPassword;

    /**
     * Created in initView and started only from handleMessage case 1.
     */
    private ResetPasswordSmsTimer smsTimer;
    /**
     * True from the start of the countdown until its onFinish.
     */
    private boolean smsCountingDown;
    /**
     * Watches all three fields together with the reset button.
     */
    private InputButtonWatcher inputFormWatcher;
    /**
     * Pairs the password field with its icon view and is kept as a field for the life of the
     * screen.
     */
    private PasswordToggle passwordToggle;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        setTitleCenterText("找回密码");
        smsTimer = new ResetPasswordSmsTimer();
        inputFormWatcher = new InputButtonWatcher(
                new EditText[]{mEtUsername, mEtPassword, mEtSmsCode}, mBtnResetPassword
        );
        passwordToggle = new PasswordToggle(mEtPassword, mIvPassword);
        // While no countdown runs, the SMS button state follows the username text on every change,
        // so clearing the field disables it right away.
        mEtUsername.addTextChangedListener(new TextWatcher() {

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before checking, so a field of spaces counts as empty; since
                // length can't go below zero, the <= 0 test is the same as == 0.
                if (smsCountingDown) {
                    return;
                }
                if (mEtUsername.getText().toString().trim().length() <= 0) {
                    mBtnGetSmsCode.setEnabled(false);
                } else {
                    mBtnGetSmsCode.setEnabled(true);
                }
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @OnClick(R.id.reset_password_btn_reset_password)
    void resetPassword() {
        // All three values go to the presenter with no local check, so empty fields are sent as
        // they are.
        String username = EditTextUtils.getText(mEtUsername);
        String password = EditTextUtils.getText(mEtPassword);
        String smsCode = EditTextUtils.getText(mEtSmsCode);
        mPresenter.resetPassword(username, password, smsCode);
    }

    /**
     * Unlike sign-up, no privacy box is needed here. The empty check runs before the format check,
     * and either failure shows a toast and returns before the presenter is called.
     */
    @OnClick(R.id.reset_password_btn_get_sms_code)
    void getSmsCode() {
        String username = EditTextUtils.getText(mEtUsername);
        if (TextUtils.isEmpty(username)) {
            showErrorToast("手机号不能为空");
            return;
        }
        if (!InputValidator.isValidPhone(username)) {
            showErrorToast("手机号格式不正确");
            return;
        }
        mPresenter.getResetPasswordSmsCode(username);
    }

    /**
     * An inner class, so its callbacks can update the activity's button and read the username
     * field. It runs 60000 ms in total and ticks every 1000 ms.
     */
    final class ResetPasswordSmsTimer extends CountDownTimer {

        public ResetPasswordSmsTimer() {
            super(60000L, 1000L);
        }

        /**
         * Restores the idle label and background, then re-enables the button only if the username
         * still holds non-whitespace text, the same rule the TextWatcher applies.
         */
        public final void onFinish() {
            smsCountingDown = false;
            mBtnGetSmsCode.setText("获取验证码");
            mBtnGetSmsCode.setBackground(
                    getResources().getDrawable(R.drawable.btn_press_main_half_alpha)
            );
            if (mEtUsername.getText().toString().trim().length() > 0) {
                mBtnGetSmsCode.setEnabled(true);
            } else {
                mBtnGetSmsCode.setEnabled(false);
            }
        }

        /**
         * Whole seconds come from integer division: 30900 ms left shows 30.
         */
        public final void onTick(long millisUntilFinished) {
            mBtnGetSmsCode.setBackground(
                    getResources().getDrawable(R.drawable.shape_btn_gray_enable_3)
            );
            mBtnGetSmsCode.setText((millisUntilFinished / 1000) + "秒后再次获取");
        }
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                closeLoadingDialog();
                // The button is disabled before the timer starts; onFinish alone decides when it
                // comes back.
                ResetPasswordSmsTimer timer = smsTimer;
                smsCountingDown = true;
                mBtnGetSmsCode.setEnabled(false);
                mBtnGetSmsCode.setTextColor(Color.WHITE);
                timer.start();
                break;

            // This message closes the screen without calling closeLoadingDialog first.
            case sMessageShowSuccessToast:
                finishThis();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick lands on the views of a
        // destroyed screen.
        smsTimer.cancel();
        super.onDestroy();
    }
}
