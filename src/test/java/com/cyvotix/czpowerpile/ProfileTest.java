/*
 * Robolectric tests of the profile, the password, the QQ and WeChat bindings and closing the
 * account. Each test signs in with a phone number of its own, drives the screens through Host and
 * these helpers, and then checks what the server kept by calling the SDK directly. answer turns a
 * callback-based SDK call into a plain return value and rethrows a server refusal as an
 * AssertionError on the test thread. keptAvatar polls the account info until an avatar URL appears
 * and then downloads that image. photo builds a large noisy JPEG, so an avatar the app has shrunk
 * can be measured against it.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.ui.dialog.CommonEditDialog;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.view.AccountAndSafeActivity;
import com.cyvotix.czpowerpile.view.AccountDestoryActivity;
import com.cyvotix.czpowerpile.view.AccountDestoryConfirmActivity;
import com.cyvotix.czpowerpile.view.CancelLogoutActivity;
import com.cyvotix.czpowerpile.view.LoginActivity;
import com.cyvotix.czpowerpile.view.PersonalInfoActivity;
import com.cyvotix.czpowerpile.view.SettingActivity;
import com.cyvotix.czpowerpile.view.UpdatePasswordActivity;
import com.cyvotix.czpowerpile.wxapi.WXEntryActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The profile, the password, QQ and WeChat bindings, closing the account and cancelling the closure. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Every account in these tests, signed in or only registered, uses this password; the password
     * test types it as the correct old one.
     */
    private static final String PASSWORD = "abc12345";

    @Test
    public void nicknameAndCameraAvatarReachTheServerAndTheMeTab() throws Exception {
        String phone = "13800000011";
        MainActivity main = meTab(phone);
        PersonalInfoActivity info = open(open(main, R.id.personal_center_iv_setting), R.id.settting_ll_personalinfo);
        Host.until(() -> "138 0000 0011".equals(text(info, R.id.personal_info_tv_user_name)));
        // The ID row must show the same userId that the SDK reports for the current session.
        assertEquals(String.valueOf(answer(GarteVexNetSDK.getUserManager()::queryAccountInfo).userId),
                text(info, R.id.personal_info_tv_id));
        Host.click(info, R.id.personal_info_ll_update_phone);
        // The instanceof test is also false when no dialog opens at all, so this passes either way
        // as long as no editor appears.
        assertFalse("a loaded account's phone row opens no editor", Host.dialog() instanceof CommonEditDialog);

        Host.click(info, R.id.personal_info_ll_update_nickname);
        EditText nickname = Host.dialog().findViewById(R.id.dialog_common_edit_et_device_name);
        // An empty nickname is refused locally with a toast, so no wait is needed before the
        // check.
        nickname.setText("");
        Host.click(info, R.id.dialog_common_edit_tv_determine);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        nickname.setText("小蓝");
        Host.click(info, R.id.dialog_common_edit_tv_determine);
        Host.until(() -> "修改昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小蓝", text(info, R.id.personal_info_tv_nickname));
        // The new name reaches the me tab too, without the tab being reopened.
        assertTrue("the me tab hears of it", Host.text(main).contains("小蓝"));

        Host.click(info, R.id.personal_info_ll_avatar);
        // Item 0 is the camera; it opens a separate activity that asks for the permission before
        // it does anything.
        choose(0);
        Activity camera = Host.next(info);
        Host.grantAsked(camera);
        // With the permission granted, the camera activity starts an image-capture request for a
        // result, carrying the output URI in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        byte[] photo = photo();
        // the camera app writes the photo where the output URI points (the descriptor's own stream: closing
        // a ParcelFileDescriptor needs java.io opened to Robolectric on Java 17)
        try (OutputStream out = new FileOutputStream(camera.getContentResolver().openFileDescriptor(
                (Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "w").getFileDescriptor())) {
            out.write(photo);
        }
        // The result intent carries no data, so the only copy of the photo is the file written at
        // the output URI.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        byte[] avatar = keptAvatar();
        // The camera path caps the avatar at 100 KB, and it must also be smaller than the original
        // JPEG, which shows the image was recompressed.
        assertTrue("the avatar kept is the photo shrunk to at most 100 KB: " + avatar.length,
                avatar.length > 0 && avatar.length <= 100 * 1024 && avatar.length < photo.length);
        // Read back from the server after the upload, the nickname set earlier still stands.
        assertEquals("小蓝", answer(GarteVexNetSDK.getUserManager()::queryAccountInfo).nickName);
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedShrunkAndKept() throws Exception {
        MainActivity main = meTab("13800000016");
        PersonalInfoActivity info = open(open(main, R.id.personal_center_iv_setting), R.id.settting_ll_personalinfo);
        // The gallery pick returns this file as a file URI; it is written under the app's own
        // external files directory.
        File picked = new File(info.getExternalFilesDir(null), "IMG_0001.jpg");
        byte[] photo = photo();
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(photo);
        }
        Host.click(info, R.id.personal_info_ll_avatar);
        // Item 1 is the gallery; here the permission is asked by the profile screen itself, not by
        // a separate activity.
        choose(1);
        Host.grantAsked(info);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        byte[] avatar = keptAvatar();
        assertTrue("the avatar kept is the photo shrunk to at most 50 KB: " + avatar.length,
                avatar.length > 0 && avatar.length <= 50 * 1024 && avatar.length < photo.length);
    }

    @Test
    public void passwordChangeRefusesAWrongOldOneAndKeepsTheNewSession() {
        String phone = "13800000012";
        MainActivity main = meTab(phone);
        AccountAndSafeActivity safe = open(open(main, R.id.personal_center_iv_setting), R.id.setting_ll_account);
        UpdatePasswordActivity update = open(safe, R.id.safe_tv_update_pwd);
        type(update, R.id.update_password_et_now_password, "wrong999");
        type(update, R.id.update_password_et_new_password, "xyz98765");
        type(update, R.id.update_password_et_new_password_check, "xyz98765");
        Host.click(update, R.id.update_password_btn_determine);
        Host.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the wrong old password, the screen stays open so the user can
        // retry.
        assertFalse(update.isFinishing());

        // Only the old password is retyped; both new fields keep the text typed earlier.
        type(update, R.id.update_password_et_now_password, PASSWORD);
        Host.click(update, R.id.update_password_btn_determine);
        Host.until(update::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // This query runs on whatever session the app holds after the change; had the app kept a
        // session the server no longer accepts, answer would throw instead of returning the phone.
        assertEquals("the session the app kept is the new one", phone,
                answer(GarteVexNetSDK.getUserManager()::queryAccountInfo).tel);
    }

    @Test
    public void qqAndWechatBindingsAreKeptByTheServer() {
        Tencent.setSignInIdentity("QQOPENID13800000013", "QQ用户");
        // Sets the QQ identity and the WeChat code before the app attempts either binding.
        WXAPIFactory.setSignInCode("wx-code-13800000013");
        MainActivity main = meTab("13800000013");
        SettingActivity settings = open(main, R.id.personal_center_iv_setting);
        Host.click(settings, R.id.setting_ll_account);
        // Keeps the controller so the intent WeChat's entry activity sends back can reach this
        // same account screen through newIntent.
        ActivityController<AccountAndSafeActivity> controller = Host.started(settings);
        AccountAndSafeActivity safe = controller.get();
        Host.until(() -> "未绑定".equals(text(safe, R.id.bind_tv_qq)) && "未绑定".equals(text(safe, R.id.bind_tv_wx)));

        Host.click(safe, R.id.safe_qq_bind);
        Host.until(() -> "QQ用户".equals(text(safe, R.id.bind_tv_qq)));

        Host.click(safe, R.id.safe_wx_bind);
        WXEntryActivity wechat = Host.next(safe);
        Host.until(wechat::isFinishing);
        // Delivers the intent the finished WeChat entry activity started to the existing account
        // screen, which then shows the WeChat binding.
        controller.newIntent(shadowOf(wechat).getNextStartedActivity());
        Host.until(() -> text(safe, R.id.bind_tv_wx).startsWith("微信用户"));

        // Tapping QQ while it is bound opens a confirmation, and confirming it removes the
        // binding.
        Host.click(safe, R.id.safe_qq_bind);
        Host.click(safe, R.id.dialog_common_info_tv_determine);
        Host.until(() -> "未绑定".equals(text(safe, R.id.bind_tv_qq)));

        // A freshly opened account screen loads from the server: WeChat is still bound and QQ is
        // not.
        Host.click(settings, R.id.setting_ll_account);
        AccountAndSafeActivity again = Host.next(settings);
        Host.until(() -> text(again, R.id.bind_tv_wx).startsWith("微信用户"));
        assertEquals("未绑定", text(again, R.id.bind_tv_qq));
    }

    @Test
    public void closingTheAccountLeadsToLoginWithTheNameCleared() {
        String phone = "13800000014";
        MainActivity main = meTab(phone);
        // The login name is kept after sign-in; the end of the test checks that closing the
        // account clears it.
        assertEquals(phone, LoginPrefs.getLoginName(main));
        AccountDestoryActivity destory = open(open(main, R.id.personal_center_iv_setting), R.id.setting_ll_close_account);
        Host.clickText(destory, "下一步");
        Host.until(destory::isFinishing);
        AccountDestoryConfirmActivity confirm = Host.next(destory);
        // The confirmation screen fills in the phone of the account being closed.
        assertEquals(phone, text(confirm, R.id.account_et_username));

        Host.click(confirm, R.id.account_btn_get_sms_code);
        // The button's countdown text shows the code was requested; the code is then read from the
        // test server for the same phone and type "4".
        Host.until(() -> text(confirm, R.id.account_btn_get_sms_code).endsWith("秒后再次获取"));
        type(confirm, R.id.account_et_code, Host.server().smsCode(phone, "4"));
        Host.click(confirm, R.id.account_btn_destory);
        Host.until(confirm::isFinishing);
        Intent toLogin = shadowOf(confirm).peekNextStartedActivity();  // the closed account's screens go too
        // Masking checks that both NEW_TASK and CLEAR_TASK are set and ignores any other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                toLogin.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        LoginActivity login = Host.next(confirm);
        assertNotNull(login);
        assertEquals("", LoginPrefs.getLoginName(login));
    }

    @Test
    public void phoneChangeIsRefusedForAPhoneOfAnotherAccount() {
        // Another account already owns this number, so moving the signed-in account onto it must
        // be refused.
        Host.registered("13800000018", PASSWORD);
        MainActivity main = meTab("13800000017");
        PersonalInfoActivity info = open(open(main, R.id.personal_center_iv_setting), R.id.settting_ll_personalinfo);
        Host.until(() -> "138 0000 0017".equals(text(info, R.id.personal_info_tv_user_name)));
        // what the phone row's editor hands on
        info.mPresenter.updatePhone("13800000018");
        Host.until(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        info.mPresenter.updatePhone("13800000019");
        Host.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the accepted change, the server reports the new phone for the signed-in account.
        assertEquals("13800000019", answer(GarteVexNetSDK.getUserManager()::queryAccountInfo).tel);
    }

    @Test
    public void aPendingClosureLeadsFromTheProfileToItsCancellation() {
        String phone = "13800000015";
        Host.signedIn(phone, PASSWORD);
        // Requests a code and closes the account through the SDK before the app starts, so the
        // account is already awaiting closure when the profile opens.
        Host.Answer sms = new Host.Answer();
        GarteVexNetSDK.getUserManager().querySms(phone, "4", "+86", sms);
        Host.until(() -> sms.done);
        answer((ICallback<Boolean> callback) -> GarteVexNetSDK.getUserManager()
                .closeAccount(Host.server().smsCode(phone, "4"), callback));

        // logged in again, the profile leads to the pending closure
        MainActivity main = meTab(phone);
        PersonalInfoActivity info = open(open(main, R.id.personal_center_iv_setting), R.id.settting_ll_personalinfo);
        // The cancellation screen is opened from the profile on its own, without a click; it is
        // looked up by its class.
        CancelLogoutActivity cancel = Host.next(info, CancelLogoutActivity.class);
        assertTrue(Host.text(cancel).contains("注销申请，已通过"));
        Host.click(cancel, R.id.cancel_logout_btn);
        Host.until(cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After the cancellation the server reports status -1, and the profile screen underneath
        // stays open.
        assertEquals(Integer.valueOf(-1), answer(GarteVexNetSDK.getUserManager()::queryAccountStatus));
        assertFalse(info.isFinishing());
    }

    /** Signed in, the app started and its me tab chosen, the account shown there. */
    private static MainActivity meTab(String phone) {
        Host.signedIn(phone, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        Host.until(() -> Host.text(main).contains(phone));
        return main;
    }

    /**
     * T is taken from the caller's assignment; if the started activity is of another type, the
     * cast fails at the call site.
     */
    private static <T extends Activity> T open(Activity from, int id) {
        Host.click(from, id);
        return Host.next(from);
    }

    /**
     * Works for EditText fields as well, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks an item of the avatar's source list (0 camera, 1 gallery). */
    private static void choose(int item) {
        ListView choices = ((AlertDialog) Host.dialog()).getListView();
        // Clicks with the adapter's own view for the position, as a tap would; the item number
        // serves as both position and id.
        choices.performItemClick(choices.getAdapter().getView(item, null, choices), item, item);
    }

    /** The avatar image the server keeps for the signed-in account, once it has one. */
    private static byte[] keptAvatar() throws Exception {
        // The lambda cannot assign a local variable, so the URL it last saw is kept in this
        // reference.
        AtomicReference<String> url = new AtomicReference<>();
        Host.until(() -> {
            // Each poll asks the server again; a null or empty headimag keeps the wait going.
            url.set(answer(GarteVexNetSDK.getUserManager()::queryAccountInfo).headimag);
            return !TextUtils.isEmpty(url.get());
        });
        return download(url.get());
    }

    /** An SDK call's answer, once the network has given it. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(Consumer<ICallback<T>> call) {
        // Holds the success data, a marker for a null success, or an AssertionError for a refusal;
        // null means no answer has come yet.
        AtomicReference<Object> out = new AtomicReference<>();
        call.accept(new ICallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.set(data);
                if (data == null) {
                    // A null success would look the same as no answer, so a plain Object is stored
                    // instead, letting the wait below end.
                    out.set(new Object());
                }
            }

            @Override
            public void onError(ErrorMessage error) {
                // The refusal is only stored here and thrown below, so it fails the test on the
                // test thread rather than inside the callback.
                out.set(new AssertionError("the server refused: " + error.getMessage()));
            }
        });
        Host.until(() -> out.get() != null);
        if (out.get() instanceof AssertionError) {
            throw (AssertionError) out.get();
        }
        return (T) out.get();
    }

    /** A 1600 x 1200 photo, as a camera writes it. */
    private static byte[] photo() {
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 makes the noise, and so the JPEG's size, the same on every run.
        java.util.Random grain = new java.util.Random(7);
        int[] row = new int[1600];
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) {
                // Red follows x and green follows y; blue mixes x*y with noise. Worked: at x=800,
                // y=600, red and green are both 127, and blue is (4948 + 0..23) % 256, which gives
                // 84..107.
                row[x] = Color.rgb(x * 255 / 1600, y * 255 / 1200, (x * y / 97 + grain.nextInt(24)) % 256);
            }
            // Writes one full row per call, with the row array reused for every y.
            bitmap.setPixels(row, 0, 1600, 0, y, 1600, 1);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // High quality and per-pixel noise keep the JPEG large, so a smaller kept avatar shows
        // that the app shrank it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the copy loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
