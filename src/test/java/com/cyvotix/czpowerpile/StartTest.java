/*
 * Starts SplashActivity under Robolectric and takes its privacy dialog both ways. Agreeing must
 * store consent in shared preferences and hand over to LoginActivity. Refusing must finish the
 * splash with no next screen and nothing stored.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvotix.czpowerpile.view.LoginActivity;
import com.cyvotix.czpowerpile.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's first run, privacy terms agreed or refused. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void agreeingStoresConsentAndLeadsToTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull("the privacy dialog shows", Host.dialog());
        Host.click(splash, R.id.tv_agreen);
        // Consent is the string "true" under ql_first_login in cloud_smart_config. The refusing
        // test reads the same key with an empty default to show it was never written.
        assertEquals("true", splash.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE)
                .getString("ql_first_login", ""));
        // The permissions the splash asked for are granted before the test waits for the splash to
        // finish.
        Host.grantAsked(splash);
        Host.until(() -> {
            Host.wait(100);
            return splash.isFinishing();
        });
        LoginActivity login = Host.next(splash);
        assertNotNull(login);
        assertTrue(splash.isFinishing());
        assertNotNull(login.findViewById(R.id.login_btn_login));
    }

    @Test
    public void refusingClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.click(splash, R.id.tv_not_agreen);
        assertTrue(splash.isFinishing());
        assertNull(Host.next(splash));
        assertEquals("", splash.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE)
                .getString("ql_first_login", ""));
    }
}
