package com.cyvotix.czpowerpile.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;

/**
 * A non-cancelable AlertDialog showing a loading title. setView binds the title view, so it must
 * run before the title is read or set.
 */
public class CommonLoadingDialog extends AlertDialog {

    private TextView mTvTitle;

    public CommonLoadingDialog(Context context) {
        super(context);
    }

    public CommonLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonLoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setView(View view) {
        // Back presses and outside taps do not close it; only a dismiss from code does.
        setCancelable(false);

        mTvTitle = view.findViewById(R.id.dialog_tv_loading);
        super.setView(view);
    }

    public String getTitleText() {
        return mTvTitle.getText().toString();
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }
}
