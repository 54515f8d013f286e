/*
 * Hosts the app's four main pages in a pager that cannot be swiped and is switched by a bottom
 * navigation bar, and drives the app-update flow along with GPS, notification and
 * promotional-popup prompts. An update reported to showAppUpdate leads, after the storage
 * permission, to a non-cancelable dialog whose commit button changes meaning with its label:
 * download, retry or install. Downloads run in DownloadService, bound in initView, and its binder
 * reports progress, completion and failure back through the DownloadCallback methods here, which
 * update the dialog's views. A download starts only once notifications are enabled; the check is
 * repeated in onResume while pendingNotificationCheck is set, and downloadStarted keeps it to one
 * download at a time. Finding an update sets a shared flag that suppresses the advert popup, which
 * is otherwise requested when a location event arrives.
 */
package com.cyvotix.czpowerpile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvotix.czpowerpile.adapter.FragmentListAdapter;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.event.PayEvents;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.MainPresenter;
import com.cyvotix.czpowerpile.ui.dialog.ActivityShowDialog;
import com.cyvotix.czpowerpile.ui.dialog.CommonInfoDialog;
import com.cyvotix.czpowerpile.ui.viewpager.NoSlideViewPager;
import com.cyvotix.czpowerpile.upload.ApkInstaller;
import com.cyvotix.czpowerpile.upload.DownloadCallback;
import com.cyvotix.czpowerpile.upload.DownloadService;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.DisplayUtils;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.util.ToastUtils;
import com.cyvotix.czpowerpile.util.VersionUtils;
import com.cyvotix.czpowerpile.view.LoginActivity;
import com.cyvotix.czpowerpile.view.MapFragment;
import com.cyvotix.czpowerpile.view.MyFoundFragment;
import com.cyvotix.czpowerpile.view.MyProductFragment;
import com.cyvotix.czpowerpile.view.PersonalCenterFragment;
import com.cyvotix.czpowerpile.view.WebViewActivity;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.AdvertAppUpdateView;
import com.cyvotix.czpowerpile.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<AdvertAppUpdateView, MainPresenter> implements DownloadCallback, AdvertAppUpdateView {

    private static final int PERMISSION_DOWNLOAD_REQUEST_CODE = 6666;
    /**
     * Request code that routes the storage permission request made in showAppUpdate to
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x111;
    /**
     * Request code for the location settings screen opened from the GPS dialog; onActivityResult
     * checks the providers again when it returns.
     */
    private static final int REQUEST_CODE_IS_GPS_ENABLED = 0x122;
    /**
     * Requested together; onRequestPermissionsResult checks only the first result, the read
     * permission.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.main_vp_main)
    NoSlideViewPager mVpMain;
    @BindView(R.id.main_rb_scan)
    AppCompatRadioButton mRadioButton;
    @BindView(R.id.main_sl)
    BottomNavigationView mNavigationView;
    /**
     * Order matters: indexes 0 to 3 are the pages that the navigation listener selects by number.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(3);

    /**
     * Time in ms of the last back press that showed the exit hint; 0 until the first press.
     */
    private long lastBackPressTime;
    private AlertDialog updateDialog;
    /**
     * Views from the update dialog layout; they stay null until showUpdateDialog first runs, and
     * onClick and the download callbacks write to them.
     */
    private TextView updateCommitView, versionView;
    private LinearLayout contentLayout;
    private RelativeLayout progressLayout;
    private TextView progressText;
    private ProgressBar progressBar;
    private ImageView cancelButton;
    private CommonInfoDialog notificationDialog;
    AlertDialog gpsDialog;
    /**
     * Set while the notification prompt is outstanding, so onResume repeats the check after the
     * user comes back from settings.
     */
    private AtomicBoolean pendingNotificationCheck = new AtomicBoolean(false);
    /**
     * Stops a second download from starting; onFailed clears it so a retry can start.
     */
    private AtomicBoolean downloadStarted = new AtomicBoolean(false);

    /**
     * Starts as an empty object, and showAppUpdate replaces it only with non-null info, so
     * startDownload and showUpdateDialog read fields without a null check.
     */
    private AppUpdateInfo updateInfo = new AppUpdateInfo();
    /**
     * Set when the service connects; startDownload calls through it.
     */
    private DownloadService.DownloadBinder downloadBinder;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder DownloadService hands back; registering this activity as its
            // callback routes onProgress, onComplete and onFailed here.
            downloadBinder = (DownloadService.DownloadBinder) service;
            downloadBinder.setCallback(MainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private final String className = MainActivity.class.getSimpleName();


    @Override
    public void gotoNext() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again only if the user was sent to notification settings; a plain resume
        // must not start a download.
        if (pendingNotificationCheck.get()) {
            checkNotificationEnabled();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unRegisterLocationServer in onStop, so registration follows the started and
        // stopped states of the activity.
        mPresenter.registerLocationServer(mActivity);
    }

    @Override
    public void onStop() {
        mPresenter.unRegisterLocationServer();
        super.onStop();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // Matched by unregister in onDestroy; SubscriberIndex lists refreshLoacation as this
        // class's handler.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTransparent(mActivity);
        StatusBarUtils.setTransparent(mActivity.getWindow());
        Intent intent = new Intent(this, DownloadService.class);
        // Starting the service before binding keeps it alive apart from the binding;
        // BIND_NOT_FOREGROUND keeps the binding from raising the service to foreground priority.
        startService(intent);
        bindService(intent, serviceConnection, BIND_NOT_FOREGROUND);
        // Asks for the install-packages permission on each launch until it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, PERMISSION_DOWNLOAD_REQUEST_CODE);
        }

        // isGpsEnabled accepts either the GPS or the network provider, so the prompt appears only
        // when both are off.
        if (!isGpsEnabled()) {
            // Built once and reused if initView runs again.
            if (gpsDialog == null) {
                gpsDialog = new AlertDialog.Builder(mActivity)
                        .setMessage("需要开启GPS定位服务")
                        .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (gpsDialog != null) {
                                    gpsDialog.cancel();
                                }
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The result comes back as REQUEST_CODE_IS_GPS_ENABLED, and
                                // onActivityResult shows a toast if location is still off.
                                startActivityForResult(intent, REQUEST_CODE_IS_GPS_ENABLED);//此为设置完成后返回到获取界面
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (gpsDialog != null) {
                                    gpsDialog.cancel();
                                }
                            }
                        })
                        .create();
            }
            gpsDialog.show();
        }
    }

    @Override
    public void initData() {
        fragments.add(new MyProductFragment());
        fragments.add(new MapFragment());
        fragments.add(new MyFoundFragment());
        fragments.add(new PersonalCenterFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(adapter);
        // A limit of 4 with four pages keeps every fragment alive, so switching tabs never
        // recreates them.
        mVpMain.setOffscreenPageLimit(4);
        mVpMain.setCurrentItem(0);
        // Swiping is turned off; pages change only through the bottom navigation.
        mVpMain.setPagingEnabled(false);
        // A null tint list shows the menu icons in their own colours instead of the default
        // selected and unselected tint.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                item.setVisible(true);
                // Menu ids map to indexes in the fragments list: my product 0, device (map) 1,
                // found 2, personal centre 3; returning true marks the item selected.
                switch (item.getItemId()) {
                    case R.id.main_rb_device:
                        mVpMain.setCurrentItem(1);
                        break;
                    case R.id.main_rb_myproduct:
                        mVpMain.setCurrentItem(0);
                        break;
                    case R.id.main_rb_personal_center:
                        mVpMain.setCurrentItem(3);
                        break;
                    case R.id.main_rb_found:
                        mVpMain.setCurrentItem(2);
                        break;
                }
                return true;
            }
        });
        mRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, CaptureActivity.class));
            }
        });
        // Both calls go to the presenter; the update check is given the installed version name.
        mPresenter.checkUpdateApk(VersionUtils.getAppVersionName(mActivity));
        mPresenter.dailyCheckin();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.update_app_tv_commit:
                // The button's label holds the state: the label checked first starts a download
                // and shows progress, the label set by onComplete installs, and any other label,
                // such as the retry text from onFailed, restarts the download without showing the
                // progress row.
                String commit = updateCommitView.getText().toString().trim();
                if ("立即更新".equals(commit)) {
                    checkNotificationEnabled();
                    updateCommitView.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                } else if ("立即安装".equals(commit)) {
                    updateCommitView.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    // The path is built from static fields of DownloadService, by the same
                    // expression onActivityResult uses.
                    String filePath = DownloadService.downloadDir + DownloadService.serverUrl;
                    ApkInstaller.install(mActivity, filePath);
                } else {
                    checkNotificationEnabled();
                    updateCommitView.setVisibility(View.GONE);
                }
                break;
            case R.id.update_app_iv_cancel:
                // The dialog cannot be cancelled, so this icon is its exit; it ends the activity
                // through finishThis instead of dismissing the dialog.
                if (updateDialog != null && updateDialog.isShowing()) {
                    finishThis();
                }
                break;
        }
    }

    private void startDownload() {
        // Needs a non-empty URL from showAppUpdate; compareAndSet lets only the first caller
        // through until onFailed resets the flag, so repeated taps or resume checks do not start
        // parallel downloads.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.url)) {
            if (downloadStarted.compareAndSet(false, true)) {
                downloadBinder.startDownload(mActivity, updateInfo.url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding does not stop the service, because it was also started with startService.
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks the extra as absent; a value of 0 selects the my-product tab through the
        // navigation listener, and other values do nothing.
        int fragment = intent.getIntExtra("open_fragment", -1);
        if (fragment != -1) {
            switch (intent.getIntExtra("open_fragment", 0)) {
                case 0:
                    mNavigationView.setSelectedItemId(R.id.main_rb_myproduct);
                    break;
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // A CLEAR_TOP intent without the open_fragment extra sends the user to LoginActivity
            // and closes this screen.
            Intent loginIntent = new Intent(mActivity, LoginActivity.class);
            startActivity(loginIntent);
            finishThis();
        } else if (intent.getBooleanExtra("pay_success", false)) {
            // According to SubscriberIndex, MyProductFragment.refreshPayData subscribes to this
            // event.
            EventBus.getDefault().post(new PayEvents.PaySuccessEvent());
        }
    }


    @Override
    public void onBackPressed() {
        // 控制双击退出
        long backPressTime = System.currentTimeMillis();
        // Example: a first press at 10000 ms is more than 2000 ms after 0, so it only shows the
        // hint and records 10000; a second press at 11500 is 1500 ms later and falls through to
        // the default back action.
        if (backPressTime - lastBackPressTime > 2 * 1000) {
            ToastUtils.showShortToast(mActivity, getString(R.string.zai_an_yi_ci_fan_hui_jian_tui_chu_cheng_xu));
            lastBackPressTime = backPressTime;
            return;
        }
        super.onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored except for the GPS request, so the GPS check runs
        // whatever result the settings screen returns.
        if (resultCode != RESULT_OK && requestCode != REQUEST_CODE_IS_GPS_ENABLED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IS_GPS_ENABLED:
                if (!isGpsEnabled()) {
                    Toast.makeText(mActivity, "GPS开启失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_DOWNLOAD_REQUEST_CODE:
                String apkPath = DownloadService.downloadDir + DownloadService.serverUrl;
                // Installs the downloaded APK from the same path the install button uses.
                ApkInstaller.install(mActivity, apkPath);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_REQUEST_CODE:
                // Only the first result is checked; an empty result array falls through and still
                // shows the dialog.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showErrorToast("拒绝授权读写内存卡");
                    return;
                }
                // AppConfig.init runs after the storage grant and before the dialog appears.
                AppConfig.init();
                showUpdateDialog();
                break;
        }
    }

    private void showNotificationDialog(){
        notificationDialog = DialogHelper.createInfoDialog(mActivity, "还没有开启通知权限，点击去开启");
        // Only a positive button is offered; the negative one is hidden at the end of this chain.
        notificationDialog.setPositiveButtonListener(" 确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    // Opens this app's notification settings; the extras carry the package and uid
                    // under the keys different Android versions read.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                    notificationDialog.dismiss();
                } catch (Exception e) {
                    // 其他：引导到设置-应用
                    Intent intent = new Intent();
                    // If no activity handles that action, startActivity throws and the general app
                    // details screen opens instead.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    notificationDialog.dismiss();
                }
            }
        }).setNegativeButtonVisibility(View.INVISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void showUpdateDialog() {
        // Built at most once; later calls return and leave the first dialog and its views in
        // place.
        if (updateDialog != null) {
            return;
        }
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update_app_layout, null);
        updateCommitView = dialogView.findViewById(R.id.update_app_tv_commit);
        versionView = dialogView.findViewById(R.id.update_app_tv_version);
        contentLayout = dialogView.findViewById(R.id.update_tv_context);
        progressLayout = dialogView.findViewById(R.id.update_app_ll_progress);
        progressText = dialogView.findViewById(R.id.update_app_tv_progress);
        progressBar = dialogView.findViewById(R.id.update_app_pb_progress);
        cancelButton = dialogView.findViewById(R.id.update_app_iv_cancel);
        updateCommitView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        if (updateInfo != null) {
            versionView.setText("V" + updateInfo.version);
            if (!TextUtils.isEmpty(updateInfo.content)) {
                // Lines are separated by <br> and empty pieces are skipped; for example
                // "a<br><br>b" splits into "a", "" and "b" and adds two TextViews.
                String[] texts = updateInfo.content.split("<br>");
                for (int i = 0; i < texts.length; i++) {
                    if (!TextUtils.isEmpty(texts[i])) {
                        TextView textView = new TextView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 12 dp in pixels for the left, top and right margins; the bottom keeps
                        // the new params' default of 0.
                        int margin = DensityUtils.dpToPx(this, 12.0F);
                        params.setMargins(
                                margin,
                                margin,
                                margin,
                                params.bottomMargin);
                        textView.setLayoutParams(params);
                        textView.setTextColor(ResourceUtils.getColor(R.color.text_normal_color));
                        textView.setTextSize(13);
                        textView.setText(texts[i]);
                        contentLayout.addView(textView);
                    }
                }
            }
        }
        updateDialog = new AlertDialog.Builder(mActivity)
                .create();
        // Neither back nor an outside tap closes it; only the cancel icon handled in onClick acts
        // on it.
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        // Width is 80% of the screen; on a display 1080 px wide that gives 864 px.
        DialogHelper.setDialogWidth(updateDialog, (int) ((DisplayUtils.getDisplayMetrics(mActivity).widthPixels * 0.8)));
        Window window = updateDialog.getWindow();
        window.setAttributes(window.getAttributes());
        // The transparent window background lets the layout draw its own background;
        // setContentView after show replaces the builder's empty content with the inflated view.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(dialogView);
    }

    @SuppressLint("SetTextI18n")
    private void checkNotificationEnabled() {
        // While notifications are off the download waits, and the flag makes onResume call this
        // again after the user returns from settings.
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
            pendingNotificationCheck.set(true);
            showNotificationPrompt();
        }else{
            pendingNotificationCheck.set(false);
            startDownload();
        }
    }

    private void showNotificationPrompt(){
        // Creates the dialog lazily and does not show it a second time if it is already up.
        if (notificationDialog == null) {
            showNotificationDialog();
        }
        if(notificationDialog != null){
            if (!notificationDialog.isShowing()) {
                notificationDialog.show();
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showAppUpdate(final AppUpdateInfo info) {

        // Reports without both a URL and a version are ignored.
        if (info != null && !TextUtils.isEmpty(info.url)
                && !TextUtils.isEmpty(info.version)) {
            // Set even when the version matches the installed one; showAdvert checks this flag and
            // then shows no popup.
            GarteVexApplication.appUpdateFound.compareAndSet(false, true);
            String version = info.version;
            // Plain string comparison: any difference from the installed version name, higher or
            // lower, counts as an update.
            if (version != null && !VersionUtils.getAppVersionName(ResourceUtils.contextRef.get()).equals(version)) {
                this.updateInfo = info;
                // Without write permission, the dialog waits for onRequestPermissionsResult under
                // PERMISSION_WRITE_EXTERNAL_REQUEST_CODE.
                if (ActivityCompat.checkSelfPermission(GarteVexApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, storagePermissions, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
                } else {
                    this.showUpdateDialog();
                }
            }
        }

    }

    @Override
    public void showAdvert(final AdvertInfoBean bean) {
        // No popup if one was already seen, an update was found, or showHomepage is 0.
        if (GarteVexApplication.hasSeenActivityPopup() || GarteVexApplication.appUpdateFound.get() || bean.showHomepage == 0) {
            return;
        }
        // Marked before showing, so later calls return even if this dialog is closed without a
        // click.
        GarteVexApplication.markActivityPopupSeen();
        final ActivityShowDialog dialog = ActivityShowDialog.showActivityDialog(mActivity, R.layout.dialog_app_ad_layout);
        dialog.setImgSrc(bean.showHomepageImgUrl);
        dialog.setDialogClickListener(new ActivityShowDialog.ClickListener() {
            @Override
            public void onDialogClick() {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // WebViewActivity receives web_type 1 with the advert's URL and title.
                intent.putExtra("web_type", 1);
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.title);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    private boolean isGpsEnabled() {
        LocationManager gps = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (gps != null) {
            boolean hasProvider = gps.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean hasNetworkProvider = gps.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Either provider counts as location on; false is returned if the system service is
            // unavailable.
            return hasProvider || hasNetworkProvider;
        }
        return false;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onProgress(int percent) {
        // percent goes straight into the bar and the label; for example 42 shows "42%".
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    @Override
    public void onComplete() {
        // Swaps the progress row back for the button and relabels it, so the next tap takes the
        // install branch in onClick.
        updateCommitView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        updateCommitView.setText("立即安装");
    }

    @Override
    public void onFailed() {
        // Clearing the flag lets startDownload run again; the new label sends the next tap to
        // onClick's retry branch.
        downloadStarted.set(false);
        updateCommitView.setVisibility(View.VISIBLE);
        updateCommitView.setText("下载失败，重新下载");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoacation(MapResultHolder.BDLocationHolder event) {
        // Marks that a location has arrived, then asks the presenter for the activity popup on
        // every location event.
        GarteVexApplication.locationReady.compareAndSet(false, true);
        mPresenter.queryActivityPopup();
    }
}
