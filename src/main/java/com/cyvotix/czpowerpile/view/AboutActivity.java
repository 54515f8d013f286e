/*
 * Shows the installed version, asks the presenter for update info, and offers an update download.
 * initData sends the installed version name to AboutPresenter. handleMessage then takes a what 1
 * message whose obj is an AppUpdateInfo, stores it in updateInfo, and reveals the new-version
 * label. Tapping the update row re-checks that info and opens AppUpdateDialog. Confirming the
 * dialog either starts DownloadService with the package url or first requests write-storage
 * permission under request code 1. In that case onRequestPermissionsResult finishes the same
 * download path. The company and agreement rows open WebViewActivity with "url" and "title"
 * extras.
 */
package com.cyvotix.czpowerpile.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.presenter.base.AboutPresenter;
import com.cyvotix.czpowerpile.upload.DownloadService;
import com.cyvotix.czpowerpile.ui.dialog.AppUpdateDialog;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.VersionUtils;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.BaseContentView;

/**
 * des      关于界面
 */

public class AboutActivity extends BaseActivity<BaseContentView, AboutPresenter>
        implements BaseContentView {

    @BindView(R.id.about_tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.about_tv_new_version_name)
    TextView mTvNewVersionName;

    /**
     * Stays null until the what 1 message arrives. It is read by updateApp and by the permission
     * callback, so neither shows or downloads anything before then.
     */
    AppUpdateInfo updateInfo;

    @Override
    public void initView() {
        setTitleCenterText(ResourceUtils.getString(R.string.layout_string_personal_center_about));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {
        // The same version name is shown here and sent to the presenter, so the label and the
        // later comparison both use the installed build.
        mTvVersionName.setText(VersionUtils.getAppVersionName(mActivity));
        mPresenter.updateApp(VersionUtils.getAppVersionName(mActivity));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Closes the loading dialog, then keeps the result even if it is null. The label is
            // shown only when compareVersionNames returns -1, which this code treats as installed
            // lower than offered; for example installed 1.2.0 against offered 1.3.0. Any other
            // result leaves the label's visibility as the layout set it.
            case 1:
                closeLoadingDialog();
                updateInfo = (AppUpdateInfo) msg.obj;
                if (updateInfo != null && VersionUtils.compareVersionNames(VersionUtils.getAppVersionName(mActivity), updateInfo.version) == -1) {
                    mTvNewVersionName.setText(updateInfo.version);
                    mTvNewVersionName.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.about_ll_update_app)
    void updateApp() {
        // A null updateInfo or a non -1 comparison falls through to the "no update" toast at the
        // end, so no dialog is built.
        if (updateInfo != null && VersionUtils.compareVersionNames(VersionUtils.getAppVersionName(mActivity), updateInfo.version) == -1) {
            if (VersionUtils.compareVersionNames(VersionUtils.getAppVersionName(mActivity), updateInfo.version) == -1) {
                // The title view is inflated separately so the new version number can be formatted
                // into the title string before the dialog takes the view.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_app_update, null, false);
                ((TextView) view.findViewById(R.id.dialog_app_update_tv_title))
                        .setText(String.format(mActivity.getResources().getString(R.string.dialog_app_update_ql_new_app), updateInfo.version));
                final AppUpdateDialog dialog = new AppUpdateDialog(mActivity);
                dialog.setView(view);
                // The update notes are HTML, so they are rendered with Html.fromHtml rather than
                // set as plain text.
                dialog.setContent(Html.fromHtml(updateInfo.content));
                dialog.setPositiveButtonListener(getString(R.string.li_ji_xia_zai), v -> {
                    // Without write-storage permission, both branches send the same request with
                    // code 1 and start no download now. The download then waits for
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有授予该权限，就去提示用户请求
                        if (ActivityCompat.shouldShowRequestPermissionRationale(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            AppConfig.isDebuggable();
                            ActivityCompat.requestPermissions(AboutActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);

                        } else {
                            ActivityCompat.requestPermissions(AboutActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        }
                    } else {
                        AppConfig.isDebuggable();

                        // With permission already held, the version is checked again and
                        // DownloadService is started with the package url under the "url" key.
                        if (VersionUtils.compareVersionNames(VersionUtils.getAppVersionName(mActivity), updateInfo.version) == -1) {
                            Intent service = new Intent(mActivity, DownloadService.class);
                            service.putExtra("url", updateInfo.url);
                            startService(service);
                            showInfoToast(getResources().getString(R.string.zheng_zai_xia_zai));
                        }
                    }

                    // The dialog is dismissed on every path, whether permission was requested or
                    // the download started.
                    dialog.dismiss();
                }).setNegativeButtonListener(getString(R.string.shao_hou_xia_zai), v -> dialog.dismiss()).show();
            } else {
                showInfoToast(getString(R.string.zan_wu_geng_xin));
            }
        } else {
            showInfoToast(getString(R.string.zan_wu_geng_xin));
        }
    }

    /**
     * 公司介绍
     */
    @OnClick(R.id.about_ll_company)
    void company() {
        // Opens the company page inside the app's WebViewActivity, with its title taken from
        // resources.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", "https://www.vendor.example/flower/index/about");
        intent.putExtra("title", getResources().getString(R.string.gong_si_jie_shao));
        startActivity(intent);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.about_ll_personal_info)
    void personalInfo() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        // Same pattern as company(), but the title is a fixed string.
        intent.putExtra("url", "https://www.vendor.example/flower/index/paction");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 matches the one sent from the update dialog. An empty grantResults
            // means the request was cancelled and is handled like a denial.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted: start the download

                    AppConfig.isDebuggable();

                    // updateInfo is not null-checked here, because this request is only sent from
                    // a dialog that is shown when updateInfo is non-null.
                    if (VersionUtils.compareVersionNames(VersionUtils.getAppVersionName(mActivity), updateInfo.version) == -1) {
                        Intent service = new Intent(mActivity, DownloadService.class);
                        service.putExtra("url", updateInfo.url);
                        startService(service);
                        showInfoToast(getResources().getString(R.string.zheng_zai_xia_zai));
                    }
                } else {
                    // permission denied: tell the user
                    AppConfig.isDebuggable();
                    // On denial only an explanation alert is shown, and its single button just
                    // dismisses it; no download starts.
                    new AlertDialog.Builder(AboutActivity.this)
                            .setTitle(R.string.ju_jue_shou_quan)
                            .setMessage(R.string.mei_you_sd_ka_shou_quan)
                            .setPositiveButton(ResourceUtils.getString(R.string.dialog_common_edit_determine), (dialog1, which) -> dialog1.dismiss()).show();

                }
                break;
            }
            default: {
            }
        }
    }
}
