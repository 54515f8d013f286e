/*
 * Minimal ParameterizedType that describes a generic type such as List<User> at run time, for
 * places where Gson needs a Type rather than a Class.
 */
package com.gartevex.net.sdk.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 泛型类型描述，用于 Gson 解析 List<T> 等带泛型的数据
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        // A null argument array becomes an empty one, so getActualTypeArguments never returns
        // null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        // A null owner marks the type as top-level rather than nested inside another class.
        return null;
    }

    @Override
    public String toString() {
        // For raw List with args {User}, this prints java.util.List followed by [class ...User].
        return raw.getName() + Arrays.toString(args);
    }
}
