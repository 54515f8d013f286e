/*
 * Single-method hook that is handed a Context and an isClear flag.
 */
package com.gartevex.net.sdk.callback;

import android.content.Context;

/**
 * discription: 接口需要登录信息
 */
public interface INeedLoginListener {
    void onNeedLogin(Context context,boolean isClear);
}
