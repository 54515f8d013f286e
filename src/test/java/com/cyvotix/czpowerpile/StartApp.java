package com.cyvotix.czpowerpile;

import android.app.Activity;

import com.cyvotix.czpowerpile.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric, as the host, builds the manifest's launcher activity with the stand-in
 * server running, and this prints what each screen it passes shows. Not a test (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Host.server();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        System.out.println("> agree to the privacy terms, grant the permissions");
        Host.click(screen, R.id.tv_agreen);
        Host.grantAsked(screen);
        Host.until(() -> true);
        Host.wait(1500);
        screen = Host.next(screen);
        show(screen);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(Host.text(screen));
    }
}
