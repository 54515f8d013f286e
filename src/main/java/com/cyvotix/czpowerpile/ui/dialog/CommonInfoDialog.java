/*
 * Turns an AlertDialog into a message dialog whose custom view supplies its own confirm and cancel
 * text views. setView binds both, so it must run before any setter, including the colour setters.
 * The setters that return the dialog can be chained.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;

/**
 * 通用标题对话框，修改默认按键为确定，取消的对话框
 */
public class CommonInfoDialog extends AlertDialog {

    private TextView mTvDetermine;
    private TextView mTvCancel;

    public CommonInfoDialog(Context context) {
        super(context);
    }

    public CommonInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonInfoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Colours the confirm text; mTvDetermine is null until setView has run.
     */
    public void setPositiveColor(int color) {
        mTvDetermine.setTextColor(color);
    }

    public void setNegativeColor(int color) {
        mTvCancel.setTextColor(color);
    }

    @Override
    public void setView(View view) {
        // Back presses and outside taps cancel, and the cancel listener then dismisses the dialog.
        setCancelable(true);
        setOnCancelListener(dialog -> dialog.dismiss());
        mTvDetermine = view.findViewById(R.id.dialog_common_info_tv_determine);
        mTvCancel = view.findViewById(R.id.dialog_common_info_tv_cancel);

        // Binding happens before the parent takes the view, so the button setters work right after
        // this call.
        super.setView(view);
    }

    public CommonInfoDialog setPositiveButtonListener(String str, View.OnClickListener listener) {
        mTvDetermine.setText(str);
        mTvDetermine.setOnClickListener(listener);
        return this;
    }

    public CommonInfoDialog setNegativeButtonListener(String str, View.OnClickListener listener) {
        mTvCancel.setText(str);
        mTvCancel.setOnClickListener(listener);
        return this;
    }


    public CommonInfoDialog setPositiveButtonVisibility(int visibility) {
        mTvDetermine.setVisibility(visibility);
        return this;
    }

    public CommonInfoDialog setNegativeButtonVisibility(int visibility) {
        mTvCancel.setVisibility(visibility);
        return this;
    }
}
