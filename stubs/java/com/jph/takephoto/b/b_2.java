/*
 * Stand-in for TakePhoto's InvokeParam, under its obfuscated names: a call on the TakePhoto proxy
 * held back until permissions are granted (a = proxy, b = method, c = arguments).
 */
package com.jph.takephoto.b;

import java.lang.reflect.Method;

public class b_2 {

    public final Object a;
    public final Method b;
    public final Object[] c;

    public b_2(Object proxy, Method method, Object[] args) {
        a = proxy;
        b = method;
        c = args;
    }
}
