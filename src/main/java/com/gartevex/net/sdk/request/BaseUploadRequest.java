/*
 * Builds a file-upload HTTP request, enqueues it through HttpClient, and turns the reply into
 * either a typed result or an ErrorMessage on the callback. The constructor calls getApiPath,
 * getResultClass and buildRequest while the subclass's own fields are still unset, so a subclass
 * that needs its own fields rebuilds the request and passes it to setRequest. Replies come back
 * through UploadResponseCallback. A successful transfer goes to handleResponse, which parses the
 * body and then reports success or an error. A failed transfer goes to reportException. cancel and
 * execute share the callback field: clearing it stops later sends.
 */
package com.gartevex.net.sdk.request;

import android.text.TextUtils;

import com.http.HttpClient;
import com.http.HttpRequest;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.common.Urls;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;
import com.gartevex.net.sdk.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * @Decription: 文件上传请求的父类
 */
public abstract class BaseUploadRequest<T> implements RequestSpec<T>, Cancelable {

    /**
     * Every file is added under this same form key, so the server receives them as one repeated
     * field.
     */
    protected final String fileKey; //文件key
    /**
     * Not final, so a subclass can overwrite it before rebuilding the request.
     */
    protected String url;           //接口地址
    protected List<String> filePaths;
    /**
     * Volatile because cancel may null it on one thread while execute reads it without the lock.
     */
    protected volatile ICallback<T> callback;

    /**
     * Guards the canceled flag and the clearing of the callback, so isCanceled sees a consistent
     * state.
     */
    private final Object lock = new Object();
    private HttpRequest httpRequest;    //网络请求
    private boolean canceled = false;
    private Class<T> responseType;


    public BaseUploadRequest(List<String> filePaths, ICallback<T> callback) {
        this.fileKey = "files";
        this.url = getApiPath();
        this.responseType = getResultClass();
        this.callback = callback;
        this.filePaths = filePaths;
        // Must run after url and filePaths are assigned, because buildRequest reads both.
        this.httpRequest = buildRequest();
    }

    public abstract String getPath();    //接口路径，拼接在动态 BaseUrl 之后

    @Override
    public final String getApiPath() {
        // The dynamic base URL is read on every call, so two requests built at different times can
        // target different hosts.
        return Urls.getDynamicBaseUrl() + getPath();
    }

    //构建上传请求
    private HttpRequest buildRequest() {

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.contentType = "application/octet-stream";
        builder.url = url;  //接口地址
        builder.charset = "UTF-8";
        builder.addHeader("Content-Transfer-Encoding", "8bit");

        // A null or empty list still yields a request, just one with no file parts.
        if (filePaths != null && !filePaths.isEmpty()) {
            for (String path : filePaths) {
                //逐个添加上传文件
                builder.addFile(fileKey, path);
            }
        }
        return builder.build();
    }

    /**
     * Replaces the request built in the constructor; it must be called before execute to take
     * effect.
     */
    public final void setRequest(HttpRequest request) {
        this.httpRequest = request;
    }


    @Override
    public void cancel() {
        synchronized (lock) {
            // Asks HttpClient to cancel work tagged with this object, then marks the request
            // canceled.
            HttpClient.with(this).cancelTag(this);
            canceled = true;
            // With the callback gone, a later execute returns without sending.
            callback = null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void execute(boolean execute) {
        // A request whose callback was never given, or was cleared by cancel, is never sent.
        if (callback == null) {
            return;
        }
        HttpClient.with(this)
                .enqueue(httpRequest, new UploadResponseCallback(this));
    }

    //处理响应结果
    protected final void handleResponse(HttpRequest response) {
        // A null result comes only from a null body; any malformed body yields a
        // DATA_RESOLVE_ERROR result instead.
        final ResultJson<T> result = parseResponse(response.body);
        if (result == null) {
            // The HTTP status code is passed with no message, so reportHttpError chooses the code
            // and text.
            reportHttpError(response.code, null);
            return;
        }

        if (result.ret != CommonError.PROCESS_SUCCESS) {
            reportHttpError(result.ret, result.msg);
            return;
        }

        callback.onSuccess(result.data);
    }

    /**
     * Maps a code to the reported error. For example, 404 and 503 both become SERVER_ERROR_CODE
     * with "server error". Any other code keeps its own message if it has one, such as
     * DATA_RESOLVE_ERROR from parseResponse. It becomes INNER_ERROR_CODE only when the message is
     * empty.
     */
    private ErrorMessage reportHttpError(int code, String msg) {

        LogUtils.e("请求失败 code = " + code + " msg = " + msg);

        if (code >= 400 && code <= 499) {
            code = CommonError.SERVER_ERROR_CODE;
            msg = "server error";

        } else if (code >= 500 && code <= 599) {
            code = CommonError.SERVER_ERROR_CODE;
            msg = "server error";
        } else {
            if (TextUtils.isEmpty(msg)) {
                code = CommonError.INNER_ERROR_CODE;
                msg = "其他错误";
            }
        }

        ErrorMessage err = ErrorMessage.create(code, msg);
        callback.onError(err);

        return err;
    }

    /**
     * Timeouts, refused connections and unknown hosts all map to NETWORK_FAIL_CODE. A Gson syntax
     * error maps to DATA_RESOLVE_ERROR. Anything else maps to INNER_ERROR_CODE.
     */
    protected final ErrorMessage reportException(Throwable throwable) {

        LogUtils.e("请求失败 msg = " + throwable.getMessage());

        int code;
        String msg;

        if (throwable instanceof TimeoutException || throwable instanceof ConnectException) {
            code = CommonError.NETWORK_FAIL_CODE;
            msg = "网络连接失败";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
            code = CommonError.NETWORK_FAIL_CODE;
            msg = "网络连接失败";
        } else if (throwable instanceof JsonSyntaxException) {
            code = CommonError.DATA_RESOLVE_ERROR;
            msg = "数据解析失败";
        } else {
            code = CommonError.INNER_ERROR_CODE;
            msg = "其他错误";
        }

        ErrorMessage err = ErrorMessage.create(code, msg);
        callback.onError(err);

        return err;
    }

    /**
     * Reads ret first, and hands only a successful reply to parseResult for typed decoding. Any
     * exception, including a missing ret or msg, becomes DATA_RESOLVE_ERROR. For example, the body
     * "{}" fails at getInt. A failing ret with no msg also loses its ret, because getString
     * throws.
     */
    private ResultJson<T> parseResponse(String responseContent) {
        if (responseContent == null) {
            return null;
        }

        ResultJson<T> result;

        try {

            JSONObject json = new JSONObject(responseContent);

            int ret = json.getInt("ret");

            if (ret != CommonError.PROCESS_SUCCESS) {
                result = new ResultJson<>();
                result.ret = ret;
                result.msg = json.getString("msg");

            } else {
                result = parseResult(responseContent);
            }

        } catch (Exception e) {
            result = new ResultJson<>();
            result.ret = CommonError.DATA_RESOLVE_ERROR;
            result.msg = "数据解析失败";
        }

        return result;
    }

    /**
     * The default decodes with responseType; subclasses whose result type is a list override this.
     */
    protected ResultJson<T> parseResult(String responseContent) {
        return EasyJSON.result2Object(responseContent, responseType);
    }
}
