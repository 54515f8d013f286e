/*
 * Handles WeChat's payment result intent. A success response starts a server query for the trade
 * stored in DefaultValues.wxOutTradeId, so that field must be set before payment starts, and the
 * page finishes once the query returns. Cancel and other codes only show a toast and finish.
 */
package com.cyvotix.czpowerpile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.config.DefaultValues;
import com.cyvotix.czpowerpile.event.PayEvents;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页。支付成功后向服务端查询这笔充值(DefaultValues.wxOutTradeId)，
 * 并通知首页刷新订单与余额。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in each onCreate and reused by onNewIntent, which routes a later result intent
        // to the same onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                queryTrade();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户中途取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * The page stays open until one of the two callbacks below finishes it.
     */
    private void queryTrade() {
        GarteVexNetSDK.getWXPayManager().queryTrade("YOUR_WX_APP_ID", DefaultValues.wxOutTradeId, new ICallback<String>() {
            @Override
            public void onSuccess(String state) {
                // "SUCCESS".equals is null-safe; any other state, null included, shows the
                // unknown-result toast, and PaySuccessEvent is posted in both cases.
                Toast.makeText(WXPayEntryActivity.this, "SUCCESS".equals(state) ? "支付成功" : "支付结果未知",
                        Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayEvents.PaySuccessEvent());
                finish();
            }

            @Override
            public void onError(ErrorMessage error) {
                // PresenterHelper turns the error's code and message into the text shown.
                Toast.makeText(WXPayEntryActivity.this, PresenterHelper.handleErrCode(error.getCode(), error.getMessage()),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
