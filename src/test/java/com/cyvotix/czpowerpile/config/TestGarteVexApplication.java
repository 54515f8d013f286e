package com.cyvotix.czpowerpile.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.SparseArray;

import com.baidu.location.LocationClient;
import com.b.c_2;
import com.bumptech.glide.Glide;
import com.cyvotix.czpowerpile.presenter.MyProductPresenter;

import com.cyvotix.czpowerpile.upload.DownloadService;
import com.cyvotix.czpowerpile.view.MyProductFragment;
import com.gartevex.net.sdk.api.GarteVexNetSDK;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Robolectric builds this in place of GarteVexApplication (its Test* naming rule). Each test is a new start of the
 * app, as a new process would be: what the previous start left in static fields (the default EventBus, the SDK with
 * its user and login listeners, the app's cached user, flags and charge in progress, the home tab's first-load marks
 * and cache, the location stand-in's position) is dropped first, and the public Download folder lies in the external storage. It also plays the system's part in
 * binding the app's download service.
 */
public class TestGarteVexApplication extends GarteVexApplication {
    @Override
    public void onCreate() {
        try {
            reset(EventBus.class, "defaultInstance", null);
            reset(GarteVexNetSDK.class, "instance", null);
            reset(GarteVexNetSDK.class, "needLoginListeners", null);
            reset(GarteVexApplication.class, "cachedUserId", -999);
            reset(Glide.class, "glide", null);
            reset(GarteVexApplication.class, "userFlags", new HashMap<Integer, Boolean>());
            GarteVexApplication.realTimeChargingInfo = null;
            appUpdateFound.set(false);
            locationReady.set(false);
            ((AtomicBoolean) get(MyProductFragment.class, "firstResume")).set(true);
            ((AtomicBoolean) get(MyProductFragment.class, "firstListLoad")).set(true);
            ((SparseArray<?>) get(MyProductPresenter.class, "cacheData")).clear();
            ((AtomicBoolean) get(MyProductPresenter.class, "sAtomicBoolean")).set(false);
            ((Map<?, ?>) get(FileProvider.class, "sCache")).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LocationClient.setPosition(LocationClient.DEFAULT_LATITUDE, LocationClient.DEFAULT_LONGITUDE);
        // as on a device, the public folders (Download) lie in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        DownloadService.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getPath() + File.separator;
        super.onCreate();
        // The system creates the app's service when it is bound, and hands its binder to the connection
        Intent download = new Intent(this, DownloadService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.buildService(DownloadService.class, download).create().get().onBind(download));
    }

    /**
     * The end of this start: calls still under way are cancelled (they report nothing, as the SDK's client does for a
     * cancelled call) and what already came back is handed to the app, so that nothing of this start reaches the next.
     */
    @Override
    public void onTerminate() {
        try {
            Object config = get(c_2.class, "globalConfig");
            if (config != null) {
                Field client = config.getClass().getDeclaredField("client");
                client.setAccessible(true);
                if (client.get(config) != null) {
                    ((OkHttpClient) client.get(config)).dispatcher().cancelAll();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        super.onTerminate();
    }

    private static Object get(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void reset(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
