/*
 * Stand-in for TakePhoto's TakePhotoInvocationHandler, under its obfuscated names: a(listener)
 * = of, a(takePhoto) = bind. The bound proxy asks the listener before each call; the call runs
 * when no permission is needed or all are granted, and is held back otherwise (the listener keeps
 * it and runs it again through PermissionManager once the user answers).
 */
package com.jph.takephoto.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class c implements InvocationHandler {

    private final a_2 listener;
    private Object delegate;

    private c(a_2 listener) {
        this.listener = listener;
    }

    public static c a(a_2 listener) {
        return new c(listener);
    }

    public Object a(com.jph.takephoto.app.a_2 takePhoto) {
        delegate = takePhoto;
        return Proxy.newProxyInstance(takePhoto.getClass().getClassLoader(), takePhoto.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(delegate, args);
        }
        b_2.b_3 type = listener.a(new com.jph.takephoto.b.b_2(proxy, method, args));
        if (type != b_2.b_3.NOT_NEED && type != b_2.b_3.GRANTED) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
