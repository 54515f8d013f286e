/*
 * Confirms deletion of the logged-in account with an SMS code. initView shows the stored login
 * name, creates the 60-second resend timer and dims the delete button until the code field holds
 * non-blank text. Tapping the code button sends the login name to the presenter's getSMSCode, and
 * the presenter's showLoading callback then locks the button and starts the countdown. Tapping
 * delete checks the code and calls destoryAccout; the hideLoading callback overwrites the saved
 * login name, opens LoginActivity and closes this screen. The timer is shared state and is
 * cancelled in onDestroy.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.presenter.AccountDestoryConfirmPresenter;
import com.cyvotix.czpowerpile.view.contract.LoadingView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class AccountDestoryConfirmActivity extends BaseActivity<LoadingView, AccountDestoryConfirmPresenter> implements LoadingView {

    /**
     * Shows the stored login name; onGetSmsCode sends its trimmed text as the phone number.
     */
    @BindView(R.id.account_et_username)
    TextView mEtUserName;
    @BindView(R.id.account_et_code)
    EditText mEtCode;
    @BindView(R.id.account_btn_get_sms_code)
    TextView mBtnGetSmsCode;
    @BindView(R.id.account_btn_destory)
    TextView mBtnDestory;

    /**
     * Created in initView, so showLoading and onDestroy rely on initView having run first.
     */
    private AccountDestroySmsTimer countDownTimer;

    /**
     * Needs no extras, because the username is read from LoginPrefs in initView.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountDestoryConfirmActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitleCenterText("注销确认");
        mEtUserName.setText(LoginPrefs.getLoginName(mActivity));
        countDownTimer = new AccountDestroySmsTimer();
        // Starts at half alpha because the code field begins empty; only the alpha changes and the
        // button stays clickable, which is why onDestoryAccount repeats the empty check.
        mBtnDestory.setAlpha(0.5f);

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a code of only spaces, such as "  ", keeps the button dimmed.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mBtnDestory.setAlpha(0.5f);
                } else {
                    mBtnDestory.setAlpha(1.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    /**
     * When the presenter calls this, the code button is disabled and the countdown starts; white
     * text pairs with the gray background each tick sets.
     */
    @Override
    public void showLoading() {
        mBtnGetSmsCode.setEnabled(false);
        mBtnGetSmsCode.setTextColor(Color.WHITE);
        countDownTimer.start();
    }

    public void onGetSmsCode(View v) {
        String phone = mEtUserName.getText().toString().trim();
        mPresenter.getSMSCode(phone);
    }

    public void onDestoryAccount(View v) {
        String sms = mEtCode.getText().toString().trim();
        // Required because the delete button is only dimmed, never disabled, so it can be tapped
        // with an empty code.
        if(TextUtils.isEmpty(sms)) {
            showErrorToast("验证码不能为空");
            return;
        }
        mPresenter.destoryAccout(sms);
    }

    /**
     * Completion path after destruction: writes the login name key in the "cloud_smart_config"
     * preferences with apply(), which commits asynchronously, then starts LoginActivity with
     * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK and finishes this screen.
     */
    @Override
    public void hideLoading() {
        SharedPreferences sp = mActivity.getSharedPreferences("cloud_smart_config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ql_login_name", "");
        editor.apply();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishThis();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so onTick and onFinish no longer touch mBtnGetSmsCode once the screen is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_destory_confirm;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs 60000 ms in 1000 ms steps; being an inner class it reaches the activity's button and
     * resources directly.
     */
    final class AccountDestroySmsTimer extends CountDownTimer {

        public AccountDestroySmsTimer() {
            super(60000L, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray_enable_3));
            // Integer division gives whole seconds, e.g. 42500 ms left shows "42秒后再次获取".
            mBtnGetSmsCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
        }

        @Override
        public void onFinish() {
            // Restores the label and orange background and re-enables the button so another code
            // can be requested.
            mBtnGetSmsCode.setText("获取验证码");
            mBtnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.btn_orange_corner_3));
            mBtnGetSmsCode.setEnabled(true);
        }
    }

}
