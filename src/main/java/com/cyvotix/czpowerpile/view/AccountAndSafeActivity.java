/*
 * Account and security screen. It shows the login name and the QQ and WeChat binding rows and
 * starts binding or unbinding from them. checkBindStatus on the presenter feeds
 * showThirdBindStatus, which writes either the bound name or "未绑定" into each row. A row tap
 * branches on that displayed text: unbound starts the third-party login, bound opens an unbind
 * confirmation that calls unBind with 1 for QQ or 2 for WeChat. QQ login results reach onComplete
 * through onActivityResult. onComplete fetches the nickname on a worker thread and calls bind. A
 * bind_wx intent refreshes the status.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.gartevex.net.sdk.util.GsonUtils;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.QQLoginBean;
import com.cyvotix.czpowerpile.bean.QQLoginUserInfo;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.presenter.AccountAndSafePresenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ThirdBindView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des      账号与安全
 */
public class AccountAndSafeActivity extends BaseActivity<ThirdBindView, AccountAndSafePresenter>
        implements ThirdBindView, IUiListener {

    @BindView(R.id.safe_tv_account)
    TextView mTvAccount;
    @BindView(R.id.bind_tv_wx)
    TextView mTvWx;
    @BindView(R.id.bind_tv_qq)
    TextView mTvQq;

    /**
     * Holds the most recently created unbind dialog so its button lambdas can dismiss it.
     */
    private CommonInfoDialog dialog;
    /**
     * Last status list received; the list itself is not read again after the labels are set.
     */
    private List<ThirdBindStatusInfo> bindStatusList;
    /**
     * Created on each QQ tap while unbound. onComplete depends on this instance for its user-info
     * request.
     */
    Tencent tencentApi;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;

    @Override
    public void initView() {
        setTitleCenterText("账号与安全");
        String account = LoginPrefs.getLoginName(mActivity);
        mTvAccount.setText(account);
        // The WeChat API is created and registered here so wxCheckBind can send auth requests on
        // it.
        wxApi = WXAPIFactory.createWXAPI(mActivity, "wx_app_id_placeholder");
        wxApi.registerApp("wx_app_id_placeholder");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acount_and_safe;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String wxOpenId = intent.getStringExtra("wx_openid");
        boolean isBind = intent.getBooleanExtra("bind_wx", false);

        // Only an intent with bind_wx set to true refetches the binding status; other new intents
        // change nothing.
        if (isBind) {
            mPresenter.checkBindStatus();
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
    public void initData() {

        mPresenter.checkBindStatus();
    }

    @Override
    public void initPresenter() {
    }

    @OnClick(R.id.safe_tv_update_pwd)
    void updateClick() {
        Intent intent = new Intent(mActivity, UpdatePasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.safe_qq_bind)
    public void qqCheckBind() {
        // The branch depends on the label that showThirdBindStatus wrote, so the row's text is the
        // only bound/unbound state this screen keeps.
        if ("未绑定".equals(mTvQq.getText().toString())) {
            //未绑定走登录流程
            showInfoToast("启动中...");
            tencentApi = Tencent.createInstance("qq_app_id_placeholder", this.getApplicationContext());
            // The login screen opens only when the session check reports no valid session;
            // otherwise the tap shows just the toast.
            if (!tencentApi.a.isSessionValid()) {
                tencentApi.login(mActivity, "snsapi_userinfo", this);
            }
        } else {
            //如果已绑定走解绑流程
            showUnbindDialog("QQ", true);
        }
    }


    @OnClick(R.id.safe_wx_bind)
    public void wxCheckBind() {

        if ("未绑定".equals(mTvWx.getText().toString())) {
            //未绑定走登录流程
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_gg_login_state&type=0";
            // Without the WeChat client a toast is shown and the method returns early, skipping
            // the "starting" toast and the saved bind type.
            if (wxApi.isWXAppInstalled()) {
                wxApi.sendReq(req);
            } else {
                showInfoToast(ResourceUtils.getString(R.string.layout_string_not_install_wxclient));
                return;
            }
            showInfoToast("启动中...");
            // Stores bind type 2, the same code unBind uses for WeChat, after the auth request has
            // been sent.
            LoginPrefs.saveLoginBindType(mActivity, 2);
        } else {
            //如果已绑定走解绑流程
            showUnbindDialog("微信", false);
        }

    }

    /**
     * Maps isQQ to type 1 or 2, matching the type codes read in showThirdBindStatus, and dismisses
     * the dialog after either button.
     */
    private void showUnbindDialog(String type, boolean isQQ) {
        dialog = DialogHelper.createBindDialog(mActivity, type);
        dialog.setPositiveButtonListener("确定", v -> {
            if (isQQ) {
                mPresenter.unBind(1);
            } else {
                mPresenter.unBind(2);
            }
            dialog.dismiss();
        });

        dialog.setNegativeButtonListener("取消", v -> dialog.dismiss());
    }

    /**
     * getColor(int) on a Context exists from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void showThirdBindStatus(List<ThirdBindStatusInfo> data) {
        this.bindStatusList = data;

        // Type 1 updates the QQ row and type 2 the WeChat row; other types are ignored. A true
        // status shows the bound name in the primary color, a false one shows "未绑定" in the normal
        // color. A later entry of the same type overwrites an earlier one.
        for (int i = 0; i < bindStatusList.size(); i++) {
            final ThirdBindStatusInfo info = bindStatusList.get(i);
            if (info.type == 1) {
                //qq
                mTvQq.setText(info.status ? info.name : "未绑定");
                mTvQq.setTextColor(info.status ? getColor(R.color.text_primary_color) :
                        getColor(R.color.text_normal_color));
            } else if (info.type == 2) {
                //wx
                mTvWx.setText(info.status ? info.name : "未绑定");
                mTvWx.setTextColor(info.status ? getColor(R.color.text_primary_color) :
                        getColor(R.color.text_normal_color));
            }
        }
    }

    @Override
    public void onComplete(Object o) {
        String values = o.toString();
        // The login result's string form is parsed as JSON into QQLoginBean to get access_token
        // and openid.
        final QQLoginBean bean = GsonUtils.getGson().fromJson(values, QQLoginBean.class);
        // tencentApi.request is a blocking HTTP call, so it runs on a new thread, and bind is
        // called from that thread too.
        new Thread() {
            @Override
            public void run() {
                // The user-info URL combines the access token, the consumer key and the openid
                // from the login result.
                String url = "https://graph.qq.com/user/get_user_info?access_token=" + bean.access_token
                        + "&oauth_consumer_key=qq_app_id_placeholder&openid=" + bean.openid;
                try {
                    JSONObject object = tencentApi.request(url, "GET");
                    String value = object.toString();
                    QQLoginUserInfo info = GsonUtils.getGson().fromJson(value, QQLoginUserInfo.class);

                    // Binds with the fetched nickname, the openid from login and type 1 for QQ.
                    mPresenter.bind(info.nickname, bean.openid, 1);
                } catch (IOException | HttpUtils.HttpStatusException | JSONException
                        | HttpUtils.NetworkUnavailableException e) {
                }
            }
        }.start();
    }

    @Override
    public void onError(UiError uiError) {
        AppConfig.isDebuggable();
        showInfoToast("授权失败");
    }

    @Override
    public void onCancel() {
        showInfoToast("取消授权");
    }

    /**
     * Tencent.onActivityResultData hands the QQ login result to this activity as the listener,
     * which ends in onComplete, onError or onCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //qq授权成功失败的回调交给监听器处理
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
