/*
 * Runs the phone sign-up screen. The user must tick the privacy box and enter a well-formed phone
 * number before an SMS code is requested; then the phone and code are submitted through the
 * presenter. Outcomes arrive as messages in handleMessage: what 1 starts a 60-second countdown on
 * the SMS button, and what 2 opens the main screen and closes this one. The countdown timer is an
 * inner class that writes to this activity's views, so onDestroy cancels it before the activity
 * goes away.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.InputButtonWatcher;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.presenter.RegisterPresenter;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.contract.RegisterView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

    @BindView(R.id.register_btn_get_sms_code)
    TextView mBtnGetSmsCode;
    @BindView(R.id.register_et_username)
    EditText mEtUsername;
    @BindView(R.id.register_et_code)
    EditText mEtCode;
    @BindView(R.id.register_et_password)
    EditText mEtPassword;
    @BindView(R.id.register_btn_register)
    TextView mBtnRegister;
    @BindView(R.id.register_iv_password)
    ImageView mIvPassword;
    @BindView(R.id.register_tv_privacy_check)
    CheckboxImageView mIvPrivacy;

    /**
     * Created in initView and started only from handleMessage case 1. It blocks another SMS
     * request for 60 seconds.
     */
    private RegisterSmsTimer smsTimer;
    /**
     * Built in initView over the username and code fields, together with the register button.
     */
    private InputButtonWatcher inputFormWatcher;
    /**
     * Mirrors the privacy checkbox image. It starts false, so getSmsCode refuses every request
     * until the box is tapped once, and only onPrivacyClick changes it.
     */
    private boolean privacyChecked;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleCenterText(getString(R.string.register_title));
        smsTimer = new RegisterSmsTimer();
        inputFormWatcher = new InputButtonWatcher(new EditText[]{mEtUsername, mEtCode}, mBtnRegister
        );
    }

    /**
     * The checkbox image and the privacy text both route here, and the switch on the clicked
     * view's id picks between toggling and opening the agreement page.
     */
    @OnClick({R.id.register_tv_privacy_check, R.id.login_tv_privacy})
    void onPrivacyClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv_privacy_check:
                // The image is switched from the old flag value before the flag flips, which keeps
                // the two in step: a false flag shows the checked image and then becomes true.
                if (privacyChecked) {
                    mIvPrivacy.changeStatustoNormal();
                } else {
                    mIvPrivacy.changeStatusToChecked();
                }
                privacyChecked = !privacyChecked;
                break;
            case R.id.login_tv_privacy:
                // Opens the agreement in WebViewActivity, passing the page title and address as
                // the "title" and "url" extras.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "http://charge.example/#/desc/deal");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * The checks run in order (privacy box, empty phone, phone format), and the first one that
     * fails shows a toast and returns. The presenter therefore only ever receives a non-empty
     * number that passed isValidPhone.
     */
    @OnClick(R.id.register_btn_get_sms_code)
    void getSmsCode() {
        if (!privacyChecked) {
            showErrorToast("请阅读并勾选用户隐私协议");
            return;
        }
        String username = EditTextUtils.getText(mEtUsername);
        if (TextUtils.isEmpty(username)) {
            showErrorToast("手机号不能为空");
            return;
        }
        if (!InputValidator.isValidPhone(username)) {
            showErrorToast("手机号格式不正确");
            return;
        }
        mPresenter.getSmsCode(username);
    }

    /**
     * No checks run here: the trimmed-or-raw text that EditTextUtils.getText returns goes straight
     * to the presenter, even when it is empty.
     */
    @OnClick(R.id.register_btn_register)
    void register() {
        String username = EditTextUtils.getText(mEtUsername);
        String sms_code = EditTextUtils.getText(mEtCode);
        mPresenter.register(username, sms_code);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Stopping the countdown before super.onDestroy keeps onTick and onFinish from running
        // against the views of a destroyed screen.
        smsTimer.cancel();
        super.onDestroy();
    }


    /**
     * A non-static inner class, so its callbacks can reach the activity's button and username
     * field. It runs 60000 ms in total and ticks every 1000 ms.
     */
    final class RegisterSmsTimer extends CountDownTimer {

        public RegisterSmsTimer() {
            super(60000L, 1000L);
        }

        /**
         * Restores the idle label and background. The button is re-enabled only if the username
         * holds non-whitespace text, so a field containing "  " leaves it disabled.
         */
        public final void onFinish() {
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
         * The label shows whole seconds through integer division: 59400 ms left displays 59.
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
                // The button is disabled before the timer starts so it can't be tapped during the
                // countdown; only onFinish decides whether to enable it again.
                RegisterSmsTimer timer = smsTimer;
                mBtnGetSmsCode.setEnabled(false);
                mBtnGetSmsCode.setTextColor(Color.WHITE);
                timer.start();
                break;
            case 2:
                closeLoadingDialog();
                Intent intent = new Intent(mActivity, MainActivity.class);
                // Starts the main screen with the new-task and clear-task flags, then finishThis
                // closes the sign-up screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishThis();
                break;
            default:
                break;
        }
    }
}
