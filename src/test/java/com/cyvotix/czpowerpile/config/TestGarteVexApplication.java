package com.cyvotix.czpowerpile.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvotix.czpowerpile.upload.DownloadService;
import com.gartevex.net.sdk.api.GarteVexNetSDK;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric builds this in place of GarteVexApplication (its Test* naming rule). Each test is a new start of the
 * app, as a new process would be: what the previous start left in static fields (the default EventBus, the SDK with
 * its user and login listeners, the app's cached user id) is dropped first. It also plays the system's part in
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The system creates the app's service when it is bound, and hands its binder to the connection
        Intent download = new Intent(this, DownloadService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.buildService(DownloadService.class, download).create().get().onBind(download));
    }

    private static void reset(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
