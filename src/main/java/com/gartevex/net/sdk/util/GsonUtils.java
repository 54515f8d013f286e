/*
 * Builds a new Gson on every call, in two setups: one that serializes nulls, leaves HTML
 * characters unescaped and registers NullStringToEmptyAdapterFactory, and one limited to fields
 * marked @Expose.
 */
package com.gartevex.net.sdk.util;

import com.gartevex.net.sdk.json.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * gson util
 */
public class GsonUtils {


    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .disableHtmlEscaping()
                .serializeNulls()
                .create();
    }


    public static Gson getExposeGson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .disableHtmlEscaping()
                .create();
    }
}
