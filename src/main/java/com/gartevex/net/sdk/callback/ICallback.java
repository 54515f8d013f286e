/*
 * Success counterpart of the inherited onError; T is the payload type delivered on success.
 */
package com.gartevex.net.sdk.callback;

import com.gartevex.net.sdk.callback.base.IErrorCallback;

/**
 * 请求回调 成功 失败 callback
 * @param <T> 数据对象类型
 */
public interface ICallback<T> extends IErrorCallback {
    public void onSuccess(T data);
}
