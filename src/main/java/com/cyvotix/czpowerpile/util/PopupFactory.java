/*
 * Builds one kind of popup: full width, content height, with an upward animation style,
 * dismissible by outside touch and a 0.5 background level.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.popupwindow.CommonPopupWindow;

/**
 * 底部弹窗工厂
 *
 * 统一底部弹窗的创建逻辑
 */
public final class PopupFactory {

    /**
     * 创建底部弹出窗口（宽占满，从底部上滑）
     *
     * @param context 上下文
     * @param contentView 弹窗内容View
     * @return CommonPopupWindow
     */
    public static CommonPopupWindow createBottomPopup(Context context, View contentView) {
        // Each call creates a new window around the given content view, so callers own it and must
        // show and dismiss it themselves.
        return new CommonPopupWindow.Builder(context)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
    }
}
