/*
 * Shared failure path; ICallback and ISDKCallback both extend it to receive an ErrorMessage.
 */
package com.gartevex.net.sdk.callback.base;

import com.gartevex.net.sdk.bean.ErrorMessage;

/**
 * discription:异常回调
 */
public interface IErrorCallback {
    void onError(ErrorMessage error);
}
