/*
 * Dialog for joining a team with a password: setView finds the password box and the commit button
 * in the caller's layout, and setCommitListener attaches the caller's click handler. Inside that
 * handler the caller reads the typed password with getEditContent. setView has to run first, since
 * both other methods use the views it looks up.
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
 * 申请加入团队对话框：输入团队密码后提交
 *
 * 布局中需要密码输入框 dialog_apply_team_et_password 和提交按钮 dialog_apply_team_tv_commit
 */
public class ApplyTeamDialog extends AlertDialog {

    private EditText mEtPassword;
    private TextView mTvCommit;

    public ApplyTeamDialog(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        setCancelable(true);
        setOnCancelListener(dialog -> dialog.dismiss());
        mEtPassword = view.findViewById(R.id.dialog_apply_team_et_password);
        mTvCommit = view.findViewById(R.id.dialog_apply_team_tv_commit);

        super.setView(view);
    }

    /**
     * 点击提交的回调
     */
    public void setCommitListener(View.OnClickListener listener) {
        mTvCommit.setOnClickListener(listener);
    }

    /**
     * 输入的团队密码
     */
    public String getEditContent() {
        // The text is read through EditTextUtils, so what an empty box yields is decided there.
        return EditTextUtils.getText(mEtPassword);
    }
}
