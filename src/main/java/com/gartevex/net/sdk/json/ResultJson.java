/*
 * Plain holder for a parsed response. Per the class comment, ret 100 means success, yet data can
 * still be null, because EasyJSON leaves it unset when the data node is absent.
 */
package com.gartevex.net.sdk.json;

/**
 * 接口返回结果：{"ret":int,"msg":string,"data":...}，ret 为 100 表示成功
 */
public class ResultJson<T> {

    public int ret;

    public String msg;

    public T data;

    public ResultJson() {
    }

    @Override
    public String toString() {
        return "ResultJson{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
