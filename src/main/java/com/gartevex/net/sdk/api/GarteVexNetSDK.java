/*
 * Static entry point of the SDK. init builds a single GarteVexNetSDKImpl holding the application
 * context, sets up the error reporter, the c_2 builder options, the debug flag and the local error
 * database, loads the saved user through a Worker, and resolves appId and appToken. Callers then
 * get lazily created manager singletons, one asynchronous and one synchronous per type except
 * DataManager. The current User lives in instance.user and is mirrored, encrypted, in shared
 * preferences under the key "user"; the user getters reload it from there when memory holds none.
 * Most static methods dereference instance, so init must run first.
 */
package com.gartevex.net.sdk.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import com.b.c_2;
import com.gartevex.net.sdk.async.Worker;
import com.gartevex.net.sdk.bean.EncryptData;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.callback.INeedLoginListener;
import com.gartevex.net.sdk.util.CryptoUtils;
import com.gartevex.net.sdk.util.LogUtils;
import com.gartevex.net.sdk.util.NetStatusUtil;
import com.gartevex.net.sdk.util.PackageUtils;
import com.gartevex.net.sdk.util.SdkErrorDatabase;
import com.gartevex.net.sdk.util.SdkErrorUtils;
import com.gartevex.net.sdk.util.SerializeUtils;
import com.gartevex.net.sdk.util.SharedPreferencesUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that the subclass supplies initAppIdAndToken; init always constructs
 * GarteVexNetSDKImpl, and that object's context, appId, appToken and user back the static getters.
 */
public abstract class GarteVexNetSDK {
    /**
     * Volatile for the double-checked locking in init; it stays null until init, and getInstance,
     * getContext and the user getters all depend on it.
     */
    @SuppressLint("StaticFieldLeak")
    protected static volatile GarteVexNetSDK instance;
    // 主线程Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected String appId;
    protected String appToken;

    /**
     * Host settings read by getDynamicDispenseIp and getDynamicDispensePort; set by setHostAndPort
     * or, if still null, by init with a default ApiConfig.
     */
    private static volatile ApiConfig dynamicHostConfig;

    /**
     * In-memory current user; when it is null or isNull() is true, the getters try reloading it
     * from the encrypted "user" preference.
     */
    protected volatile User user;
    /**
     * Created on the first setNeedLoginListener call and iterated on the main thread by
     * notifyNeedLogin; stays null until a listener is added.
     */
    static List<INeedLoginListener> needLoginListeners;

    /**
     * Set during init from the manifest debuggable flag, then replaceable through setDebugMode.
     */
    private static boolean debugMode;

    /**
     * Filled from PackageUtils during init, so it and appVersion are null before that.
     */
    protected static String appName;
    protected static String appVersion;
    /**
     * 定义需要调用异步的调用类（非同步）
     */
    protected static volatile UserManager userManager;
    protected static volatile DeviceManager deviceManager;
    protected static volatile WXPayManager wxPayManager;
    protected static volatile AliPayManager aliPayManager;
    protected static volatile TradeOrderManager tradeOrderManager;
    protected static volatile DataManager dataManager;
    protected static volatile ActivityManager activityManager;
    protected static volatile CarsManager carsManager;
    protected static volatile VehicleManager vehicleManager;
    protected static volatile ActivityGroupManager activityGroupManager;
    protected static volatile IntegralManager integralManager;

    /**
     * 定义需要调用同步的调用类（非异步）
     */
    protected static volatile UserManager syncUserManager;
    public static OnErrorMessageListener sListener;
    protected static volatile DeviceManager syncDeviceManager;
    protected static volatile WXPayManager syncWXPayManager;
    protected static volatile AliPayManager syncAliPayManager;
    protected static volatile TradeOrderManager syncTradeOrderManager;
    protected static volatile ActivityManager syncActivityManager;
    protected static volatile CarsManager syncCarsManager;
    protected static volatile VehicleManager syncVehicleManager;
    protected static volatile ActivityGroupManager syncActivityGroupManager;
    protected static volatile IntegralManager syncIntegralManager;

