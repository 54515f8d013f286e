package com.cyvotix.czpowerpile.api2;

/**
 * 数据请求回调接口
 */
public interface ResponseCallback<T> {
    /**
     * 请求成功
     */
    void onSuccess(T t);

    /**
     * 请求出错
     *
     * @param code
     *            错误码
     * @param message
     *            错误信息
     */
    void onError(int code, String message);
}
