package com.cyvotix.czpowerpile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric, as the host, builds the manifest's launcher activity with the stand-in
 * server running, and this prints what each screen it passes shows: from the login screen it registers a phone with
 * the code the server sent, as a user would, and reaches the main screen and its nearby stations. Not a test
 * (surefire runs it only by name).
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
        Activity splash = screen;
        Host.until(() -> splash.isFinishing() || later());
        screen = Host.next(screen);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        show(screen);

        String phone = "13800138000";
        System.out.println("> register: tick the privacy terms, phone " + phone + ", get a code");
        Host.click(screen, R.id.login_tv_register);
        screen = Host.next(screen);
        Host.click(screen, R.id.register_tv_privacy_check);
        type(screen, R.id.register_et_username, phone);
        Host.click(screen, R.id.register_btn_get_sms_code);
        Activity sms = screen;
        Host.until(() -> ((TextView) sms.findViewById(R.id.register_btn_get_sms_code)).getText().toString()
                .endsWith("秒后再次获取"));
        System.out.println("> enter the code the server sent, " + Host.server().lastSmsCode(phone));
        type(screen, R.id.register_et_code, Host.server().lastSmsCode(phone));
        show(screen);
        Host.click(screen, R.id.register_btn_register);
        Host.until(() -> shadowOf(sms).peekNextStartedActivity() != null);
        screen = Host.next(screen);
        type(screen, R.id.login_et_password, "secret123");
        show(screen);
        Activity password = screen;
        Host.click(screen, R.id.login_btn_login);
        Host.until(() -> shadowOf(password).peekNextStartedActivity() != null);
        screen = Host.next(screen);
        // the home tab lists the nearby stations on the first location fix
        RecyclerView stations = screen.findViewById(R.id.home_rv_devices);
        Host.until(() -> later() || stations.getAdapter().getItemCount() > 0);
        show(screen);
    }

    private static boolean later() {
        Host.wait(100);
        return false;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(Host.text(screen));
    }
}
