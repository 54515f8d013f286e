/*
 * Update prompt dialog: the caller passes its layout through setView, which finds the description
 * text and the two button texts in it. setContent then fills the description, and each button
 * setter gives its button a label and a click handler. setView must be called before the other
 * methods, because the three fields are only looked up there. The button setters return the dialog
 * so they can be chained.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;

/**
 * 版本更新对话框：显示更新说明，按键为立即下载、稍后下载
 *
 * 布局中需要更新说明 dialog_app_update_tv_content、确定 dialog_app_update_tv_determine、
 * 取消 dialog_app_update_tv_cancel
 */
public class AppUpdateDialog extends AlertDialog {

    private TextView mTvContent;
    private TextView mTvDetermine;
    private TextView mTvCancel;

    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        // The back key may cancel the dialog, and the cancel listener then dismisses it.
        setCancelable(true);
        setOnCancelListener(dialog -> dialog.dismiss());
        mTvContent = view.findViewById(R.id.dialog_app_update_tv_content);
        mTvDetermine = view.findViewById(R.id.dialog_app_update_tv_determine);
        mTvCancel = view.findViewById(R.id.dialog_app_update_tv_cancel);

        super.setView(view);
    }

    /**
     * 设置更新说明
     */
    public void setContent(Spanned content) {
        mTvContent.setText(content);
    }

    public AppUpdateDialog setPositiveButtonListener(String str, View.OnClickListener listener) {
        mTvDetermine.setText(str);
        mTvDetermine.setOnClickListener(listener);
        return this;
    }

    public AppUpdateDialog setNegativeButtonListener(String str, View.OnClickListener listener) {
        mTvCancel.setText(str);
        mTvCancel.setOnClickListener(listener);
        return this;
    }
}
