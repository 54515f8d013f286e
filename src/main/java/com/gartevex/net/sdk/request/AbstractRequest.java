/*
 * Carries one server call from request JSON to a typed callback. execute runs the built request
 * either inline (debug) or with a RequestCallback, and both routes end in handleResponse or
 * handleException. handleResponse parses response.s into a ResultJson and calls onSuccess only
 * when ret equals PROCESS_SUCCESS; any other outcome goes through handleError. cancel nulls the
 * callback under a lock, which also stops a later execute from sending.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.b.a_2;
import com.b.c_2;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;
import com.gartevex.net.sdk.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * 请求封装<br>
 */

public abstract class AbstractRequest<T> implements RequestSpec<T>, Cancelable {

    public AbstractRequest(@Nullable String requestJson, ICallback<T> callback) {
        this.callback = callback;
        this.requestJson = requestJson;

        // apiPath and resultClass are already set here, because field initializers and the
        // instance initializer run before the constructor body.
        this.request = buildRequest();
    }

    public final void setRequestJson(@Nullable String requestJson) {
        this.requestJson = requestJson;

        // Rebuilding keeps request in step with the JSON, so an execute after this sends the new
        // value.
        request = buildRequest();
    }

    protected volatile ICallback<T> callback;

    protected Class<T> resultClass;
    private String requestJson;
    private String apiPath;

    private a_2 request;

    private final Object lock = new Object();
    private boolean cancelled = false;


    {
        // These virtual calls run before any subclass constructor body, so overrides must not
        // depend on subclass fields.
        this.apiPath = getApiPath();
        this.resultClass = getResultClass();
    }

    private a_2 buildRequest() {
        a_2.a_3 builder = new a_2.a_3();
        builder.e = apiPath;
        builder.h = requestJson;
        return builder.a();
    }

    /***
     * 请求整合
     */
    public void execute(boolean debug) {
        // A cancelled request has a null callback, so it is never sent.
        if (callback == null) return;
        if (debug) {
            // Debug mode runs the call on the calling thread and handles the response before
            // execute returns; any exception goes to handleException.
            try {
                c_2.a_2 client = c_2.c();
                client.l = 1;
                final a_2 response = client
                        .a(this)
                        .a(request);
                handleResponse(response);

            } catch (Exception e) {
                handleException(e);
            }
        } else {
            c_2.a_2 client = c_2.c();
            client.l = 1;
            // Here the result comes back through RequestCallback, which calls handleResponse or
            // handleException on this object.
            client
                    .a(this)
                    .a(request, new RequestCallback(this));
        }
    }

    /***
     * 处理响应
     */
    protected final void handleResponse(a_2 response) {
        //获取结果
        ResultJson<T> resultJson = parseResult(response.s);
        // parseResult returns null only when response.s is null; then response.t becomes the code,
        // and the null message lets handleError pick the text.
        if (resultJson == null) {
            handleError(response.t, null);
            return;
        }

        if (resultJson.ret != CommonError.PROCESS_SUCCESS) {
            handleError(resultJson.ret, resultJson.msg);
            return;
        }

        callback.onSuccess(resultJson.data);
    }

    protected ErrorMessage handleError(int ret, String msg) {
        LogUtils.e("请求失败 code = " + ret + " msg = " + msg);

        /**
         * 范围错误码统一处理
         * 1.HTTP协议错误码: 400~499, 500~599
         */

        if ((ret >= 400 && ret <= 499) || (ret >= 500 && ret <= 599)) {
            // For example, a ret of 404 or 503 becomes SERVER_ERROR_CODE with "server error",
            // whatever message came with it; other codes keep their message unless it is empty.
            ret = CommonError.SERVER_ERROR_CODE;
            msg = "server error";
        } else if (TextUtils.isEmpty(msg)) {
            ret = CommonError.INNER_ERROR_CODE;
            msg = "其他错误";
        }

        ErrorMessage errorMessage = ErrorMessage.create(ret, msg);
        callback.onError(errorMessage);
        return errorMessage;
    }

    protected ErrorMessage handleException(Throwable e) {
        LogUtils.e("请求失败 msg = " + (e != null ? e.getMessage() : ""));

        int ret;
        String msg;
        if (e instanceof TimeoutException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ret = CommonError.NETWORK_FAIL_CODE;
            msg = "网络连接失败";
        } else if (e instanceof JsonSyntaxException) {
            ret = CommonError.DATA_RESOLVE_ERROR;
            msg = "数据解析失败";
        } else {
            // A null e matches no instanceof test and ends here as INNER_ERROR_CODE.
            ret = CommonError.INNER_ERROR_CODE;
            msg = "其他错误";
        }

        ErrorMessage errorMessage = ErrorMessage.create(ret, msg);
        callback.onError(errorMessage);
        return errorMessage;
    }

    /***
     * 解析对象 含code_msg
     */
    protected ResultJson<T> parseResult(String response) {
        if (response == null) {
            return null;
        }

        /**
         * 1.ret不是100, 不是操作成功, 获取code和msg对象
         * 2.ret是100, 是操作成功, 解析对象
         */

        //判断是否成功
        ResultJson<T> resultJson;
        try {
            JSONObject json = new JSONObject(response);

            // A missing or non-integer "ret" throws, and the catch below reports it as
            // DATA_RESOLVE_ERROR.
            int ret = json.getInt("ret");

            if (ret == CommonError.PROCESS_SUCCESS) {
                resultJson = parseObject(response);
            } else {
                resultJson = new ResultJson<>();
                resultJson.ret = ret;
                // If a failing response has no "msg", getString throws and the catch replaces the
                // server's ret with DATA_RESOLVE_ERROR.
                resultJson.msg = json.getString("msg");
            }
        } catch (Exception e) {
            resultJson = new ResultJson<>();
            resultJson.ret = CommonError.DATA_RESOLVE_ERROR;
            resultJson.msg = "数据解析失败";
        }

        return resultJson;
    }

    /***
     * 解析数据
     */
    protected ResultJson<T> parseObject(String result) {
        return EasyJSON.result2Object(result, resultClass);
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            c_2.a(this).b(this);
            cancelled = true;
            callback = null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return cancelled;
        }
    }
}
