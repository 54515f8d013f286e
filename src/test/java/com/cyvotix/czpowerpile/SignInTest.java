/*
 * Drives the sign-in screens through Robolectric as a user would: each test builds its first
 * activity (mostly through start(), which passes the splash screen), sets field text with type(),
 * clicks, and follows each started activity with Host.next. SMS codes are not guessed but read
 * from the server with Host.server().lastSmsCode after the screen shows its countdown.
 * Host.signedIn and Host.registered prepare an account when a test needs one. Each test that uses
 * an account uses a different phone number, so no test depends on another's registrations.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.cyvotix.czpowerpile.view.BindUserActivity;
import com.cyvotix.czpowerpile.view.CheckSMSActivity;
import com.cyvotix.czpowerpile.view.LoginActivity;
import com.cyvotix.czpowerpile.view.PwdEditActivity;
import com.cyvotix.czpowerpile.view.RegisterActivity;
import com.cyvotix.czpowerpile.view.RegisterThirdActivity;
import com.cyvotix.czpowerpile.view.SetAppIdActivity;
import com.cyvotix.czpowerpile.view.SettingActivity;
import com.cyvotix.czpowerpile.view.SplashActivity;
import com.cyvotix.czpowerpile.wxapi.WXEntryActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.security.crypto.password.util.PasswordEncryptor;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Signing in, registering, resetting the password, QQ and WeChat, the bind screens, re-login, logout. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Registers by SMS code, logs out through the settings dialog, logs in again with "remember
     * password" ticked, then checks that a newly built login screen fills both fields in.
     */
    @Test
    public void registerLogOutAndLogInAgain() {
        LoginActivity login = start();
        MainActivity main = register(login, "13910000001", "secret123");
        assertFalse(GarteVexNetSDK.isNeedLogin());

        // me tab, settings, log out, confirm
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        // Opening settings needs the me tab selected first, which the line above does through the
        // bottom navigation.
        Host.click(main, R.id.personal_center_iv_setting);
        SettingActivity settings = Host.next(main);
        Host.click(settings, R.id.setting_ll_logout);
        assertTrue(Host.text(settings).contains("是否确认要退出账号？"));
        Host.click(settings, R.id.dialog_common_info_tv_determine);
        Host.until(settings::isFinishing);
        assertTrue(GarteVexNetSDK.isNeedLogin());
        // login now refers to the login screen the logout led to.
        login = Host.next(settings);

        // phone and password, "remember password" ticked
        type(login, R.id.login_et_username, "13910000001");
        type(login, R.id.login_et_password, "secret123");
        Host.click(login, R.id.login_fl_remember_password);
        Host.click(login, R.id.login_btn_login);
        // A copy is needed because login is reassigned above and is not effectively final, so the
        // lambda cannot capture it.
        LoginActivity from = login;
        Host.until(from::isFinishing);
        assertTrue(Host.next(login) instanceof MainActivity);
        assertFalse(GarteVexNetSDK.isNeedLogin());
        // the login screen offers the remembered phone and password next time
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13910000001", shown(again, R.id.login_et_username));
        assertEquals("secret123", shown(again, R.id.login_et_password));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The account exists with another password, so the failure comes from the server's check,
        // not from an unknown phone.
        Host.registered("13910000002", "secret123");
        LoginActivity login = start();
        type(login, R.id.login_et_username, "13910000002");
        type(login, R.id.login_et_password, "wrong999");
        Host.click(login, R.id.login_btn_login);
        Host.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the app still needs login after the server's message is shown.
        assertFalse(login.isFinishing());
        assertTrue(GarteVexNetSDK.isNeedLogin());
    }

    @Test
    public void emptyPhoneShowsTheScreensOwnMessageAndSendsNothing() {
        LoginActivity login = start();
        type(login, R.id.login_et_password, "secret123");
        // With only the password typed, the login button stays disabled, so the empty-phone
        // message is tested on the SMS screen instead.
        assertFalse("no login with an empty phone", login.findViewById(R.id.login_btn_login).isEnabled());
        Host.click(login, R.id.phone_login);
        CheckSMSActivity sms = Host.next(login);
        Host.click(sms, R.id.register_btn_get_sms_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A condition that is already true.
        Host.until(() -> true);
        Host.wait(1000);
        // A second later the button still shows its starting label, not the countdown, and the
        // toast has not changed, so no code request went out.
        assertEquals("获取验证码", shown(sms, R.id.register_btn_get_sms_code));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginOfANewPhoneSetsAPassword() {
        LoginActivity login = start();
        Host.click(login, R.id.phone_login);
        CheckSMSActivity sms = Host.next(login);
        // The same CheckSMSActivity serves several flows; its title shows which one it was opened
        // for.
        assertTrue(Host.text(sms).contains("手机号登录"));
        PwdEditActivity pwd = smsStep(sms, "13910000003");
        MainActivity main = setPassword(pwd, "secret123");
        assertNotNull(main);
        assertFalse(GarteVexNetSDK.isNeedLogin());
    }

    @Test
    public void registerOnTheOtherScreen() {
        LoginActivity login = start();
        Host.click(login, R.id.tool_bar_iv_right);
        RegisterActivity register = Host.next(login);
        Host.click(register, R.id.register_btn_get_sms_code);
        // Asking for a code before ticking the privacy box gives a toast and no request.
        assertEquals("请阅读并勾选用户隐私协议", ShadowToast.getTextOfLatestToast());
        Host.click(register, R.id.register_tv_privacy_check);
        type(register, R.id.register_et_username, "13910000004");
        // a code the server never sent: the screen's own message for error 6607
        type(register, R.id.register_et_code, "000000");
        Host.click(register, R.id.register_btn_register);
        Host.until(() -> "请重新获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        Host.click(register, R.id.register_btn_get_sms_code);
        Host.until(() -> shown(register, R.id.register_btn_get_sms_code).endsWith("秒后再次获取"));
        // The countdown must have started before the code is read from the server.
        type(register, R.id.register_et_code, Host.server().lastSmsCode("13910000004"));
        Host.click(register, R.id.register_btn_register);
        Host.until(register::isFinishing);
        MainActivity main = Host.next(register);
        // Registering stores the phone under ql_login_name in the app's cloud_smart_config
        // preferences.
        assertEquals("13910000004", login.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE)
                .getString("ql_login_name", ""));
        // signed in: the me tab gets the new account from the server
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        // The me tab's points view becomes visible only once it has loaded the account, which
        // proves the new session works against the server.
        Host.until(() -> main.findViewById(R.id.personal_center_iv_integral).getVisibility() == View.VISIBLE);
        assertFalse(GarteVexNetSDK.isNeedLogin());

        // that phone logs in by SMS code later, setting a password on the way
        GarteVexNetSDK.innerLlogout();
        Host.until(() -> true);
        LoginActivity next = Host.next(main);
        Host.click(next, R.id.phone_login);
        assertNotNull(setPassword(smsStep(Host.next(next), "13910000004"), "secret123"));
        assertFalse(GarteVexNetSDK.isNeedLogin());
    }

    @Test
    public void resetPasswordBySms() {
        Host.registered("13910000005", "oldpass1");
        LoginActivity login = start();
        // the link shows in the personal mode the screen opens in, not in company mode
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_tv_reset_password).getVisibility());
        Host.click(login, R.id.login_ll_type);
        assertEquals(View.GONE, login.findViewById(R.id.login_tv_reset_password).getVisibility());
        Host.click(login, R.id.login_ll_type);
        Host.click(login, R.id.login_tv_reset_password);
        CheckSMSActivity sms = Host.next(login);
        // The SMS screen shows the reset title here, and after the new password it returns to a
        // login screen rather than the main screen.
        assertTrue(Host.text(sms).contains("忘记密码"));
        PwdEditActivity pwd = smsStep(sms, "13910000005");
        type(pwd, R.id.login_et_password, "newpass1");
        Host.click(pwd, R.id.login_btn_login);
        Host.until(pwd::isFinishing);
        login = Host.next(pwd);
        type(login, R.id.login_et_username, "13910000005");
        type(login, R.id.login_et_password, "newpass1");
        Host.click(login, R.id.login_btn_login);
        Host.until(login::isFinishing);
        assertTrue(Host.next(login) instanceof MainActivity);
    }

    @Test
    public void qqLoginBindsAPhone() {
        Tencent.setSignInIdentity("QQOPENID13910000006", "QQ小明");
        LoginActivity login = start();
        Host.click(login, R.id.login_iv_qq);
        // The QQ answer arrives later, so the test waits until the login screen has started an
        // activity.
        Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        CheckSMSActivity sms = Host.next(login);
        assertTrue(Host.text(sms).contains("绑定星桥充电账号"));
        PwdEditActivity pwd = smsStep(sms, "13910000006");
        MainActivity main = setPassword(pwd, "secret123");

        // the server keeps the identity: once signed out, the next QQ sign-in goes straight to the main screen
        GarteVexNetSDK.innerLlogout();
        Host.until(() -> true);
        LoginActivity next = Host.next(main);
        Host.click(next, R.id.login_iv_qq);
        Host.until(next::isFinishing);
        assertTrue(Host.next(next) instanceof MainActivity);
    }

    @Test
    public void weChatLoginBindsAPhone() {
        // The code the WeChat sign-in returns; WXEntryActivity takes it and finishes, leading to
        // the SMS bind screen.
        WXAPIFactory.setSignInCode("wx-code-13910000007");
        LoginActivity login = start();
        Host.click(login, R.id.login_iv_weixin);
        WXEntryActivity entry = Host.next(login);
        Host.until(entry::isFinishing);
        CheckSMSActivity sms = Host.next(entry);
        assertTrue(Host.text(sms).contains("绑定星桥充电账号"));
        // a wrong code: the server's message, and the screen stays
        type(sms, R.id.register_et_username, "13910000007");
        Host.click(sms, R.id.register_btn_get_sms_code);
        Host.until(() -> Host.server().lastSmsCode("13910000007") != null);
        // Picks a code that cannot match the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        type(sms, R.id.register_et_code, "000000".equals(Host.server().lastSmsCode("13910000007")) ? "111111" : "000000");
        Host.click(sms, R.id.register_btn_register);
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing());
        type(sms, R.id.register_et_code, Host.server().lastSmsCode("13910000007"));
        Host.click(sms, R.id.register_btn_register);
        // Waits for a PwdEditActivity by class, since the screen may start something else first.
        PwdEditActivity pwd = Host.next(sms, PwdEditActivity.class);
        MainActivity main = setPassword(pwd, "secret123");

        GarteVexNetSDK.innerLlogout();
        Host.until(() -> true);
        LoginActivity next = Host.next(main);
        // Once bound, the second WeChat sign-in leads from the entry activity straight to the main
        // screen.
        Host.click(next, R.id.login_iv_weixin);
        entry = Host.next(next);
        Host.until(entry::isFinishing);
        assertTrue(Host.next(entry) instanceof MainActivity);
    }

    @Test
    public void bindUserScreenSendsTheCodeAndChecksThePassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindUserActivity.class)
                .putExtra("login_type", 1);
        Host.server();
        BindUserActivity bind = Robolectric.buildActivity(BindUserActivity.class, intent).setup().get();
        type(bind, R.id.bind_user_et_username, "13910000008");
        Host.click(bind, R.id.bind_user_btn_get_sms_code);
        // The code button turns disabled during its countdown, after which the server holds a code
        // for the phone.
        Host.until(() -> !bind.findViewById(R.id.bind_user_btn_get_sms_code).isEnabled());
        String code = Host.server().lastSmsCode("13910000008");
        assertNotNull(code);
        type(bind, R.id.bind_user_et_code, code);
        type(bind, R.id.bind_user_et_password, "123");
        Host.click(bind, R.id.bind_user_btn_bind_user);
        // A 3-character password is turned down on the screen at once, with no wait, before any
        // bind request.
        assertEquals("密码需不少于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerThirdScreenLogsInByPhoneAndCode() {
        Host.registered("13910000009", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterThirdActivity.class)
                .putExtra("login_type", 1);
        RegisterThirdActivity third = Robolectric.buildActivity(RegisterThirdActivity.class, intent).setup().get();
        type(third, R.id.reg_account, "13910000009");
        Host.click(third, R.id.reg_send_sms);
        // Waits for both the code and the progress dialog to be gone, so typing the code does not
        // race the request.
        Host.until(() -> Host.server().lastSmsCode("13910000009") != null && Host.dialog() == null);
        type(third, R.id.reg_sms, Host.server().lastSmsCode("13910000009"));
        Host.click(third, R.id.reg_send_commit);
        Host.until(() -> shadowOf(third).peekNextStartedActivity() != null);
        assertTrue(Host.next(third) instanceof MainActivity);
        assertFalse(GarteVexNetSDK.isNeedLogin());
    }

    @Test
    public void aSessionEndedElsewhereLeadsBackToTheLoginScreen() {
        Host.signedIn("13910000010", "secret123");
        // the same account signs in on another phone: the server drops this app's token
        anotherDeviceLogsIn("13910000010", "secret123");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.click(splash, R.id.tv_agreen);
        Host.grantAsked(splash);
        // After the splash the main screen makes calls with the old token; the rejection leads
        // back to login.
        Host.until(() -> splash.isFinishing() || step());
        MainActivity main = Host.next(splash);
        Host.until(GarteVexNetSDK::isNeedLogin);
        Host.until(() -> true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masks both flags and compares with both, so the check fails if either NEW_TASK or
        // CLEAR_TASK is missing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(GarteVexNetSDK.isNeedLogin());
        assertNotNull(main);
    }

    @Test
    public void setAppIdStoresTheCredentialsAndLeadsToTheLoginScreen() {
        Host.server();
        SetAppIdActivity set = Robolectric.buildActivity(SetAppIdActivity.class).setup().get();
        assertTrue(Host.text(set).contains("调试App"));
        // An empty app id is refused with a toast and no activity is started.
        type(set, R.id.set_appid_et_id, "");
        Host.clickText(set, set.getString(R.string.layout_text_activity_set_app_id));
        assertEquals("appid或apptoken不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());

        type(set, R.id.set_appid_et_id, "app-001");
        type(set, R.id.set_appid_et_token, "token-001");
        Host.clickText(set, set.getString(R.string.layout_text_activity_set_app_id));
        assertTrue(Host.next(set) instanceof LoginActivity);
        // Both values are stored in cloud_smart_config under ql_login_appId and ql_login_appToken.
        assertEquals("app-001", set.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE)
                .getString("ql_login_appId", ""));
        assertEquals("token-001", set.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE)
                .getString("ql_login_appToken", ""));
    }

    // ---------------------------------------------------------------- the user's steps

    /** The app's start: privacy terms agreed, permissions granted, the login screen the splash leads to. */
    private static LoginActivity start() {
        // Has the server running before the splash is built, since the splash leads into screens
        // that call it.
        Host.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.click(splash, R.id.tv_agreen);
        Host.grantAsked(splash);
        // step() always returns false, so the condition is true only when the splash finishes;
        // until then each check first waits 100 ms.
        Host.until(() -> splash.isFinishing() || step());
        LoginActivity login = Host.next(splash);
        // the system's permission dialog, asked for before
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    /** Registers from the login screen: SMS screen (privacy ticked, the code the server sent), then the password. */
    private static MainActivity register(LoginActivity login, String phone, String password) {
        Host.click(login, R.id.login_tv_register);
        CheckSMSActivity sms = Host.next(login);
        // The privacy box must be ticked before the SMS screen will ask for a code.
        Host.click(sms, R.id.register_tv_privacy_check);
        return setPassword(smsStep(sms, phone), password);
    }

    /** On the SMS screen: the phone, "get code", the code the server sent, then the screen's button. */
    private static PwdEditActivity smsStep(CheckSMSActivity sms, String phone) {
        type(sms, R.id.register_et_username, phone);
        Host.click(sms, R.id.register_btn_get_sms_code);
        // The countdown suffix on the button shows the code request went out; only then does the
        // server hold a code to read.
        Host.until(() -> shown(sms, R.id.register_btn_get_sms_code).endsWith("秒后再次获取"));
        type(sms, R.id.register_et_code, Host.server().lastSmsCode(phone));
        Host.click(sms, R.id.register_btn_register);
        return Host.next(sms, PwdEditActivity.class);
    }

    private static MainActivity setPassword(PwdEditActivity pwd, String password) {
        // The PwdEditActivity title checks that the SMS step led to setting a password, not to the
        // reset flow.
        assertTrue(Host.text(pwd).contains("设置密码"));
        type(pwd, R.id.login_et_password, password);
        Host.click(pwd, R.id.login_btn_login);
        // Waits until the password screen has started the next activity, then returns it as the
        // main screen.
        Host.until(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        return Host.next(pwd);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean step() {
        // Used after || so a condition is polled in steps of 100 ms; returning false keeps the
        // result up to the left side.
        Host.wait(100);
        return false;
    }

    /** The account signs in on another phone, straight to the stand-in server as that phone's SDK would. */
    private static void anotherDeviceLogsIn(String phone, String password) {
        // The phone and password are put into the JSON as-is, so they must be text that needs no
        // escaping; the password is encrypted with PasswordEncryptor as the request expects.
        String body = "{\"req\":{\"interfaceName\":\"loginPhoneAccount\"},\"data\":{\"phone\":\"" + phone
                + "\",\"password\":\"" + PasswordEncryptor.getInstance().genPassword(password) + "\",\"zone\":\"+86\"}}";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.server().port()
                    + "/charging/v1/user/set_login").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // ret 100 is success; on any other answer the whole answer is the assertion message.
            assertTrue(answer, answer.contains("\"ret\":100"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
