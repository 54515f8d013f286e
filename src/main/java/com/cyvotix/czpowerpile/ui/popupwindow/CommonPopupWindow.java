/*
 * PopupWindow built with a Builder: content view, size, animation, whether a touch outside
 * closes it, and how far the window behind is dimmed while it shows (setBackGroundLevel, 1 for
 * no dimming). The dimming is applied in showAtLocation and undone when the popup is dismissed.
 * It wraps a PopupWindow and exposes only what its users need.
 */
package com.cyvotix.czpowerpile.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private float backgroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * 在 parent 所在窗口中显示弹窗，并按设置让背后界面变暗
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backgroundLevel);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 调整弹窗所在界面的透明度，实现背景变暗
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private final CommonPopupWindow window;

        public Builder(Context context) {
            window = new CommonPopupWindow(context);
        }

        /**
         * 弹窗的内容
         */
        public Builder setView(View view) {
            window.popupWindow.setContentView(view);
            return this;
        }

        /**
         * 弹窗的宽高，可用 MATCH_PARENT、WRAP_CONTENT
         */
        public Builder setWidthAndHeight(int width, int height) {
            window.popupWindow.setWidth(width);
            window.popupWindow.setHeight(height);
            return this;
        }

        /**
         * 弹出和消失的动画
         */
        public Builder setAnimationStyle(int animationStyle) {
            window.popupWindow.setAnimationStyle(animationStyle);
            return this;
        }

        /**
         * 点击弹窗外部是否关闭弹窗
         */
        public Builder setOutsideTouchable(boolean touchable) {
            window.popupWindow.setOutsideTouchable(touchable);
            return this;
        }

        /**
         * 弹窗显示时背后界面的透明度，0~1，1 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            window.backgroundLevel = level;
            return this;
        }

        public CommonPopupWindow create() {
            return window;
        }
    }
}
