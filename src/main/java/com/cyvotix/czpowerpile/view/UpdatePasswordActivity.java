/*
 * Collects the current password, a new password and its repeat. All three are handed to the
 * presenter, with the UserInfoBean from the launching intent, only when none is empty and the two
 * new entries match. The screen closes when handleMessage receives the base class's success-toast
 * message.
 */
package com.cyvotix.czpowerpile.view;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.UpdatePasswordPresenter;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.PasswordToggle;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.UpdatePasswordView;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordView, UpdatePasswordPresenter>
        implements UpdatePasswordView {
    @BindView(R.id.update_password_et_now_password)
    EditText mEtNowPassword;
    @BindView(R.id.update_password_et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.update_password_iv_password)
    ImageView mIvPassword;
    @BindView(R.id.update_password_et_new_password_check)
    EditText mEdCheckPassword;
    @BindView(R.id.update_password_iv_password_check)
    ImageView mIvCheckPassword;

    private PasswordToggle passwordToggle;
    private UserInfoBean userInfo;

    @Override
    public void initView() {
        // Read under UserInfoBean.sIntentkey and passed to the presenter as is, including when the
        // caller put no extra.
        userInfo = getIntent().getParcelableExtra(UserInfoBean.sIntentkey);
        setTitleCenterText(getString(R.string.layout_string_personal_edit_password));
        // Each new-password field is paired with its own eye icon.
        passwordToggle = new PasswordToggle(mEtNewPassword, mIvPassword);
        passwordToggle = new PasswordToggle(mEdCheckPassword, mIvCheckPassword);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.update_password_btn_determine)
    void updatePassword() {
        String nowPassword = EditTextUtils.getText(mEtNowPassword);
        String newPassword = EditTextUtils.getText(mEtNewPassword);
        String check = EditTextUtils.getText(mEdCheckPassword);
        // Emptiness is checked before equality, and the comparison is exact and case-sensitive.
        // For example, "abc" and "abd" give the mismatch toast, while any empty field gives the
        // empty-content toast first.
        if (TextUtils.isEmpty(nowPassword)
                || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(check)) {
            showInfoToast("内容不能为空");
        } else if (newPassword.equals(check)) {
            mPresenter.updatePassowrd(nowPassword, newPassword, userInfo);
        } else {
            showInfoToast("两次输入密码不一致");
        }

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only the success-toast message closes the screen. Other messages get only the base
        // handling.
        if (msg.what == sMessageShowSuccessToast) {
            finishThis();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }
}
