package com.cyvotix.czpowerpile.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvotix.czpowerpile.upload.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric builds this in place of GarteVexApplication (its Test* naming rule). Each test is a new start of the
 * app, as a new process would be: the default EventBus and the SDK that the previous start installed are dropped first. It also
 * plays the system's part in binding the app's download service.
 */
public class TestGarteVexApplication extends GarteVexApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            // nor is the SDK (its user, its context) from the previous start kept
            Field sdk = com.gartevex.net.sdk.api.GarteVexNetSDK.class.getDeclaredField("instance");
            sdk.setAccessible(true);
            sdk.set(null, null);
            Field listeners = com.gartevex.net.sdk.api.GarteVexNetSDK.class.getDeclaredField("needLoginListeners");
            listeners.setAccessible(true);
            listeners.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The system creates the app's service when it is bound, and hands its binder to the connection
        Intent download = new Intent(this, DownloadService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.buildService(DownloadService.class, download).create().get().onBind(download));
    }
}
