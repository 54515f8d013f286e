/*
 * Sets up the process at startup and keeps app-wide state in static fields that other code reads
 * and writes directly. onCreate finds its own process name by matching the pid, and runs setup
 * only when that name equals the package name, so secondary processes skip it. Setup runs in this
 * order: lifecycle tracking, the default EventBus, the network SDK with the configured
 * credentials, its host, crash handling, then the need-login handler, location, vibrator and map
 * style before the map SDK. The user id is cached behind a -999 sentinel, and a per-user map
 * records whether a popup was shown.
 */
package com.cyvotix.czpowerpile.config;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Process;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.callback.INeedLoginListener;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.map.location.LocationService;
import com.cyvotix.czpowerpile.util.CrashHandler;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.StorageUtil;
import com.cyvotix.czpowerpile.view.LoginActivity;
import com.cyvotix.index.SubscriberIndex;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class GarteVexApplication extends Application {
    public static boolean noticeDialogShown;
    public static Context instance;
    public static AppCompatActivity currentActivity;
    public static ChargingRealTimeInfoBean realTimeChargingInfo;
    /**
     * -999 means not yet loaded. getCurrentUserId fills it from the SDK, and the need-login
     * handler resets it.
     */
    private static int cachedUserId = -999;
    /**
     * Keyed by user id and held only in memory, so the popup flags are lost when the process ends.
     */
    private static volatile Map<Integer, Boolean> userFlags;
    public static AtomicBoolean appUpdateFound;
    public static AtomicBoolean locationReady;
    public static String latitude;
    public static String longitude;
    public static float locationRadius;
    public static boolean mapLocated;
    public static String addressName;
    public static String cityName;
    public static LatLng currentLatLng;

    public LocationService mapHelper;
    public Vibrator vibrator;

    static {
        userFlags = new HashMap<>();
        appUpdateFound = new AtomicBoolean(false);
        locationReady = new AtomicBoolean(false);
        latitude = "0";
        longitude = "0";
        locationRadius = 0;
        mapLocated = false;
        addressName = "";
        cityName = "";
        currentLatLng = new LatLng(0.0D, 0.0D);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String packageName = getApplicationInfo().packageName;
        Context context = getApplicationContext();
        int myPid = Process.myPid();
        ActivityManager am = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);

        String processName = null;
        // If no running process matches the pid, processName stays null and equals() returns
        // false, so setup is skipped.
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }
        // 仅在主进程中初始化
        if (packageName.equals(processName)) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            registerEventBus();
            GarteVexNetSDK.init(instance, AppConfig.appId, AppConfig.appToken);
            configureHost();
            setupCrashReporting();

            //把context对象提供给ResourceUtils备用
            ResourceUtils.contextRef = new WeakReference<Context>(this);
            GarteVexNetSDK.setNeedLoginListener(new INeedLoginListener() {

                @Override
                public void onNeedLogin(Context context, boolean outOfDate) {
                    try {
                        GarteVexApplication.mapLocated = false;
                        // Resetting the cache makes the next getCurrentUserId call ask the SDK
                        // again, so a newly logged-in user gets their own id.
                        cachedUserId = -999;
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK is needed because the start comes from the Application context.
                        // CLEAR_TASK removes the existing back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GarteVexApplication.this.startActivity(intent);
                    } catch (Exception ex) {
                        // Used if the first start throws. It retries with NEW_TASK only and leaves
                        // the existing stack in place.
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        GarteVexApplication.this.startActivity(intent);
                    }
                }
            });
            mapHelper = new LocationService(getApplicationContext());
            vibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
            // The map style asset is copied to app files, and its path is set here before the map
            // SDK is initialized.
            String customAssetPath = StorageUtil.copyAssetToFiles(this, "map_style");
            MapView.setCustomMapStylePath(customAssetPath);
            //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
            SDKInitializer.initialize(getApplicationContext());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex while the base context is attached, so classes in secondary dex files
        // can load on older platform versions.
        MultiDex.install(this);
    }

    /**
     * 获取用户Id
     */
    public static int getCurrentUserId() {
        // Only the sentinel triggers a query. Any other id is kept until the need-login handler
        // resets it. If the SDK itself returns -999, it is queried again on each call.
        if (-999 == cachedUserId) {
            cachedUserId = GarteVexNetSDK.getUserId();
        }
        return cachedUserId;
    }

    public static boolean hasSeenActivityPopup() {
        // A user with no entry yields false instead of unboxing null.
        Boolean flag = userFlags.get(getCurrentUserId());
        return flag != null
                ? flag
                : false;
    }

    public static void markActivityPopupSeen() {
        int tempId = getCurrentUserId();
        // Nothing is stored while the id is still the sentinel, so an unknown user never has the
        // popup marked as seen.
        if (-999 != tempId) {
            userFlags.put(tempId, true);
        }
    }


    public static boolean isDebuggable() {
        try {
            // Any exception, such as instance not being set yet, is reported as not debuggable.
            return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void setupCrashReporting() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.context = this;
        // The earlier default handler is saved on the CrashHandler before the CrashHandler becomes
        // the default for all threads.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private void registerEventBus() {
        EventBusBuilder builder = EventBus.builder();
        // The generated subscriber index lets EventBus find subscriber methods without scanning by
        // reflection.
        SubscriberIndex index = new SubscriberIndex();
        builder.addIndex(index);
        // installDefaultEventBus makes this the instance behind EventBus.getDefault(). It throws
        // if a default already exists, so it must run once and before any getDefault call.
        builder.installDefaultEventBus();
    }

    public static void loadCredentials() {
        // Element 0 is the app id and element 1 the token. Both update AppConfig and the running
        // SDK.
        String[] tempArray = LoginPrefs.getLoginCredentials(instance);
        AppConfig.appId = tempArray[0];
        AppConfig.appToken = tempArray[1];
        GarteVexNetSDK.setAppIdAndToken(tempArray[0], tempArray[1]);
    }

    public static void configureHost() {
        // The API address saved in the settings (ql_sdk_api_url), else the default host
        Uri api = Uri.parse(instance.getSharedPreferences("cloud_smart_config", MODE_PRIVATE)
                .getString("ql_sdk_api_url", "http://api.powerpile.example"));
        String httpHost = api.getScheme() + "://" + api.getHost();
        GarteVexNetSDK.setHostAndPort(instance,
                httpHost, httpHost, httpHost,
                api.getPort() > 0 ? api.getPort() : 8088);
    }

}
