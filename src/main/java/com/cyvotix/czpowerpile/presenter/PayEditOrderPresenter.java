/*
 * Runs a recharge payment through WeChat Pay or Alipay. payToAccount asks the backend SDK to
 * create the trade, with type 0 for WeChat and any other value for Alipay, and hands the returned
 * bean to PaymentView. The view then calls wxPay or payAliay to launch the payment client.
 * payAliay runs Alipay's blocking payV2 on a new thread and posts the result map to mHandler. On
 * status 9000 the handler checks the trade through queryTradeForAlipay using the alipay_OutId
 * saved by payAliay; any other status raises an alert. alipayPaySring maps both client result
 * codes and trade states to display text.
 */
package com.cyvotix.czpowerpile.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.util.NetStatusUtil;
import com.cyvotix.czpowerpile.alipay.AuthResult;
import com.cyvotix.czpowerpile.alipay.PayResult;
import com.cyvotix.czpowerpile.api.AliPaymentCallback;
import com.cyvotix.czpowerpile.api.AliTradeQueryCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.WXPaymentCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AliPaymentBean;
import com.cyvotix.czpowerpile.bean.WXPaymentBean;
import com.cyvotix.czpowerpile.config.DefaultValues;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.PaymentView;
import com.cyvotix.czpowerpile.wxpay.WxPayHelper;
import com.cyvotix.czpowerpile.wxpay.WxPayRequestBuilder;

import java.util.Map;

public class PayEditOrderPresenter extends BasePresenter<PaymentView> {

