/*
 * Receives WeChat's callback intent and passes it to the WeChat API; on a successful auth response
 * it sends the code to the presenter. The presenter's answer arrives in showWxUserInfo, which
 * either starts binding or routes a login, and a successful bind arrives in onWxBound. The type
 * field set in onResp is what showWxUserInfo reads to choose between login and binding, so onResp
 * must run first.
 */
package com.cyvotix.czpowerpile.wxapi;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.presenter.WXEntryPresenter;
import com.cyvotix.czpowerpile.view.AccountAndSafeActivity;
import com.cyvotix.czpowerpile.view.CheckSMSActivity;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.WxUserView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信授权回调页。登录页(state 以 type=1 结尾)授权后查询微信用户：已注册则进入首页，未注册则去绑定手机号；
 * 账号与安全页(state 以 type=0 结尾)授权后把微信绑定到当前账号。
 */
public class WXEntryActivity extends BaseActivity<WxUserView, WXEntryPresenter>
        implements WxUserView, IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * 1 登录，0 绑定
     */
    private int type = 1;
    /**
     * Kept from showWxUserInfo so that onWxBound can read its unionid; on the bind path it is
     * non-null by the time bind is called.
     */
    private WxUserInfo wxUserInfo;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The page acts only through handleIntent, which calls onReq or onResp for the intent the
        // page was started with.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void gotoNext() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finishThis();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses are handled; any other response type just closes the page.
        if (!(resp instanceof SendAuth.Resp)) {
            finishThis();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                String state = authResp.state;
                // Example: a state ending in "type=0" gives 0 (bind); a null state or any other
                // ending gives 1 (login).
                type = state != null && state.endsWith("type=0") ? 0 : 1;
                mPresenter.getWxToken(type, authResp.code, state);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showInfoToast("授权取消");
                finishThis();
                break;
            default:
                showInfoToast("授权失败");
                finishThis();
                break;
        }
    }

    @Override
    public void showWxUserInfo(WxUserInfo wxUser) {
        closeLoadingDialog();
        wxUserInfo = wxUser;
        if (type == 0) {
            if (wxUser == null) {
                showInfoToast("授权失败");
                finishThis();
                return;
            }
            // On the bind path, a missing user ends the page; otherwise the nickname and unionid
            // are sent with 2, and the page stays open until onWxBound.
            mPresenter.bind(wxUser.nickName, wxUser.unionid, 2);
            return;
        }
        if (wxUser == null || TextUtils.isEmpty(wxUser.userToken) || wxUser.userId == 0) {
            // 微信账号未注册：绑定手机号
            Intent intent = new Intent(mActivity, CheckSMSActivity.class);
            intent.putExtra("third_user_type", 1);
            intent.putExtra("third_user_type_qq", false);
            intent.putExtra("third_user_wx", (Parcelable) wxUser);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, MainActivity.class);
            // NEW_TASK with CLEAR_TASK replaces the whole back stack with MainActivity, so Back
            // does not return to the login flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finishThis();
    }

    @Override
    public void onWxBound() {
        Intent intent = new Intent(mActivity, AccountAndSafeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the existing AccountAndSafeActivity and removes
        // the pages above it, rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("wx_openid", wxUserInfo.unionid);
        intent.putExtra("bind_wx", true);
        startActivity(intent);
        finishThis();
    }
}
