/*
 * Handle for an issued request, pairing a cancel attempt with a status query.
 */
package com.gartevex.net.sdk.callback.base;

public interface Cancelable {
    /**
     * 取消发出的请求。注意调用此方法不一定能取消请求，只能尽量尝试。
     */
    void cancel();
    /**
     * 是否已取消
     */
    boolean isCanceled();
}
