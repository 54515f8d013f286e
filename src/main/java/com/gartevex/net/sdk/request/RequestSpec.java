package com.gartevex.net.sdk.request;

/**
 * 请求说明<br>
 */

public interface RequestSpec<T> {

    /***
     * 请求地址
     */
    String getApiPath();

    /***
     * 结果对象类
     */
    Class<T> getResultClass();

}
