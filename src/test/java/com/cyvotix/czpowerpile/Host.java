package com.cyvotix.czpowerpile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.api.UserManager;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/**
 * The host's part, as Android would play it, for the tests and the start command: the stand-in server on this
 * machine with the app's API address setting pointed at it, the main looper driven on Robolectric's clock, the
 * runtime permissions answered, the activity an intent starts, and the text a screen shows.
 */
public final class Host {
    private static StandInServer server;
    private static Application serverApp;

    private Host() {
    }

    /**
     * Starts the stand-in server, a fresh one for each start of the app (each test), and points the app's API URL
     * setting (ql_sdk_api_url) at it.
     */
    public static StandInServer server() {
        Application app = RuntimeEnvironment.getApplication();
        if (serverApp != app) {
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start(0);
            serverApp = app;
        }
        app.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE).edit()
                .putString("ql_sdk_api_url", "http://127.0.0.1:" + server.port()).commit();
        GarteVexApplication.configureHost();
        return server;
    }

    /**
     * A stored session, as after signing in: registers the phone with the code the stand-in server sent, then logs
     * in, both through the SDK's own user manager.
     */
    public static void signedIn(String phone, String password) {
        server();
        UserManager users = GarteVexNetSDK.getUserManager();
        Answer sms = new Answer();
        users.querySms(phone, "1", "+86", sms);
        until(() -> sms.done);
        Answer registered = new Answer();
        users.userRegister(phone, password, server.lastSmsCode(phone), "+86", registered);
        until(() -> registered.done);
        Answer login = new Answer();
        users.userLogin(phone, password, "+86", login);
        until(() -> login.done);
        if (login.error != null) {
            throw new AssertionError("sign-in refused: " + login.error.getMessage());
        }
    }

    /**
     * Tops up the signed-in user's balance by {@code fen}: an Alipay recharge trade through the SDK, which the test then
     * marks paid on the stand-in server, as the payment provider would.
     */
    public static void toppedUp(String phone, long fen) {
        final String[] trade = new String[1];
        final boolean[] done = new boolean[1];
        GarteVexNetSDK.getAliPayManager().setTradePayment(1, String.valueOf(fen), phone, "+86",
                new com.gartevex.net.sdk.callback.ICallback<com.gartevex.net.sdk.bean.AliTradePayment>() {
                    @Override
                    public void onSuccess(com.gartevex.net.sdk.bean.AliTradePayment result) {
                        trade[0] = result.outTradeId;
                        done[0] = true;
                    }

                    @Override
                    public void onError(ErrorMessage error) {
                        done[0] = true;
                    }
                });
        until(() -> done[0]);
        if (trade[0] == null || !server().markRechargePaid(trade[0])) {
            throw new AssertionError("recharge refused");
        }
    }

    /** An account on the stand-in server with no session left in the app: signed in, then logged out through the SDK. */
    public static void registered(String phone, String password) {
        signedIn(phone, password);
        Answer logout = new Answer();
        GarteVexNetSDK.getUserManager().userLogout(logout);
        until(() -> logout.done);
        // the SDK's logout tells the app a login is needed: the app's login screen that this starts is not wanted here
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** An SDK callback that notes its answer. */
    public static final class Answer implements ISDKCallback {
        public volatile boolean done;
        public volatile ErrorMessage error;

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onError(ErrorMessage error) {
            this.error = error;
            done = true;
        }
    }

    /** Runs the main looper until the condition holds, letting the SDK's worker and network threads answer. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves Robolectric's clock on, running what the app posted for that time. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Grants every permission the activity asked for and hands it the answer, as the system dialog would. */
    public static void grantAsked(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Builds and shows the activity that the given one asked the system to start last, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent;
        do { // the system's own screens (the permission request) have no component of the app
            intent = startedIntent(from);
        } while (intent != null && intent.getComponent() == null);
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds and shows the activity of that type the given one asks the system to start, passing over the others;
     * runs the main looper until the app's network answers lead there.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent intent;
            while ((intent = startedIntent(from)) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    private static Intent startedIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog showing on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a screen shows, its showing dialog first, one a line. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        if (dialog != null && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
            out.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), out);
            out.append("[screen]\n");
        }
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts one part of a screen shows (a tab's page, a popup), one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('(').append(hint).append(")\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The activity the given one asked the system to start last, built and shown, with its controller; or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The popup window showing last (a share panel, a picker), or null. */
    public static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /**
     * Clicks the text shown in the popup, else the dialog, else the screen: the view showing it or the nearest parent
     * that takes clicks (a list row).
     */
    public static void clickText(Activity activity, String text) {
        View found = null;
        if (popup() != null) {
            found = findText(popup().getContentView(), text);
        }
        if (found == null && dialog() != null) {
            found = findText(dialog().getWindow().getDecorView(), text);
        }
        if (found == null) {
            found = findText(activity.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no text " + text + " shows");
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with the id in the showing dialog, else on the screen. */
    public static void click(Activity activity, int id) {
        View view = null;
        Dialog dialog = dialog();
        if (dialog != null) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " shows");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
