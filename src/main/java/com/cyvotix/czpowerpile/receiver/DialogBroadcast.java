/*
 * Reacts to the broadcast with a confirm-only dialog on GarteVexApplication.currentActivity; the
 * static showingDialog, shared by every instance, is what blocks a second dialog.
 */
package com.cyvotix.czpowerpile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.view.LoginActivity;

/**
 * 退出登录广播(com.cyvotix.czpowerpile.LOGIN_OUT)的接收者
 *
 * 每个界面都注册一个；收到广播时在当前显示的界面上弹出提示框，确定后清空界面栈并回到登录页。
 * 提示框显示期间，其他界面收到的同一广播不再弹框。
 */
public class DialogBroadcast extends BroadcastReceiver {

    private static CommonInfoDialog showingDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        final AppCompatActivity activity = GarteVexApplication.currentActivity;
        // With no current activity, or one already finishing, there is no window to show the
        // dialog in, so the broadcast is dropped.
        if (activity == null || activity.isFinishing()
                || (showingDialog != null && showingDialog.isShowing())) {
            return;
        }
        final CommonInfoDialog dialog = DialogHelper.createInfoDialog(activity, "登录已失效，请重新登录");
        // Back and outside taps cannot close it, so the only way out is the confirm button.
        dialog.setCancelable(false);
        dialog.setPositiveButtonListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task and leaves
                // LoginActivity as its only one.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(loginIntent);
            }
        }).setNegativeButtonVisibility(View.GONE);
        showingDialog = dialog;
        dialog.show();
    }
}
