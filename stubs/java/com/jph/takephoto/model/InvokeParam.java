/*
 * Stand-in for TakePhoto's InvokeParam: a call on the TakePhoto proxy held back until permissions
 * are granted (proxy, method, args).
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    public final Object proxy;
    public final Method method;
    public final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }
}
