/*
 * Builds the app's common dialogs by inflating a layout, filling its title or text views, and
 * handing the view to a custom dialog class. The edit, info and apply-team factories return the
 * dialog unshown, for the caller to configure and show. The bind, delete-car and loading factories
 * show the dialog themselves and then resize its window through setDialogWidth, always in that
 * order: show first, then set the width.
 */
package com.cyvotix.czpowerpile.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.dialog.ApplyTeamDialog;
import com.cyvotix.czpowerpile.ui.dialog.CommonEditDialog;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.dialog.CommonLoadingDialog;

@SuppressWarnings("RedundantCast")
public final class DialogHelper {

    /**
     * Returns the dialog unshown; the title is written into the inflated view before the view is
     * attached with setView.
     */
    public static CommonEditDialog createEditDialog(Context context, String title) {
        // Inflating with a null root means the layout_* attributes on the layout's root element
        // are not applied; the dialog decides the view's size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_edit, null, false);
        TextView tvTitle = contentView.findViewById(R.id.dialog_common_edit_tv_title);
        tvTitle.setText(title);
        CommonEditDialog dialog = new CommonEditDialog(context);
        dialog.setView(contentView);
        return dialog;
    }

    /**
     * Returns the dialog unshown, with its window width taken from the 300dp dimension resource
     * and a height that wraps its content.
     */
    public static CommonInfoDialog createInfoDialog(Activity activity, String title) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_info, null, false);
        TextView tvTitle = contentView.findViewById(R.id.dialog_common_info_tv_title);
        tvTitle.setText(title);
        CommonInfoDialog dialog = new CommonInfoDialog(activity);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = activity.getResources().getDimensionPixelOffset(R.dimen.layout_dimen_300dp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.setView(contentView);
        return dialog;
    }

    /**
     * 解绑提示弹出框
     */
    @SuppressLint("StringFormatMatches")
    public static CommonInfoDialog createBindDialog(Activity activity, String phone) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_bind_info, null, false);
        TextView title = contentView.findViewById(R.id.dialog_common_info_tv_title);
        TextView content = contentView.findViewById(R.id.dialog_common_info_tv_content);
        // The phone number fills the title format once and is passed twice to the content format.
        title.setText(activity.getString(R.string.layout_unbind_title, phone));
        content.setText(activity.getString(R.string.layout_unbind_content, phone, phone));

        CommonInfoDialog dialog = new CommonInfoDialog(activity);
        dialog.setView(contentView);
        // With both cancel options off, neither the back key nor a touch outside closes the
        // dialog. The negative button is made visible so the prompt offers two choices.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButtonVisibility(View.VISIBLE);
        // Shown before resizing. The width is 80% of the default display width: a 1080-pixel-wide
        // display gives (int) 864.0 = 864 px.
        dialog.show();
        WindowManager wm = activity.getWindowManager();
        int width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        setDialogWidth(dialog, width);
        return dialog;
    }

    /**
     * 删除车辆弹出框
     */
    public static CommonInfoDialog createDelCarDialog(Activity activity, String carNumber) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_del_car, null, false);
        CommonInfoDialog dialog = new CommonInfoDialog(activity);
        TextView contentTextView = contentView.findViewById(R.id.dialog_common_info_tv_content);
        contentTextView.setText(carNumber);
        dialog.setView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButtonVisibility(View.VISIBLE);
        // Uses the same show-then-resize order and the same 80% width as the bind dialog.
        dialog.show();
        WindowManager wm = activity.getWindowManager();
        int width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        setDialogWidth(dialog, width);
        return dialog;
    }

    /**
     * Writes the width and a wrap-content height back through setAttributes, so the change reaches
     * a window that is already showing; the factories in this class call it after show().
     */
    public static void setDialogWidth(Dialog dialog, int width) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static CommonLoadingDialog createLoadingDialog(Activity activity, String msg) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_loading, null, false);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv_loading);
        ImageView iv_loading = contentView.findViewById(R.id.dialog_iv_loading);
        // The ImageView's background in the layout must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        final AnimationDrawable animation = (AnimationDrawable) iv_loading.getBackground();
        tvTitle.setText(msg);
        CommonLoadingDialog dialog = new CommonLoadingDialog(activity);
        // The animation starts before the dialog is shown, and the dismiss listener below stops
        // it, so it does not keep running after the dialog closes.
        if (!animation.isRunning()) {
            animation.start();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (animation.isRunning()) {
                    animation.stop();
                }
            }
        });
        // Not cancelable, so the back key cannot close it; whoever holds the returned dialog must
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setView(contentView);
        dialog.show();
        WindowManager wm = activity.getWindowManager();
        // The width is 70% of the display width: a 720-pixel-wide display gives 504 px.
        int width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
        setDialogWidth(dialog, width);
        return dialog;
    }
    /**
     * 申请集团Dialog
     */
    public static ApplyTeamDialog createApplyTeamDialog(Context context) {
        // Like the edit dialog, this is returned unshown, with no width or cancel settings
        // applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_apply_team,null, false);
        ApplyTeamDialog dialog = new ApplyTeamDialog(context);
        dialog.setView(contentView);
        return dialog;
    }
}
