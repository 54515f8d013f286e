/*
 * Passes a page's onActivityResult data to the Tencent SDK, which parses the share result and
 * calls one of three callbacks. Each callback shows a short toast for success, failure or cancel.
 * Every getInstance or with call builds a new helper bound to the given activity, which serves
 * only as the toast context. handleResult does the same as onActivityResult.
 */
package com.cyvotix.czpowerpile.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 分享页面的 onActivityResult 转交工具
 *
 * QQ 的 SDK 通过 onActivityResult 返回分享结果，分享页面(邀请好友、团队详情、活动网页)
 * 把结果交给这里，由 SDK 解析后提示用户
 */
public final class ActivityResultHelper {

    private final Activity activity;

    private ActivityResultHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cached: every call returns a new helper.
     */
    public static ActivityResultHelper getInstance(Activity activity) {
        return new ActivityResultHelper(activity);
    }

    public static ActivityResultHelper with(Activity activity) {
        return getInstance(activity);
    }

    /**
     * 把页面收到的结果交给 SDK
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(UiError error) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 同 {@link #onActivityResult(int, int, Intent)}
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
