/*
 * Turns an AlertDialog into an edit prompt whose custom view supplies its own confirm and cancel
 * text views and an input field. setView binds those three views before passing the view to the
 * parent. Every other member reads or writes them, so setView must be called first. The setters
 * return the dialog so calls can be chained.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.EditTextUtils;

/**
 * 通用编辑对话框，修改默认按键为确定，取消的对话框
 */
public class CommonEditDialog extends AlertDialog {

    private TextView mTvDetermine;
    private TextView mTvCancel;
    private EditText mEtContent;

    public CommonEditDialog(Context context) {
        super(context);
    }

    public CommonEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonEditDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setView(View view) {
        // Back presses and outside taps cancel the dialog, and the cancel listener then dismisses
        // it.
        setCancelable(true);
        setOnCancelListener(dialog -> dialog.dismiss());
        mTvDetermine = view.findViewById(R.id.dialog_common_edit_tv_determine);
        mTvCancel = view.findViewById(R.id.dialog_common_edit_tv_cancel);
        mEtContent = view.findViewById(R.id.dialog_common_edit_et_device_name);

        // The views are looked up before the parent takes the view, so the setters can be used at
        // once after this call.
        super.setView(view);
    }

    public CommonEditDialog setPositiveButtonListener(String str, View.OnClickListener listener) {
        mTvDetermine.setText(str);
        mTvDetermine.setOnClickListener(listener);
        return this;
    }

    public CommonEditDialog setNegativeButtonListener(String str, View.OnClickListener listener) {
        mTvCancel.setText(str);
        mTvCancel.setOnClickListener(listener);
        return this;
    }


    public CommonEditDialog setPositiveButtonVisibility(int visibility) {
        mTvDetermine.setVisibility(visibility);
        return this;
    }


    public CommonEditDialog setNegativeButtonVisibility(int visibility) {
        mTvCancel.setVisibility(visibility);
        return this;
    }

    /**
     * Reads the input through EditTextUtils.getText.
     */
    public String getEditContent() {
        return EditTextUtils.getText(mEtContent);
    }

    public CommonEditDialog setEditContent(String content) {
        mEtContent.setText(content);
        // Moves the cursor to the end of the new text so typing continues after it.
        mEtContent.setSelection(mEtContent.getText().length());
        return this;
    }

    public void setEditContentVisibility(int visibility) {
        mEtContent.setVisibility(visibility);
    }
}
