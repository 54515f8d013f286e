/*
 * Stand-in for the WeChat SDK's WXAPIFactory, with WeChat itself played by the stand-in (there is
 * no WeChat app here; it counts as installed so the flows run). What WeChat would do with a
 * request, it does at once and answers the way WeChat answers: it starts the app's own
 * <package>.wxapi.WXEntryActivity (sign-in, share) or .wxapi.WXPayEntryActivity (payment) with the
 * answer in the intent, which handleIntent hands to the activity's onResp.
 *  - sign-in (SendAuth) answers OK with a plain authorisation code (setSignInCode; default
 *    "standin-wx-code"), echoing the request's state;
 *  - share (SendMessageToWX) takes the message and answers OK;
 *  - payment (PayReq) answers ERR_USER_CANCEL: nothing is paid.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private static volatile String signInCode = "standin-wx-code";
    private static volatile SendMessageToWX.Req lastShared;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    /** The share request WeChat took last (the message a chat or moments would show), or null. */
    public static SendMessageToWX.Req lastShared() {
        return lastShared;
    }

    /** The authorisation code WeChat sign-in hands back, i.e. which WeChat user signs in. */
    public static void setSignInCode(String code) {
        signInCode = code;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                this.appId = appId;
            }
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            BaseResp resp;
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                auth.code = signInCode;
                auth.state = ((SendAuth.Req) req).state;
                auth.lang = "zh_CN";
                auth.country = "CN";
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                lastShared = (SendMessageToWX.Req) req;
                resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            switch (extras.getInt("_wxapi_command_type")) {
                case SendAuth.COMMAND_TYPE:
                    handler.onResp(new SendAuth.Resp(extras));
                    return true;
                case SendMessageToWX.COMMAND_TYPE:
                    handler.onResp(new SendMessageToWX.Resp(extras));
                    return true;
                case PayReq.COMMAND_TYPE:
                    handler.onResp(new PayResp(extras));
                    return true;
                default:
                    return false;
            }
        }
    }
}
