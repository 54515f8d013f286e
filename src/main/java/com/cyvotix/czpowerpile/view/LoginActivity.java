/*
 * Drives the login screen, which supports password login in two modes as well as QQ and WeChat
 * authorization and SMS-based flows. initView restores the saved name and password and sets up the
 * account dropdown. It also adds a watcher that clears the password whenever the user name
 * changes. Button clicks either call the presenter, which reports back through showQQUserStatus or
 * through handler messages 1, 2 and 4 that handleMessage turns into navigation, or they start
 * CheckSMSActivity with a third_user_type code. For QQ, onActivityResult feeds the SDK result to
 * onComplete. That stores the token bean, which showQQUserStatus later reads on a background
 * thread to fetch the profile of an unbound user.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.gartevex.net.sdk.util.AESUtils;
import com.gartevex.net.sdk.util.GsonUtils;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.AccountAutoCompleteAdapter;
import com.cyvotix.czpowerpile.bean.QQLoginBean;
import com.cyvotix.czpowerpile.bean.QQLoginUserInfo;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.db.bean.UserAccount;
import com.cyvotix.czpowerpile.presenter.LoginPresenter;
import com.cyvotix.czpowerpile.ui.edittext.DJEditText;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.InputButtonWatcher;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.PasswordToggle;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.QQUserStatusView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity<QQUserStatusView, LoginPresenter> implements
        QQUserStatusView, IUiListener {
    @BindView(R.id.login_et_password)
    EditText mEtPassword;

    @BindView(R.id.login_et_username)
    DJEditText mEtUsername;

    @BindView(R.id.login_btn_login)
    TextView mBtnLogin;

    @BindView(R.id.login_iv_password)
    ImageView mIvPassword;

    @BindView(R.id.login_iv_remember_password)
    CheckboxImageView mIvRemPwd;

    @BindView(R.id.login_iv_type)
    ImageView mIvLoginType;

    @BindView(R.id.login_tv_type)
    TextView mTvLoginType;

    @BindView(R.id.login_tv_register)
    TextView mTvRegister;

    @BindView(R.id.login_tv_reset_password)
    TextView mTvResetPassword;

    /**
     * Created in initView and used only by onClickWx.
     */
    IWXAPI mWxApi;
    /**
     * Replaced by a new instance on each QQ click and used again by the profile request thread in
     * showQQUserStatus.
     */
    Tencent mTencent;
    /**
     * Passed to the presenter on login, and reset to false whenever the user name text changes.
     */
    boolean mRememberPwd;
    /**
     * Set in onComplete before the status check is requested; showQQUserStatus depends on it being
     * non-null by then.
     */
    private QQLoginBean mQQLoginBean;
    /**
     * Backs the dropdown adapter and is refilled in place with clear and addAll, so the adapter
     * keeps the same list instance and only needs notifyDataSetChanged.
     */
    private ArrayList<UserAccount> mCurrentAccounts = new ArrayList<>();
    private ArrayList<UserAccount> mCompanyAccounts = new ArrayList<>();
    private ArrayList<UserAccount> mPersonalAccounts = new ArrayList<>();
    /**
     * Chooses doLogin with type 1 when true, or checkUserName with type 2 when false.
     */
    private boolean mPersonalLogin = true;
    AccountAutoCompleteAdapter mAccountAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setupActivity(this);
        StatusBarUtils.setupWindow(getWindow());
        setTitleRightImage(R.mipmap.ic_login_register);
        setTitleRightText(getString(R.string.register_title));
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mAccountAdapter = new AccountAutoCompleteAdapter(mActivity, mCurrentAccounts);
        mEtUsername.setAdapter(mAccountAdapter);
        // The height is in pixels.
        mEtUsername.setDropDownHeight(270);
        String[] info = new String[3];
        SharedPreferences sp = mActivity.getSharedPreferences("cloud_smart_config", MODE_PRIVATE);
        info[0] = sp.getString("ql_login_name", "");
        String savedPwd = sp.getString("ql_login_password", "");
        // the saved password is stored encrypted
        info[1] = !TextUtils.isEmpty(savedPwd) ? AESUtils.decrypt(savedPwd) : "";
        // This value is read into info[2], but nothing below uses it.
        info[2] = sp.getString("ql_user_check", "0");
        String username = info[0];
        String pwd = info[1];
        // The text watcher is only added further down, so this restore does not wipe the password
        // that was just loaded.
        mEtUsername.setText(username);
        if (!TextUtils.isEmpty(pwd)) {
            mEtPassword.setText(pwd);
            mIvRemPwd.changeStatusToChecked();
            mRememberPwd = true;
        } else {
            mIvRemPwd.changeStatustoNormal();
            mRememberPwd = false;
        }

        // The literal "1" is not empty, so this block runs on every initView and puts the screen
        // in personal mode.
        boolean personalLL = !TextUtils.isEmpty("1");
        if (personalLL) {
            mEtUsername.setHint("手机号");
            mTvRegister.setVisibility(View.VISIBLE);
            mIvLoginType.setImageResource(R.mipmap.ic_login_company);
            mTvLoginType.setText(getResources().getText(R.string.layout_string_login_company));
            mCurrentAccounts.clear();
            mCurrentAccounts.addAll(mCompanyAccounts);
            mAccountAdapter.notifyDataSetChanged();
            mPersonalLogin = true;
        }
        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every edit, whether from typing or from setText, so any change to
                // the user name drops the password and unchecks remember-password.
                mEtPassword.setText("");
                mRememberPwd = false;
                mIvRemPwd.changeStatustoNormal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtUsername.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is resolved against the list taken from the filter's adapter, not
                // against mCurrentAccounts.
                UserAccount account = AccountAutoCompleteAdapter.getAccounts(((AccountAutoCompleteAdapter.AccountFilter) mAccountAdapter.getFilter()).adapter).get(position);
                // This triggers the watcher above, which clears the password and the remember
                // flag; the password is therefore set only after this line.
                mEtUsername.setText(account.loginName);
                if (account.rememberPassword == 1) {
                    mEtPassword.setText(account.password);
                    mRememberPwd = true;
                    mIvRemPwd.changeStatusToChecked();
                } else {
                    mRememberPwd = false;
                    mIvRemPwd.changeStatustoNormal();
                }
            }
        });

        // 应用的唯一标志
        mWxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @OnClick(R.id.login_tv_privacy)
    void onPrivacyClick() {
        String url = "http://privacy.example/#/desc/deal";
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("title", "隐私协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Shows the loading dialog and then posts message 4, which handleMessage closes again
        // before going to the main screen.
        if (intent.getBooleanExtra("to_login", false)) {
            showLoadingDialog();
            mHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        new InputButtonWatcher(new EditText[]{mEtUsername, mEtPassword}, mBtnLogin);
        new PasswordToggle(mEtPassword, mIvPassword);
    }

    @Override
    public void gotoNext() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        // Clearing the task means Back from the main screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishThis();
    }


    @OnClick(R.id.login_btn_login)
    void doLogin() {
        String password = EditTextUtils.getText(mEtPassword);
        String username = EditTextUtils.getText(mEtUsername);
        if (mPersonalLogin) {
            mPresenter.doLogin(username, password, mRememberPwd, 1);
        } else {
            mPresenter.checkUserName(username, password, mRememberPwd, 2);
        }
    }

    @OnClick(R.id.login_tv_register)
    public void phoneClick() {
        Intent intent = new Intent(mActivity, CheckSMSActivity.class);
        intent.putExtra("third_user_type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.login_fl_remember_password)
    protected void onRemeberPwd() {
        if (!mRememberPwd) {
            mIvRemPwd.changeStatusToChecked();
        } else {
            mIvRemPwd.changeStatustoNormal();
        }
        mRememberPwd = !mRememberPwd;
    }

    @OnClick(R.id.login_ll_type)
    protected void loginType() {
        // Each ternary reads the mode being left; the flag is flipped only at the end. For
        // example, when personal, the hint becomes 邮箱, register is hidden and the company account
        // list is loaded.
        mEtUsername.setHint(mPersonalLogin ? "邮箱" : "手机号");
        mTvRegister.setVisibility(mPersonalLogin ? View.INVISIBLE : View.VISIBLE);
        mIvLoginType.setImageResource(mPersonalLogin ? R.mipmap.ic_login_personal :
                R.mipmap.ic_login_company);
        mTvLoginType.setText(getResources().getString(mPersonalLogin ?
                R.string.layout_string_login_personal : R.string.layout_string_login_company));
        mTvResetPassword.setVisibility(mPersonalLogin ? View.GONE : View.VISIBLE);
        mCurrentAccounts.clear();
        mCurrentAccounts.addAll(mPersonalLogin ? mPersonalAccounts : mCompanyAccounts);
        // Clearing the name also fires the text watcher, which repeats the password and checkbox
        // reset done below.
        mEtUsername.setText("");
        mEtPassword.setText("");
        mIvRemPwd.setImageResource(R.mipmap.ic_checkbox_normal);
        mRememberPwd = false;
        // The flip must come after the UI updates, because they all test the old value.
        mPersonalLogin = !mPersonalLogin;
        mAccountAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
            // Message 1 and message 4 (from onNewIntent) end the same way: close the dialog and
            // open the main screen.
            case 4:
                closeLoadingDialog();
                gotoNext();
                break;
            case 2:
                closeLoadingDialog();
                // With a null object the dialog still closes, but no bind screen opens.
                if (msg.obj != null) {
                    Intent intent = new Intent(mActivity, BindUserActivity.class);
                    intent.putExtra("user_info", (Parcelable) msg.obj);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRightImageClick(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onRightTextClick(View v) {
        onRightImageClick(v);
    }

    @OnClick(R.id.login_tv_reset_password)
    void resetPassword() {
        Intent intent = new Intent(mActivity, CheckSMSActivity.class);
        intent.putExtra("third_user_type", 4);
        startActivity(intent);
    }

    @Override
    public void showQQUserStatus(CheckQQUserStatusInfo response) {
        // A null response, an empty token or a userId of 0 all mean no linked account, so the QQ
        // profile is fetched and the user goes to the SMS flow with type 1.
        if (response == null || TextUtils.isEmpty(response.userToken) || response.userId == 0) {
            // The bean is copied into a local so the thread reads the value present at this point,
            // even if onComplete replaces the field later.
            QQLoginBean loginBean = mQQLoginBean;
            // The profile is requested over HTTP, which Android does not allow on the main thread.
            new Thread() {
                @Override
                public void run() {
                    String strUrl = "https://graph.qq.com/user/get_user_info?access_token="
                            + loginBean.access_token + "&oauth_consumer_key=YOUR_QQ_APP_ID" + "&openid=" + loginBean.openid;
                    try {
                        String dataJson = mTencent.request(strUrl, "GET").toString();
                        QQLoginUserInfo qqUser = GsonUtils.getGson().fromJson(dataJson,
                                QQLoginUserInfo.class);
                        Intent intent = new Intent(mActivity, CheckSMSActivity.class);
                        intent.putExtra("third_user_type", 1);
                        intent.putExtra("third_user_type_qq", true);
                        intent.putExtra("third_user_qq", (Parcelable) qqUser);
                        intent.putExtra("openId", loginBean.openid);
                        startActivity(intent);
                    } catch (IOException | HttpUtils.HttpStatusException | JSONException
                            | HttpUtils.NetworkUnavailableException e) {
                    }
                }
            }.start();
        } else {
            // A linked account goes straight to the main screen and clears the task, the same as
            // gotoNext.
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishThis();
        }
    }

    @OnClick(R.id.login_iv_weixin)
    public void onClickWx(View v) {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_gg_login_state&type=1";
        if (mWxApi.isWXAppInstalled()) {
            mWxApi.sendReq(req);
            // The bind type 1 is saved only once the request has been sent, not when the WeChat
            // client is missing.
            LoginPrefs.saveLoginBindType(mActivity, 1);
        } else {
            showInfoToast(ResourceUtils.getString(R.string.layout_string_not_install_wxclient));
        }
    }

    @OnClick(R.id.login_iv_qq)
    public void onClickQQ() {
        // A new Tencent instance is made on every click, replacing the one created in initView.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Login starts only when this session check returns false; otherwise the click does
        // nothing here.
        if (!mTencent.a.isSessionValid()) {
            // This activity is the listener, so the result arrives in onComplete, onError or
            // onCancel by way of onActivityResult.
            mTencent.login(mActivity, "snsapi_userinfo", this);
        }
    }

    @OnClick(R.id.phone_login)
    public void onClickPhone(View v) {
        Intent intent = new Intent(mActivity, CheckSMSActivity.class);
        intent.putExtra("third_user_type", 3);
        startActivity(intent);
    }

    @Override
    public void onComplete(Object o) {
        String jsonStr = o.toString();
        // The parsed bean is stored before the status check, because showQQUserStatus reads the
        // field to build the profile request.
        mQQLoginBean = GsonUtils.getGson().fromJson(jsonStr, QQLoginBean.class);
        mPresenter.checkQQStatus(mQQLoginBean.openid);
    }

    @Override
    public void onError(UiError error) {
        AppConfig.isDebuggable();
    }

    @Override
    public final void onCancel() {
        showInfoToast("取消授权");
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Forwarding the result to the SDK with this listener is what makes onComplete or onCancel
        // run after QQ login returns.
        Tencent.onActivityResultData(requestCode, responseCode, intent, this);
        super.onActivityResult(requestCode, responseCode, intent);
    }

}
