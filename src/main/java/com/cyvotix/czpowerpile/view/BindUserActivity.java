/*
 * Links a third-party login to a phone account: the user requests an SMS code, fills phone, code
 * and password, and the bind button sends them to one of three presenter calls chosen by the
 * login_type extra. Results come back as Message codes in handleMessage; each handled case closes
 * the loading dialog and then starts the code countdown, shows an error, goes to login, goes to
 * the main screen, or turns the same form into a password login for an already registered phone.
 * The countdown timer is cancelled in onDestroy.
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
import com.cyvotix.czpowerpile.bean.ThirdLoginBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.BindUserPresenter;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.InputButtonWatcher;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.PasswordToggle;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.BindUserView;

public class BindUserActivity extends BaseActivity<BindUserView, BindUserPresenter>
        implements BindUserView {

    @BindView(R.id.bind_user_et_username)
    EditText mEtUsername;        //手机号
    @BindView(R.id.bind_user_et_code)
    EditText mEtCode;        //验证码
    @BindView(R.id.bind_user_btn_get_sms_code)
    TextView mBtnGetSmsCode;    //获取验证码
    @BindView(R.id.bind_user_btn_bind_user)
    TextView mBtnBindUser;    //绑定用户
    @BindView(R.id.bind_user_et_password)
    EditText mEtPassword;    //输入密码
    @BindView(R.id.bind_user_iv_avater)
    ImageView mIvAvater;    //第三方账号头像
    @BindView(R.id.bind_user_tv_nickname)
    TextView mTvNickname;    //第三方账号昵称
    @BindView(R.id.bind_user_iv_password)
    ImageView mIvPassword;    //密码可视提醒
    @BindView(R.id.bind_user_tv_login)
    TextView mTvLogin;
    @BindView(R.id.bind_user_tv_phone)
    TextView mTvPhone;        //手机号
    @BindView(R.id.bind_user_tv_info)
    TextView mTvInfo;
    @BindView(R.id.bind_user_tv_wx_info)
    TextView mTvWXInfo;
    @BindView(R.id.bind_user_tv_reset_password)
    TextView mTvResetPassword;    //重置密码


    /**
     * Created in initView, so the cancel in onDestroy assumes initView ran.
     */
    private SmsCountDownTimer countDownTimer;
    private PasswordToggle passwordToggle;
    private InputButtonWatcher formWatcher;
    private UserInfoBean userInfo;
    /**
     * -1 when the extra is absent, which bindUser treats as invalid.
     */
    private int loginType;
    private ThirdLoginBean thirdLoginInfo;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleLeftText(getString(R.string.bang_ding_zhang_hao));

        Intent intent = getIntent();
        userInfo = intent.getParcelableExtra("user_info");
        loginType = intent.getIntExtra("login_type", -1);
        thirdLoginInfo = intent.getParcelableExtra("wx_login_bean");
        countDownTimer = new SmsCountDownTimer();
        passwordToggle = new PasswordToggle(mEtPassword, mIvPassword);
    }

    @Override
    public void initData() {
        // The watcher ties the three inputs to the bind button; case 6 later rebinds it to the
        // password field alone.
        formWatcher = new InputButtonWatcher(new EditText[]{mEtUsername, mEtCode, mEtPassword}, mBtnBindUser);
        if (userInfo != null) {
            mTvNickname.setText(userInfo.nickName);
            // Only shown when user_info was passed; otherwise nickname and avatar keep their
            // layout defaults.
            ImageLoader.loadAvatar(mActivity, userInfo.headimag, mIvAvater);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from writing to the button after
        // the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.bind_user_btn_get_sms_code)
    void getSmsCode() {
        String phoneNumber = EditTextUtils.getTrimmedText(mEtUsername);
        if (TextUtils.isEmpty(phoneNumber)) {
            showErrorToast(ResourceUtils.getString(R.string.hao_ma_bu_neng_wei_kong));
            return;
        }
        // Empty is checked first so it gets its own message; only a number passing both checks
        // reaches the presenter.
        if (!InputValidator.isValidPhone(phoneNumber)) {
            showErrorToast(ResourceUtils.getString(R.string.qing_shu_ru_zheng_que_de_shou_ji_hao));
            return;
        }
        mPresenter.getSmsCode(phoneNumber);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:           //验证码发送成功
                closeLoadingDialog();
                // The button stays disabled until the timer's onFinish, so another code cannot be
                // requested for 60 seconds.
                mBtnGetSmsCode.setEnabled(false);
                mBtnGetSmsCode.setTextColor(Color.WHITE);
                countDownTimer.start();
                break;
            case 5:
                closeLoadingDialog();
                // msg.obj must be non-null; its text is shown as it is.
                showErrorToast(msg.obj.toString());
                break;
            case 4:
                closeLoadingDialog();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("to_login", true);
                // CLEAR_TOP with the to_login extra returns to a LoginActivity already in the
                // stack and removes the screens above it; this screen also finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishThis();
                break;
            case 2:        //绑定成功
                closeLoadingDialog();
                showSuccessToast(ResourceUtils.getString(R.string.bang_ding_cheng_gong));
                Intent intentMain = new Intent(mActivity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from the main
                // screen does not return here.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                finishThis();
                break;
            case 6:    //已注册过账号，改为登录
                closeLoadingDialog();
                mTvLogin.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.VISIBLE);
                mTvInfo.setVisibility(View.VISIBLE);
                mTvResetPassword.setVisibility(View.VISIBLE);
                // The phone input is hidden but keeps its text, which is copied into mTvPhone
                // below and read back from there for the login call.
                mEtUsername.setVisibility(View.GONE);
                mBtnGetSmsCode.setVisibility(View.GONE);
                mEtCode.setVisibility(View.GONE);
                mTvWXInfo.setVisibility(View.GONE);
                mEtPassword.setText("");
                mEtPassword.setHint(getString(R.string.layout_string_login_password));
                mBtnBindUser.setText(getString(R.string.layout_string_login_login));
                // Rebinding to the password field alone takes the hidden phone and code fields out
                // of the watcher.
                formWatcher.bind(new EditText[]{mEtPassword}, mBtnBindUser);
                mTvPhone.setText(EditTextUtils.getTrimmedText(mEtUsername));

                // This replaces the listener set on the button at bind time, so from here a tap
                // calls oldUserLogin instead of bindUser.
                mBtnBindUser.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mPresenter.oldUserLogin(EditTextUtils.getTrimmedText(mTvPhone),
                                        EditTextUtils.getTrimmedText(mEtPassword));
                            }
                        });
                showInfoToast(getString(R.string.nin_yi_jing_zhu_ce_guo_zhang_hao));
                break;
        }
    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    /**
     * 绑定用户
     */
    @OnClick(R.id.bind_user_btn_bind_user)
    void bindUser() {
        String phoneNumber = EditTextUtils.getTrimmedText(mEtUsername);
        String password = EditTextUtils.getTrimmedText(mEtPassword);
        String smsCode = EditTextUtils.getTrimmedText(mEtCode);
        // The same phone, password and code go to each branch, and 2 and 3 also pass userInfo. Any
        // other value, including the -1 default, shows a parameter error and closes the screen.
        switch (loginType) {
            case 1:
                mPresenter.bindUser(phoneNumber, password, smsCode, thirdLoginInfo);
                break;
            case 2:
                mPresenter.bindQQUser(userInfo, phoneNumber, password, smsCode, thirdLoginInfo);
                break;
            case 3:
                mPresenter.bindWBUser(userInfo, phoneNumber, password, smsCode, thirdLoginInfo);
                break;
            default:
                showInfoToast(getString(R.string.parameter_eroor));
                finishThis();
                break;
        }
    }

    @OnClick(R.id.bind_user_tv_reset_password)
    void resetPassword() {
        Intent intent = new Intent(mActivity, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_user;
    }


    final class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer() {
            // 60000 ms in total with a tick every 1000 ms.
            super(60000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Integer division floors, e.g. 59400 ms left shows 59 followed by the suffix string.
            mBtnGetSmsCode.setText(String.valueOf(millisUntilFinished / 1000)
                    + ResourceUtils.getString(R.string.miao_hou_zai_ci_huo_qu));
        }

        @Override
        public final void onFinish() {
            // Restores the label and re-enables the button that handleMessage case 1 disabled.
            mBtnGetSmsCode.setText(getString(R.string.get_sms_code));
            mBtnGetSmsCode.setEnabled(true);
        }
    }
}
