/*
 * Settings screen. Its rows open the about, personal info, account security and account-closing
 * screens. The logout row opens a confirm dialog whose positive button calls the presenter's
 * logout. onLoggedOut is the ContentRefreshView callback: it clears the stored check-in date
 * and returns to LoginActivity. The click methods are package-private because
 * SettingActivity_ViewBinding calls them directly.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.SettingPersenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ContentRefreshView;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ContentRefreshView, SettingPersenter> implements ContentRefreshView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * 标题
     */
    @Override
    public void initView() {
        setTitleCenterText("设置");
        getIntent();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void onLeftImageClick(View view) {
        // The toolbar's left image only closes this screen.
        finishThis();
    }

    @Override
    public final void onLoggedOut() {
        // The check-in date is cleared to an empty string before the new task starts.
        // LoginActivity is then launched with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK,
        // and this screen is finished as well.
        LoginPrefs.saveCheckinDate(mActivity, "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishThis();
    }

    @OnClick(R.id.setting_ll_about)
    void gotoAbout() {
        startActivity(new Intent(mActivity, AboutActivity.class));
    }

    @OnClick(R.id.settting_ll_personalinfo)
    void gotoPersonalInfo() {
        startActivity(new Intent(mActivity, PersonalInfoActivity.class));
    }

    @OnClick(R.id.setting_ll_account)
    void gotoAccountSecurity() {
        startActivity(new Intent(mActivity, AccountAndSafeActivity.class));
    }

    @OnClick(R.id.setting_ll_close_account)
    void gotoCloseAccount() {
        startActivity(new Intent(mActivity, AccountDestoryActivity.class));
    }

    @OnClick(R.id.setting_ll_logout)
    void logout() {

        // A new dialog is built on every click. The positive button asks the presenter to log out
        // and then dismisses the dialog; the negative button only dismisses it.
        final CommonInfoDialog dialog = DialogHelper.createInfoDialog(mActivity, "是否确认要退出账号？");
        dialog.setPositiveButtonListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.logout();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButtonListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both settings are false, so neither the back key nor a touch outside closes the dialog;
        // only its two buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButtonVisibility(View.VISIBLE);
        // Calls show only when the dialog is not already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
