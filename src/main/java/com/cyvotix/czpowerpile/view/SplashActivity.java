/*
 * Splash entry screen. On first launch it shows a privacy agreement dialog and records consent in
 * "cloud_smart_config". It then checks six runtime permissions and requests all of them if any is
 * missing. Next, a Worker asks GarteVexNetSDK whether login is needed, and after 1.5 s the
 * screen routes to LoginActivity or MainActivity. handleMessage also handles messages 1 to 3: it
 * pads the wait to 1500 ms counted from startTime, then calls gotoNext or opens SetAppIdActivity.
 * The needLogin value set by the Worker decides where gotoNext leads.
 */
package com.cyvotix.czpowerpile.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.WindowManager;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.async.Worker;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.SplashView;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏界面，app进入使用的
 */
public class SplashActivity extends BaseActivity<SplashView, BasePresenter<SplashView>> implements SplashView {
    /**
     * Order matters. The full array is requested, and onRequestPermissionsResult switches on the
     * index: 0 and 1 are handled as storage, 2 and 3 as location, and 4 as camera.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Refilled on every checkPermissions call. It is only used to decide whether a request is
     * needed at all.
     */
    private List<String> pendingPermissions = new ArrayList<>();

    /**
     *读取SD卡权限是否被拒绝*
     */
    boolean storageDenied = false;
    /**
     *获取地理位置权限是否被拒绝*
     */
    boolean locationDenied = false;
    /**
     *使用相机权限是否被拒绝*
     */
    boolean cameraDenied = false;
    /**
     * Set right after the Worker starts. It is the baseline that handleMessage measures its 1500
     * ms padding against.
     */
    private long startTime;
    /**
     * Written in Worker.execute and read in onSuccess and gotoNext. volatile makes that write
     * visible to whichever thread reads it later.
     */
    private volatile boolean needLogin;

    @Override
    public void initView() {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // An absent key yields an empty string, which means the user has not accepted the
        // agreement yet; acceptance stores "true".
        String first_login = getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE).getString("ql_first_login", "");
        if (TextUtils.isEmpty(first_login)) {
            PrivacyDialogFragment privacyDialogFragment = PrivacyDialogFragment.newInstance();
            privacyDialogFragment.listener = new AgreementCallback() {
                @Override
                public void onAgreement(boolean agree) {
                    // Accepting saves the flag and continues to the permission check. Refusing
                    // closes the splash screen, so nothing further runs.
                    if (agree) {
                        // 保存第一次登录
                        SharedPreferences.Editor editor = mActivity.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE).edit();
                        editor.putString("ql_first_login", "true");
                        editor.apply();
                        checkPermissions();
                    } else {
                        finishThis();
                    }
                }
            };
            privacyDialogFragment.show(getSupportFragmentManager(), "用户隐私协议");
        } else {
            checkPermissions();
        }
    }

    final void checkPermissions() {
        // The list is cleared first, so repeated calls (for example from onActivityResult) do not
        // accumulate duplicate entries.
        pendingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i]);
            }

        }

        if (pendingPermissions.isEmpty()) {
            checkLoginState();
        } else {
            // All permissions are requested, not only the pending ones, so grantResults indices
            // line up with the permissions array. The request code 100 is matched in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    100);
        }
    }

    private void checkLoginState() {
        Worker worker = new Worker(new Worker.Work() {
            @Override
            public void execute() {
                needLogin = GarteVexNetSDK.isNeedLogin();
            }

            @Override
            public void onSuccess() {
                // Both outcomes wait 1500 ms. The gotoNext path here always reaches MainActivity,
                // because needLogin is false.
                if (needLogin) {
                    mHandler.postDelayed(() -> goToLogin(), 1500);
                    return;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoNext();
                    }
                }, 1500);
            }

            @Override
            public void onError(Exception e) {
                mHandler.postDelayed(() -> goToLogin(), 1500);
            }
        });
        worker.execute();
        // startTime is taken after execute is called, so the padding counts from when the login
        // check started.
        startTime = System.currentTimeMillis();
    }

    private void goToLogin() {
        startActivity(new Intent(mActivity, LoginActivity.class));
        finishThis();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // diff is the time elapsed since checkLoginState. For example, a diff of 400 posts the
        // action 1100 ms later, while a diff of 1500 or more acts at once.
        long now = System.currentTimeMillis();
        long diff = now - startTime;
        switch (msg.what) {
            case 1:
                if (diff < 1500) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gotoNext();
                        }
                    }, 1500 - diff);
                } else {
                    // Only the late path of case 1 shows msg.obj, so obj must be non-null there;
                    // the early path shows no toast.
                    showErrorToast(msg.obj.toString());
                    gotoNext();
                }
                break;
            // Cases 2 and 3 do the same thing: open SetAppIdActivity after the remaining padding,
            // then finish.
            case 2:
                if (diff < 1500){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mActivity, SetAppIdActivity.class);
                            startActivity(intent);
                            finishThis();
                        }
                    }, 1500 - diff);
                }else {
                    startActivity(new Intent(mActivity, SetAppIdActivity.class));
                    finishThis();
                }
                break;
            case 3:
                if (diff < 1500){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mActivity, SetAppIdActivity.class);
                            startActivity(intent);
                            finishThis();
                        }
                    }, 1500 - diff);
                }else {
                    startActivity(new Intent(mActivity, SetAppIdActivity.class));
                    finishThis();
                }
                break;
        }
    }

    @Override
    public void gotoNext() {
        // needLogin true leads to SetAppIdActivity, otherwise to MainActivity. The splash is
        // finished either way, so back never returns to it.
        if (needLogin){
            startActivity(new Intent(this, SetAppIdActivity.class));
            finishThis();
        }else {

            startActivity(new Intent(this, MainActivity.class));
            finishThis();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are skipped, but checkLoginState below still runs.
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // i follows the permissions array order. If both storage entries are denied,
                    // the storage toast appears twice. A denial only sets a flag and shows a
                    // toast; it never stops the flow.
                    switch (i) {
                        case 0:
                        case 1: {
                            //所以用户禁用了读SD卡权限*
                            storageDenied = true;
                            showErrorToast("请手动授予读取内存卡权限");
                        }
                        break;
                        case 2:
                        case 3: {
                            //所以用户禁用了获取地理位置权限*
                            locationDenied = true;
                            showErrorToast("请手动开启位置权限");
                        }
                        break;
                        case 4: {
                            //所以用户禁用了使用相机权限*
                            cameraDenied = true;
                            showErrorToast("请手动开启相机权限");
                        }
                    }
                } else {
                    // Only storageDenied is reset when a permission is granted. locationDenied and
                    // cameraDenied stay true once set.
                    switch (i) {
                        case 0:
                        case 1: {
                            storageDenied = false;
                        }
                        break;
                    }
                }
            }
        }
        // The login check starts whatever the user granted or denied.
        checkLoginState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 re-runs the whole permission check; all other codes are passed on to the
        // superclass only.
        if (requestCode == 9) {
            checkPermissions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The privacy dialog fragment uses this callback to report whether the user agreed, through
     * its public listener field.
     */
    public interface AgreementCallback {
        void onAgreement(boolean agree);
    }

}
