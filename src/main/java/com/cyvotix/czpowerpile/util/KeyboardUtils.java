/*
 * Hides the soft keyboard through InputMethodManager, which needs a window token taken from some
 * View; the Activity overload picks that View and passes it to the View overload, and
 * hideSoftInput also drops focus after hiding.
 */
package com.cyvotix.czpowerpile.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public final class KeyboardUtils {

    /**
     * 隐藏当前界面弹出的软键盘(以当前获得焦点的 View 为准)
     *
     * @param activity 当前界面
     */
    public static void hideKeyboard(Activity activity) {
        // When nothing has focus, the decor view still carries the window's token, so the hide
        // request still has a window to target.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /**
     * 隐藏由该 View 弹出的软键盘
     *
     * @param view 输入框或窗口中的任意 View
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘并让输入框失去焦点，光标不再闪烁
     *
     * @param view 输入框
     */
    public static void hideSoftInput(View view) {
        hideKeyboard(view);
        view.clearFocus();
    }
}
