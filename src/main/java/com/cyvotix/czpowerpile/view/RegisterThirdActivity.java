/*
 * Finishes sign-in after a third-party login. initView reads from the intent which identity
 * arrived (type 1 carries a WeChat profile, type 2 a QQ profile plus openId) and a separate
 * login_type. On commit, login_type 1 goes to phone login with the phone and SMS code. Otherwise,
 * if the SDK says login is needed, the third-party profile plus the password, phone and code go to
 * the presenter's WeChat or QQ login; if login isn't needed, the main screen opens directly.
 * Results return through showPhoneUser, showWxUser and onQqLoginResult, each of which treats a
 * non-empty user token as success.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.QQLoginUserInfo;
import com.cyvotix.czpowerpile.presenter.RegisterThirdPresenter;
import com.cyvotix.czpowerpile.view.contract.UserLoginView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

@SuppressLint("Registered")
public class RegisterThirdActivity extends BaseActivity<UserLoginView,RegisterThirdPresenter> implements UserLoginView {

    @BindView(R.id.reg_account)
    EditText mEdAccount;
    @BindView(R.id.reg_sms)
    EditText mEdSms;
    @BindView(R.id.reg_pwd)
    EditText mEdPwd;
    @BindView(R.id.reg_send_sms)
    Button mBtSms;
    @BindView(R.id.reg_send_commit)
    Button mBtSend;

    private WxUserInfo wxUserInfo;
    private QQLoginUserInfo qqUserInfo;
    /**
     * Read from the "type" extra, defaulting to 0. onCommit sends every value other than 1 down
     * the QQ branch.
     */
    private int userType;
    private String openId;
    /**
     * Read from the "login_type" extra, defaulting to 0. Only the value 1 selects phone login.
     */
    private int loginType;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_thire;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        // When the extra is missing, userType is 0, so neither profile nor openId is loaded.
        userType = intent.getIntExtra("type", 0);
        if (userType == 1) {
            wxUserInfo = intent.getParcelableExtra("user_wx");
        } else if (userType == 2) {
            qqUserInfo = intent.getParcelableExtra("user_qq");
            //openid
            openId = intent.getStringExtra("openId");
        }
        // Read for every userType, because onCommit checks it before the third-party branches.
        loginType=intent.getIntExtra("login_type",0);
    }

    @Override
    public void initData() {

    }


    @Override
    public void showPhoneUser(PhoneUserInfo userInfo) {
        // On success this opens the main screen without finishing this one, unlike
        // onQqLoginResult and the direct path in onCommit.
        if (!TextUtils.isEmpty(userInfo.userToken)) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
        } else {
            showInfoToast("登陆失败");
        }
    }

    @Override
    public void showWxUser(WxUserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.userToken)) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
        } else {
            showInfoToast("登陆失败");
        }
    }

    @Override
    public void gotoNext() {

    }

    @OnClick(R.id.reg_send_commit)
    public void onCommit() {
        // Raw field text, untrimmed and unchecked, goes to the presenter.
        String pwd = mEdPwd.getText().toString();
        String userPhone = mEdAccount.getText().toString();
        String sms = mEdSms.getText().toString();

        if (loginType == 1) {
            mPresenter.phoneLogin(userPhone, sms);
        } else {
            // When the SDK reports no login is needed, no presenter call is made: this goes
            // straight to the main screen and closes.
            if (GarteVexNetSDK.isNeedLogin()) {
                if (userType == 1) {
                    // The WeChat branch sends headImgUrl, nickName and unionid from the profile
                    // loaded in initView.
                    mPresenter.wxLogin(wxUserInfo.headImgUrl, wxUserInfo.nickName, wxUserInfo.unionid, pwd, userPhone, sms);
                } else {
                    // The QQ branch also sends the openId read from the intent.
                    mPresenter.qqLogin(qqUserInfo.figureurlQq, qqUserInfo.nickname, pwd, userPhone, openId, sms);
                }
            } else {
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finishThis();
            }
        }
    }

    @OnClick(R.id.reg_send_sms)
    public void getSms() {
        String userPhone = mEdAccount.getText().toString();
        // The phone text is passed as typed; no empty or format check runs here.
        mPresenter.getSms(userPhone);
    }

    @Override
    public void onQqLoginResult() {
        // Success is judged from the userToken of the wxUserInfo loaded in initView. A non-empty
        // token opens the main screen and finishes this one.
        if (!TextUtils.isEmpty(wxUserInfo.userToken)) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
            finishThis();
        } else {
            showInfoToast("登陆失败");
        }
    }
}