    /**
     * Value of msg.what for results of payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Value of msg.what for authorisation results; this file only sends SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Stored by payAliay before its thread starts and read by the handler when payment returns
     * 9000, so it must be set by then.
     */
    private String alipay_OutId;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * presenter, so handleMessage runs there and not on the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A local 9000 does not finish the flow; onPaymentFinished fires only when
                        // the server-side trade query succeeds.
                        queryTradeForAlipay(alipay_OutId);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        showAlert(mView.getActivityContext(), "支付失败: " + alipayPaySring(resultStatus));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj);
                    String resultStatus = authResult.resultStatus;

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        showAlert(mView.getActivityContext(), "授权成功: " + String.valueOf(authResult));
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(mView.getActivityContext(), "授权失败: " + String.valueOf(authResult));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Built without a view, unlike the models in the other presenters.
     */
    private ChargeDataModel mModel;

    public PayEditOrderPresenter(PaymentView view) {
        super(view);
        //初始化
        mModel = new ChargeDataModel();
    }

    /**
     * 功能：充值余额
     */
    public void payToAccount(int rechargeType, String moneyText, long chargeOrderId) {
        // Every callback in both branches closes this dialog before reporting.
        mView.showLoadingDialog();
        // 0 selects WeChat Pay; every other value goes to Alipay.
        if (rechargeType == 0) {
            PresenterCallback<WXPaymentBean> callback = new PresenterCallback<WXPaymentBean>(this) {
                @Override
                public void onSuccess(WXPaymentBean paymentBean) {
                    mView.closeLoadingDialog();
                    mView.showWxPayment(paymentBean);
                }

                @Override
                public void onError(int code, String errMsg) {
                    mView.closeLoadingDialog();
                    mView.showErrorToast(errMsg);
                }
            };
            // The order id is sent as a string along with the device IP from NetStatusUtil and the
            // amount text as given.
            GarteVexNetSDK.getWXPayManager().setTradePayment(1, "YOUR_WX_APP_ID",
                    String.valueOf(chargeOrderId), NetStatusUtil.getIPAndAddress(mView.getActivityContext()),
                    moneyText, "+86", new WXPaymentCallback(mModel, callback));
        } else {
            PresenterCallback<AliPaymentBean> callback = new PresenterCallback<AliPaymentBean>(this) {
                @Override
                public void onSuccess(AliPaymentBean paymentBean) {
                    mView.closeLoadingDialog();
                    mView.showAliPayment(paymentBean);
                }

                @Override
                public void onError(int code, String errMsg) {
                    mView.closeLoadingDialog();
                    mView.showErrorToast(errMsg);
                }
            };
            GarteVexNetSDK.getAliPayManager().setTradePayment(1, String.valueOf(chargeOrderId),
                    moneyText, "+86", new AliPaymentCallback(mModel, callback));
        }
    }

    /**
     * onSuccess maps the returned trade state for the toast and then always calls
     * onPaymentFinished; for example WAIT_BUYER_PAY shows 正在处理中 and still finishes.
     */
    private void queryTradeForAlipay(String alipay_OutId) {
        PresenterCallback<String> callback = new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                mView.showInfoToast(alipayPaySring(s));
                mView.onPaymentFinished();
            }

            @Override
            public void onError(int code, String errMsg) {
                mView.showErrorToast(errMsg);
            }
        };
        GarteVexNetSDK.getAliPayManager().queryTrade(alipay_OutId, new AliTradeQueryCallback(mModel, callback));
    }

    /**
     * Copies the server-signed fields into WxPayParams and then into the builder; the sign must
     * match the other fields as the server sent them.
     */
    public void wxPay(Activity activity, WXPaymentBean paymentBean) {
        String prepay_id = paymentBean.prepay_id, nonceStr = paymentBean.nonceStr;
        String timeStamp = paymentBean.timeStamp, paySign = paymentBean.paySign;
        // Kept in a static field so code outside this presenter can read the trade id after WeChat
        // returns.
        DefaultValues.wxOutTradeId = paymentBean.outTradeId;

        WxPayRequestBuilder.WxPayParams payParams = new WxPayRequestBuilder.WxPayParams();
        payParams.activity = activity;
        payParams.appId = "YOUR_WX_APP_ID";
        payParams.partnerId = "YOUR_WX_PARTNER_ID";
        payParams.prepayId = prepay_id;
        // Sign=WXPay is the fixed package value of WeChat Pay's app payment request.
        payParams.packageValue = "Sign=WXPay";
        payParams.nonceStr = nonceStr;
        payParams.timeStamp = timeStamp;
        payParams.sign = paySign;
        WxPayRequestBuilder builder = new WxPayRequestBuilder();
        builder.setActivity(payParams.activity);
        builder.setAppId(payParams.appId);
        builder.setPartnerId(payParams.partnerId);
        builder.setPrepayId(payParams.prepayId);
        builder.setPackageValue(payParams.packageValue);
        builder.setNonceStr(payParams.nonceStr);
        builder.setTimeStamp(payParams.timeStamp);
        builder.setSign(payParams.sign);
        // init runs before pay on every call.
        WxPayHelper.init();
        WxPayHelper.pay(builder);
    }

    /**
     * orderParam is the signed order string that Alipay's PayTask accepts.
     */
    public void payAliay(final Activity activity, final String orderParam, String alipay_OutId) {
        this.alipay_OutId = alipay_OutId;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay client, which is why it runs
                // on its own thread; true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderParam, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to mHandler, moving the handling off the pay thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The API 17 requirement comes from Builder.setOnDismissListener in the overload below.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(Context ctx, String info) {
        // A null listener means nothing extra happens on dismiss.
        showAlert(ctx, info, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("确定", null).setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Accepts both payV2 codes and trade-query states, for example 6001 and TRADE_CLOSED both give
     * 用户中途取消; unknown values give 未知错误, and a null argument makes the string switch throw
     * NullPointerException.
     */
    private String alipayPaySring(String resultStatus) {
        String resultErrString = "";
        switch (resultStatus) {
            case "9000":
                resultErrString = "支付成功";
                break;
            case "8000":
                resultErrString = "正在处理中";
                break;
            case "4000":
                resultErrString = "支付失败";
                break;
            case "5000":
                resultErrString = "重复请求";
                break;
            case "6001":
                resultErrString = "用户中途取消";
                break;
            case "6002":
                resultErrString = "网络连接出错";
                break;
            case "6004":
                resultErrString = "支付结果未知";
                break;
            case "WAIT_BUYER_PAY":
                resultErrString = "正在处理中";
                break;
            case "TRADE_SUCCESS":
                resultErrString = "支付成功";
                break;
            case "TRADE_CLOSED":
                resultErrString = "用户中途取消";
                break;
            default:
                resultErrString = "未知错误";
                break;
        }
        return resultErrString;
    }
}
