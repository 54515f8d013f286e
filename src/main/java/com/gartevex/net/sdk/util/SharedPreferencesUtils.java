/*
 * Stores settings in the private preferences file cloud_config, either as plain strings and ints
 * or as whole objects turned into Base64 text by SerializeUtils.
 */
package com.gartevex.net.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "cloud_config";

    /**
     * Writes asynchronously with apply. If serialization fails the stored value is null, which
     * SharedPreferences treats as removing the key.
     */
    public static void save(Context ctx, String key, Object obj) {
        final SharedPreferences sp = getSP(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, SerializeUtils.object2String(obj));
        editor.apply();
    }

    /**
     * Returns null both for a missing key and for a value that fails to deserialize.
     */
    public static Object get(Context ctx, String key) {
        String value = getSP(ctx).getString(key, null);
        if (value != null) {
            return SerializeUtils.string2Object(value);
        } else {
            return null;
        }
    }

    /**
     * Uses commit, so every key is gone when this returns, unlike the apply-based savers.
     */
    public static void clearAll(Context ctx) {
        SharedPreferences.Editor editor = getSP(ctx).edit();
        editor.clear();
        LogUtils.e("clearAll clear");
        editor.commit();
    }

    /**
     * Goes through the application context, so the same file opens whatever Context the caller
     * holds.
     */
    private static SharedPreferences getSP(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context ctx, String key, String str) {
        SharedPreferences.Editor editor = getSP(ctx).edit();
        editor.putString(key, str);
        editor.apply();
    }

    public static void saveInt(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getSP(ctx).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string here and as 0 in getInt, so absence cannot be told
     * apart from a stored default.
     */
    public static String getString(Context ctx, String key) {
        return getSP(ctx).getString(key, "");
    }

    public static int getInt(Context ctx, String key) {
        return getSP(ctx).getInt(key, 0);
    }
}
