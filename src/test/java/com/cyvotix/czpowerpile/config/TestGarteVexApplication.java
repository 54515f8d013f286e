package com.cyvotix.czpowerpile.config;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric builds this in place of GarteVexApplication (its Test* naming rule). Each test is a new start of the
 * app, as a new process would be: the default EventBus that the previous start installed is dropped first.
 */
public class TestGarteVexApplication extends GarteVexApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