    protected Context context;

    /**
     * Created in init; uploadException does nothing while it is null.
     */
    private static SdkErrorUtils sdkError;

    @Keep
    public static void init(Context context, String appId, String appToken) {
        // The second null test inside the lock stops two concurrent first calls from both building
        // an instance; any later call, even with other appId or appToken values, returns without
        // effect, so setAppIdAndToken is the way to change them.
        if (instance == null) {
            synchronized (GarteVexNetSDK.class) {
                if (instance == null) {
                    // 外部已通过 setHostAndPort 设置时不再覆盖
                    if (dynamicHostConfig == null) {
                        dynamicHostConfig = new ApiConfig(context.getApplicationContext());
                    }
                    // 使用Application上下文
                    Context applicationContext = context.getApplicationContext();
                    // Assigned before the rest of setup because the Worker's getContext() and
                    // initAppIdAndToken below both read instance.
                    instance = new GarteVexNetSDKImpl(applicationContext);
                    // 初始化ErrorUtils
                    sdkError = new SdkErrorUtils(applicationContext);
                    // 下载地址
                    final String imageCacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "ExampleCloud" +
                            "_download" + File.separator;
                    // 缓存地址
                    final String diskCacheDir = Environment.getExternalStorageDirectory().getPath() +
                            File.separator + "ExampleCloud_cache";
                    // The application context goes into c_2.a first, because the lifecycle
                    // registration just below casts that same field to Application.
                    c_2.a = applicationContext;
                    // registerActivityLifecycleCallbacks exists only from API 14, the first level
                    // above HONEYCOMB_MR2, so older devices skip the registration.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                        com.b.b.a_2 adapter = new com.b.b.a_2();
                        ((Application) c_2.a).registerActivityLifecycleCallbacks(adapter);
                    }
                    c_2.a_2 builder = new c_2.a_2(true);
                    builder.t = true;
                    c_2.a_2 options = builder.a(10).c(10).b(10);
                    options.a = 10485760;
                    options.l = 1;
                    options.o = "ExampleCloud";
                    options.w = false;
                    options.n = true;
                    options.p = true;
                    options.f = false;
                    c_2.a_2 cacheOptions = options.a(new File(diskCacheDir));
                    cacheOptions.q = imageCacheDir;
                    cacheOptions.u = "UTF-8";
                    cacheOptions.v = "UTF-8";
                    cacheOptions.a(new com.b.c.b_2(new com.b.c.a.c(), new com.b.c.b.c(applicationContext))).a((Object) null);

                    debugMode = isDebuggable(applicationContext);

                    // 创建本地数据库与表结构
                    new SdkErrorDatabase(applicationContext).getReadableDatabase().close();

                    // 后台加载本地用户
                    Worker worker = new Worker(new Worker.Work() {
                        @Override
                        public void execute() {
                            loadLocalUser(getContext());
                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            instance.user = null;
                            SharedPreferencesUtils.clearAll(getContext());
                        }
                    });
                    worker.execute();

                    appVersion = PackageUtils.getVersionName(applicationContext);
                    appName = PackageUtils.getAppName(applicationContext);

                    // 设置appId与appToken，未传入时读取Manifest中的meta-data
                    instance.initAppIdAndToken(appId, appToken);
                }
            }
        }
    }

    /**
     * 允许外部手动设置appId和appToken
     *
     * @param appId    颁发的appId
     * @param appToken 颁发的appToken
     */
    @Keep
    public static void setAppIdAndToken(String appId, String appToken) {
        // Requires init to have run, since it calls through instance; the same fallback to
        // manifest meta-data applies when either value is empty.
        instance.initAppIdAndToken(appId, appToken);
    }

    /**
     * 设置动态域名
     *
     * @param context      上下文
     * @param apiUrl       指定API接口地址
     * @param fileUrl      指定API文件地址
     * @param dispatchHost 指定域名或IP
     * @param apiPort      指定端口
     */
    public static void setHostAndPort(Context context, String apiUrl, String fileUrl, String dispatchHost, int apiPort) {
        // Replaces the config at any time; if called before init, init sees it as non-null and
        // keeps it instead of building the default ApiConfig.
        dynamicHostConfig = new ApiConfig(context.getApplicationContext(),
                apiUrl, fileUrl, dispatchHost, apiPort);
    }

    /**
     * 获取动态域名
     *
     * @return 动态域名实体对象
     */
    public static ApiConfig getDynamicHostConfig() {
        return dynamicHostConfig;
    }

    protected abstract void initAppIdAndToken(String appId, String appToken);

    /**
     * Reads the EncryptData saved under "user", decrypts it with CryptoUtils and deserializes a
     * User into instance.user. With no entry or no IV it leaves instance.user as it was rather
     * than nulling it. Decryption or cast errors propagate to the caller; getUser, getUserId,
     * getUserToken and isNeedLogin catch them.
     */
    static void loadLocalUser(Context context) {
        CryptoUtils security = CryptoUtils.getInstance(context);
        // 尝试读取本地的user文件，看看是否存在 userId 和 userToken
        EncryptData userFileData = (EncryptData) SharedPreferencesUtils.get
                (getContext(), "user");
        if (userFileData != null && userFileData.getIv() != null) {
            String userJson = security.aesDecrypt(userFileData);
            instance.user = (User) SerializeUtils.string2Object(userJson);
        }
    }


    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 本地调试，请将 isDebug 设置为 true，线上发布时，建议设置为 false
     *
     * @param isDebug 是否调试模式
     */
    public void setDebugMode(boolean isDebug) {
        // An instance method that writes the static flag, so it replaces the value detected in
        // init for every isDebugMode caller.
        debugMode = isDebug;
    }


    /**
     * Returns the application context held by instance, and throws NullPointerException before
     * init.
     */
    public static Context getContext() {
        return instance.context;
    }

    @Keep
    public static GarteVexNetSDK getInstance() {
        if (instance == null) {
            throw new NullPointerException("CloudSDK instance is null");
        }
        return instance;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application flags; any exception yields false.
     */
    private static boolean isDebuggable(Context context) {
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo
                    .FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        } catch (Exception ignored) {
            // 获取失败时按release模式处理
        }
        return false;
    }

    public static String getAppId() {
        return instance.appId;
    }

    public static String getAppToken() {
        return instance.appToken;
    }

    /**
     * Lazily creates one shared UserApiImpl with false, the asynchronous variant. The lock is
     * UserManager.class, which getSyncUserManager also uses. Each manager getter below follows
     * this same pattern.
     */
    @Keep
    public static UserManager getUserManager() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserApiImpl(false);
                }
            }
        }
        return userManager;
    }

    @Keep
    public static DeviceManager getDeviceManager() {
        if (deviceManager == null) {
            synchronized (DeviceManager.class) {
                if (deviceManager == null) {
                    deviceManager = new DeviceManagerImpl(false);
                }
            }
        }
        return deviceManager;
    }

    /**
     * Unlike the other manager types, DataManager has only this one instance, a FileDownloadApi
     * built without a sync flag.
     */
    @Keep
    public static DataManager getDataManager() {
        if (dataManager == null) {
            synchronized (DataManager.class) {
                if (dataManager == null) {
                    dataManager = new com.gartevex.net.sdk.api.FileDownloadApi();
                }
            }
        }
        return dataManager;
    }


    @Keep
    public static WXPayManager getWXPayManager() {
        if (wxPayManager == null) {
            synchronized (WXPayManager.class) {
                if (wxPayManager == null) {
                    wxPayManager = new WXPayManagerImpl(false);
                }
            }
        }
        return wxPayManager;
    }

    @Keep
    public static AliPayManager getAliPayManager() {
        if (aliPayManager == null) {
            synchronized (AliPayManager.class) {
                if (aliPayManager == null) {
                    aliPayManager = new AliPayApi(false);
                }
            }
        }
        return aliPayManager;
    }

    @Keep
    public static TradeOrderManager getTradeOrderManager() {
        if (tradeOrderManager == null) {
            synchronized (TradeOrderManager.class) {
                if (tradeOrderManager == null) {
                    tradeOrderManager = new TradeOrderManagerImpl(false);
                }
            }
        }
        return tradeOrderManager;
    }


    @Keep
    public static ActivityManager getActivityManager() {
        if (activityManager == null) {
            synchronized (ActivityManager.class) {
                if (activityManager == null) {
                    activityManager = new AdvertApi(false);
                }
            }
        }
        return activityManager;
    }

    @Keep
    public static CarsManager getCarsManager() {
        if (carsManager == null) {
            synchronized (CarsManager.class) {
                if (carsManager == null) {
                    carsManager = new CarsApi(false);
                }
            }
        }
        return carsManager;
    }

    @Keep
    public static VehicleManager getVehicleManager() {
        if (vehicleManager == null) {
            synchronized (VehicleManager.class) {
                if (vehicleManager == null) {
                    vehicleManager = new VehicleApiImpl(false);
                }
            }
        }
        return vehicleManager;
    }


    @Keep
    public static ActivityGroupManager getActivityGroupManager() {
        if (activityGroupManager == null) {
            synchronized (ActivityGroupManager.class) {
                if (activityGroupManager == null) {
                    activityGroupManager = new ActivityGroupApi(false);
                }
            }
        }
        return activityGroupManager;
    }

    @Keep
    public static IntegralManager getIntegralManager() {
        if (integralManager == null) {
            synchronized (IntegralManager.class) {
                if (integralManager == null) {
                    integralManager = new IntegralManagerImpl(false);
                }
            }
        }
        return integralManager;
    }

    /**
     * The getSync getters build the same implementation classes with true and cache them in
     * separate fields, so each type can have one asynchronous and one synchronous instance at
     * once.
     */
    @Keep
    // 同步-非异步
    public static UserManager getSyncUserManager() {
        if (syncUserManager == null) {
            synchronized (UserManager.class) {
                if (syncUserManager == null) {
                    syncUserManager = new UserApiImpl(true);
                }
            }
        }
        return syncUserManager;
    }


    @Keep
    public static DeviceManager getSyncDeviceManager() {
        if (syncDeviceManager == null) {
            synchronized (DeviceManager.class) {
                if (syncDeviceManager == null) {
                    syncDeviceManager = new DeviceManagerImpl(true);
                }
            }
        }
        return syncDeviceManager;
    }

    @Keep
    public static WXPayManager getSyncWXPayManager() {
        if (syncWXPayManager == null) {
            synchronized (WXPayManager.class) {
                if (syncWXPayManager == null) {
                    syncWXPayManager = new WXPayManagerImpl(true);
                }
            }
        }
        return syncWXPayManager;
    }

    @Keep
    public static AliPayManager getSyncAliPayManager() {
        if (syncAliPayManager == null) {
            synchronized (AliPayManager.class) {
                if (syncAliPayManager == null) {
                    syncAliPayManager = new AliPayApi(true);
                }
            }
        }
        return syncAliPayManager;
    }

    @Keep
    public static TradeOrderManager getSyncTradeOrderManager() {
        if (syncTradeOrderManager == null) {
            synchronized (TradeOrderManager.class) {
                if (syncTradeOrderManager == null) {
                    syncTradeOrderManager = new TradeOrderManagerImpl(true);
                }
            }
        }
        return syncTradeOrderManager;
    }


    @Keep
    public static ActivityManager getSyncActivityManager() {
        if (syncActivityManager == null) {
            synchronized (ActivityManager.class) {
                if (syncActivityManager == null) {
                    syncActivityManager = new AdvertApi(true);
                }
            }
        }
        return syncActivityManager;
    }

    @Keep
    public static CarsManager getSyncCarsManager() {
        if (syncCarsManager == null) {
            synchronized (CarsManager.class) {
                if (syncCarsManager == null) {
                    syncCarsManager = new CarsApi(true);
                }
            }
        }
        return syncCarsManager;
    }

    @Keep
    public static VehicleManager getSyncVehicleManager() {
        if (syncVehicleManager == null) {
            synchronized (VehicleManager.class) {
                if (syncVehicleManager == null) {
                    syncVehicleManager = new VehicleApiImpl(true);
                }
            }
        }
        return syncVehicleManager;
    }


    @Keep
    public static ActivityGroupManager getSyncActivityGroupManager() {
        if (syncActivityGroupManager == null) {
            synchronized (ActivityGroupManager.class) {
                if (syncActivityGroupManager == null) {
                    syncActivityGroupManager = new ActivityGroupApi(true);
                }
            }
        }
        return syncActivityGroupManager;
    }

    @Keep
    public static IntegralManager getSyncIntegralManager() {
        if (syncIntegralManager == null) {
            synchronized (IntegralManager.class) {
                if (syncIntegralManager == null) {
                    syncIntegralManager = new IntegralManagerImpl(true);
                }
            }
        }
        return syncIntegralManager;
    }

    /**
     * Reloads from storage when the in-memory user is missing or reports isNull(); a load failure
     * is logged, and the current value, possibly null, is still returned.
     */
    public static User getUser() {
        try {
            if (instance.user == null || instance.user.isNull()) {
                loadLocalUser(getContext());
            }
        } catch (Exception e) {
            LogUtils.e("导入本地用户数据失败 " + e.getMessage());
        }
        return instance.user;
    }

    /**
     * Uses the same reload as getUser, but checks instance first and yields 0 when no user is
     * available.
     */
    public static int getUserId() {
        if (instance == null) {
            throw new NullPointerException("you must init firstly");
        }
        try {
            if (instance.user == null || instance.user.isNull()) {
                loadLocalUser(getContext());
            }
        } catch (Exception e) {
            LogUtils.e("导入本地用户数据失败 " + e.getMessage());
        }
        if (instance != null && instance.user != null) {
            return instance.user.userId;
        }
        return 0;
    }

    /**
     * Returns the empty string rather than null when no user is available.
     */
    public static String getUserToken() {
        try {
            if (instance.user == null || instance.user.isNull()) {
                loadLocalUser(getContext());
            }
        } catch (Exception e) {
            LogUtils.e("导入本地用户数据失败 " + e.getMessage());
        }
        if (instance != null && instance.user != null) {
            return instance.user.userToken;
        }
        return "";
    }

    public static SdkErrorUtils getSDKError() {
        return sdkError;
    }

    /**
     * Always rereads storage first, then reports no login needed only for a non-null user whose
     * isNull() is false; any exception counts as needing login. A user set with setUser stays in
     * effect when storage holds nothing, because loadLocalUser does not clear it.
     */
    public static boolean isNeedLogin() {
        boolean needLogin = true;
        try {
            loadLocalUser(getContext());
            if (instance.user != null && !instance.user.isNull()) {
                needLogin = false;
            }
        } catch (Exception e) {
            needLogin = true;
        }
        return needLogin;
    }

    /**
     * 外部可设置多个（列表）回调，建议注册在 BaseActivity 之类
     *
     * @param listener 外部监听者
     */
    public static void setNeedLoginListener(INeedLoginListener listener) {
        if (needLoginListeners == null) {
            needLoginListeners = new ArrayList<>();
        }
        if (!needLoginListeners.contains(listener)) {
            needLoginListeners.add(listener);
        }
    }

    /**
     * 在主线程通知外部监听者需要登录
     *
     * @param needLogin 传给监听者的标志
     */
    static void notifyNeedLogin(final boolean needLogin) {
        // Posted to the main-looper handler so that listeners run on the UI thread even when
        // logout happens on another thread; each non-null listener gets the application context
        // and the flag.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (needLoginListeners == null) {
                    return;
                }
                for (INeedLoginListener listener : needLoginListeners) {
                    if (listener != null) {
                        listener.onNeedLogin(getContext(), needLogin);
                    }
                }
            }
        });
    }

    /**
     * 内部注销
     */
    public static void innerLlogout() {
        // Clears the in-memory user and the stored preferences, including the saved "user" entry,
        // then notifies listeners with false; logoutForNotice does the same but passes true.
        LogUtils.e("userLogout");
        instance.user = null;
        SharedPreferencesUtils.clearAll(getContext());
        notifyNeedLogin(false);
    }

    /**
     * 注销并通知
     */
    public static void logoutForNotice() {
        LogUtils.e("userLogout");
        instance.user = null;
        SharedPreferencesUtils.clearAll(getContext());
        notifyNeedLogin(true);
    }

    /**
     * 设置当前SDK用户
     *
     * @param user 当前用户
     */
    public static void setUser(User user) {
        // Sets the user in memory only; setUserIdAndToken also persists it, so that it survives a
        // restart.
        instance.user = user;
    }


    public static int getNetStatus() {
        return NetStatusUtil.GetNetype(getContext());
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getCompanyCloudName() {
        return "ExampleCloud";
    }

    public static String getCompanyPackageName() {
        return "com.gartevex.net.sdk";
    }

    /**
     * Initialized by calling getCompanyPackageName during class initialization, which works
     * because that method returns a constant and reads no other static field.
     */
    final private static String companyPackage = getCompanyPackageName();

    public static String getTag() {
        return companyPackage;
    }

    public static String getDispenseIp() {
        return "203.0.113.15";
    }

    public static int getDispensePort() {
        return 8989;
    }


    /**
     * Uses the dynamic host only when a config exists and isValid() holds; otherwise it returns
     * the fixed getDispenseIp value.
     */
    public static String getDynamicDispenseIp() {
        ApiConfig config = GarteVexNetSDK.getDynamicHostConfig();
        if (config != null && config.isValid()) {
            return config.getDispatchHost();
        } else {
            return getDispenseIp();
        }
    }

    /**
     * The port counterpart of getDynamicDispenseIp, with the same rule, falling back to
     * getDispensePort.
     */
    public static int getDynamicDispensePort() {
        ApiConfig config = GarteVexNetSDK.getDynamicHostConfig();
        if (config != null && config.isValid()) {
            return config.getApiPort();
        } else {
            return getDispensePort();
        }
    }

    /**
     * Sets the in-memory user first, then stores it AES-encrypted under "user", the entry
     * loadLocalUser reads back. Any exception is swallowed, so a failed save leaves the user in
     * memory only, and it is lost on the next process start.
     */
    public static void setUserIdAndToken(int userId, String token) {
        try {
            // 1.内存保存
            User user = new User(userId, token);
            GarteVexNetSDK.setUser(user);

            // 2.文件保存
            CryptoUtils util = CryptoUtils.getInstance(getContext());
            EncryptData data = util.aesEncrypt("user",
                    SerializeUtils.object2String(user));
            SharedPreferencesUtils.save(GarteVexNetSDK.getContext(), "user", data);
        } catch (Exception error) {
            // 这里不抛异常给上一层啦
        }
    }

    /**
     * Type of the public static sListener field; callers assign an implementation there.
     */
    public interface OnErrorMessageListener {
        void onTestErrorMessage(ErrorMessage errorMessage);
    }

    /**
     * Does nothing before init, when sdkError is null. printStackTrace already writes the whole
     * cause chain into sw, so the loop logs that same accumulated text once per nested cause. The
     * complete trace is then uploaded through SdkErrorUtils.
     */
    public static void uploadException(Throwable throwable) {
        if (sdkError != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            Throwable ex = throwable.getCause();
            String result;
            while (ex != null) {
                result = sw.toString();
                LogUtils.e("错误 ", "result = " + result);
                ex = ex.getCause();
            }
            pw.close();
            result = sw.toString();
            SdkErrorUtils sdkError = GarteVexNetSDK.getSDKError();
            sdkError.uploadExceptionToServer(result);
        }
    }
}
