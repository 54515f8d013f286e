/*
 * Robolectric tests for the charging flow: reaching a gun by camera scan or by typed number, the
 * pile detail and its reservation, starting a charge in each mode, watching it, stopping it,
 * resuming it, the related pop-ups and the plug-and-charge car list. Before each test signIn
 * creates a new phone number and a station of its own, so no two tests share a gun. The helpers at
 * the end chain the app's screens from the typed number to the pile detail, the charge-mode screen
 * and the charging screen. The server's charge is moved on explicitly with advanceCharge or
 * setGunStatus, and Host.wait lets the app's periodic polls see the new state before Host.until
 * checks the screen.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.ui.choosecharging.ChooseChargingLayout;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.AddCarActivity;
import com.cyvotix.czpowerpile.view.ChargingActivity;
import com.cyvotix.czpowerpile.view.ChargingPileDetailedActivity;
import com.cyvotix.czpowerpile.view.ChargingSettingActivity;
import com.cyvotix.czpowerpile.view.DialogAppActivity;
import com.cyvotix.czpowerpile.view.EditChargeGunActivity;
import com.cyvotix.czpowerpile.view.LeaveParkActivity;
import com.cyvotix.czpowerpile.view.LockingWayActivity;
import com.cyvotix.czpowerpile.view.ParkLockPrepareActivity;
import com.cyvotix.czpowerpile.view.PayStep1Activity;
import com.cyvotix.czpowerpile.zxing.CaptureActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stub.server.StandInServer;

/** Scan or type a gun, its detail, start, watch and stop a charge, resume it, plug-and-charge cars, pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    /**
     * Static counter that numbers the station names: the first call gives 测试充电站1.
     */
    private static int stations;
    /**
     * Taken from Host.server() before each test and used to seed and advance that test's station.
     */
    private StandInServer server;
    private String phone;
    private String pileSn;

    /** A signed-in user and a station of its own (one pile, two free guns, one flat fee of 1.00 + 0.50 yuan/kWh). */
    @Before
    public void signIn() {
        server = Host.server();
        // Phone number from the clock: nanoseconds / 1000 mod 10^8, padded to 8 digits, so
        // 123456789012 ns gives 13723456789.
        phone = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        Host.signedIn(phone, "secret1");
        // ++stations runs before the name is built. The last argument is the tariff text, which
        // pileDetail later shows as 1.0000 and 0.5000 元/度.
        String stationId = server.addStation("测试充电站" + (++stations), 22.55, 114.06, 1, 2, "00:00-24:00 1.00 0.50");
        // The one pile's number is the station id followed by 01. Each gun number adds one more
        // digit, so pileSn + "1" is gun 1 and pileSn + "2" is gun 2.
        pileSn = stationId + "01";
    }

    @Test
    public void scanningAGunsQrCodeOpensItsPile() throws WriterException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan tab opens the capture screen.
        Host.click(main, R.id.main_rb_scan);
        CaptureActivity capture = Host.next(main, CaptureActivity.class);
        assertNotNull(capture);
        // the system creates the preview surface and the user allows the camera
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        // There is no real surface here, so the test calls each registered callback's
        // surfaceCreated itself, as the system would when the preview appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Answers the permission request the capture screen has made.
        Host.grantAsked(capture);
        // the camera hands over a frame that shows the gun's QR code
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Feeds one preview frame holding a QR code of gun 1's number, as the camera would deliver
        // it.
        shadowOf(camera).invokePreviewCallback(frame(pileSn + "1", size.width, size.height));
        ChargingPileDetailedActivity detail = Host.next(capture, ChargingPileDetailedActivity.class);
        // The capture screen closes once a code has been read.
        assertTrue(capture.isFinishing());
        String shown = Host.text(detail);
        assertTrue(shown, shown.contains(pileSn) && shown.contains("测试充电站"));
    }

    @Test
    public void typingTheGunNumberOpensItsPile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main, R.id.main_rb_scan);
        CaptureActivity capture = Host.next(main, CaptureActivity.class);
        Host.click(capture, R.id.capture_tv_input);
        EditChargeGunActivity edit = Host.next(capture, EditChargeGunActivity.class);
        // Empty input is rejected on the spot with a prompt.
        Host.click(edit, R.id.charge_tv_sure);
        assertEquals("请输入充电枪上的编号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.charge_et_gunsn)).setText(pileSn + "9");
        Host.click(edit, R.id.charge_tv_sure);
        Host.until(() -> "充电枪不存在".equals(ShadowToast.getTextOfLatestToast()));
        ChargingPileDetailedActivity detail = typedGun(edit, pileSn + "2");
        // The detail shows the gun's own digit, the last digit of the typed number.
        assertEquals("2", ((TextView) detail.findViewById(R.id.detailed_tv_gun_sn)).getText().toString());
    }

    @Test
    public void pileDetailShowsFeesAndBadgeReservesAndLeadsToTheChargeModes() {
        // The pile is set to plug status 1 before the detail loads, and the detail then lists
        // 即插即充.
        server.setPlugStatus(pileSn, 1);
        ChargingPileDetailedActivity detail = pileDetail(pileSn + "1");
        // The tariff period 00:00-24:00 shows as 00:00 -- 24:00 once the fees have loaded.
        Host.until(() -> Host.text(detail).contains("00:00 -- 24:00"));
        String shown = Host.text(detail);
        // Prices are shown with four decimals, so 1.00 becomes 1.0000元/度 and 0.50 becomes
        // 0.5000元/度.
        assertTrue(shown, shown.contains("即插即充") && shown.contains("1.0000元/度") && shown.contains("0.5000元/度"));
        Host.click(detail, R.id.detailed_tv_order);
        Host.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second reservation of the same gun is refused.
        Host.click(detail, R.id.detailed_tv_order);
        Host.until(() -> "您已预约该充电枪".equals(ShadowToast.getTextOfLatestToast()));
        // detailed_tv_open_lock leads to the charge-mode chooser.
        Host.click(detail, R.id.detailed_tv_open_lock);
        LockingWayActivity lockingWay = Host.next(detail);
        assertNotNull(lockingWay);
        assertTrue(Host.text(lockingWay).contains("选择充电方式"));
    }

    @Test
    public void aGunWithItsOwnTariffKeepsItWhenPassedAsADeviceDoes() {
        EditChargeGunActivity edit = Robolectric.buildActivity(EditChargeGunActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.charge_et_gunsn)).setText("4403010002022");
        Host.click(edit, R.id.charge_tv_sure);
        // Waits until the screen has started its next activity, without taking the intent.
        Host.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Parcel parcel = Parcel.obtain();   // a device hands the gun to the next screen as bytes
        // Writing the intent to a Parcel and reading it back runs the gun bean through its
        // Parcelable code, as happens when an intent crosses processes.
        shadowOf(edit).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        // The extras need the app's class loader to rebuild ChargingGunInfoBean from the parcel.
        passed.setExtrasClassLoader(ChargingGunInfoBean.class.getClassLoader());
        ChargingPileDetailedActivity detail = Robolectric.buildActivity(ChargingPileDetailedActivity.class, passed).setup().get();
        // The gun's own period and its 0.9000 price must survive the round trip.
        Host.until(() -> Host.text(detail).contains("08:00 -- 22:00"));
        assertTrue(Host.text(detail).contains("0.9000元/度"));
    }

    @Test
    public void aChargeByAmountStartsAndOpensTheChargingScreenOnTheClock() {
        // 5000 is credited and the screen shows 50.00元, so the amount is in fen.
        Host.toppedUp(phone, 5000);
        LockingWayActivity lockingWay = lockingWay(pileSn + "1");
        Host.until(() -> Host.text(lockingWay).contains("50.00元"));
        ChooseChargingLayout modes = lockingWay.findViewById(R.id.lock_way_choose_charging);
        ((ViewGroup) modes.getChildAt(0)).getChildAt(1).performClick();   // 按金额
        Host.click(lockingWay, R.id.tv_continue_charge);                   // nothing typed yet
        // The value input is the first child of the chooser's second row.
        EditText amount = (EditText) ((ViewGroup) modes.getChildAt(1)).getChildAt(0);
        // An empty amount is flagged as an error on the field itself, not by a toast.
        assertEquals("请输入金额", amount.getError().toString());
        amount.setText("20");
        Host.click(lockingWay, R.id.tv_continue_charge);
        // showedToast checks every toast shown so far, not only the latest one.
        Host.until(() -> ShadowToast.showedToast("启动中"));
        server.advanceCharge(pileSn, 1, 5);                                // the pile reports it is charging
        Host.wait(1000);                                                   // the next poll
        Host.until(() -> shadowOf(lockingWay).peekNextStartedActivity() != null);
        ChargingActivity charging = Host.next(lockingWay);
        // The charge-mode screen closes once the charging screen opens.
        assertTrue(lockingWay.isFinishing());
        // A voltage unit on screen shows that the first live values have arrived.
        Host.until(() -> Host.text(charging).contains("V"));
        // The header puts three spaces on each side of the pile number and of the dash.
        assertTrue(Host.text(charging).contains("充电桩编号   " + pileSn + "   -   1"));
    }

    @Test
    public void aStartIsRefusedForALowBalance() {
        // 1000 fen, which is 10.00 yuan, in the account against a charge of 30 yuan.
        Host.toppedUp(phone, 1000);
        LockingWayActivity lockingWay = lockingWay(pileSn + "1");
        ChooseChargingLayout modes = lockingWay.findViewById(R.id.lock_way_choose_charging);
        ((ViewGroup) modes.getChildAt(0)).getChildAt(1).performClick();
        ((EditText) ((ViewGroup) modes.getChildAt(1)).getChildAt(0)).setText("30");
        Host.click(lockingWay, R.id.tv_continue_charge);
        Host.until(() -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Three more seconds show that nothing starts later on: neither the starting toast nor a
        // new screen appears.
        Host.wait(3000);
        assertFalse(ShadowToast.showedToast("启动中"));
        assertNull(shadowOf(lockingWay).peekNextStartedActivity());
    }

    @Test
    public void aStartIsRefusedOnAGunAlreadyCharging() {
        Host.toppedUp(phone, 5000);
        LockingWayActivity lockingWay = lockingWay(pileSn + "1");
        server.setGunStatus(pileSn, 1, 3);   // someone else plugged in meanwhile
        // Continues without choosing a mode, and the server reports the gun as taken.
        Host.click(lockingWay, R.id.tv_continue_charge);
        Host.until(() -> "充电枪已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(lockingWay).peekNextStartedActivity());
    }

    @Test
    public void watchingAChargeShowsItsValuesAndStoppingLeadsToPaying() {
        // Eleven minutes of charge pass on the server before the screen opens.
        ChargingActivity charging = charging(11);
        String shown = Host.text(charging);
        // The elapsed time reads 00:10:00 or 00:11:00 depending on when the poll lands; 500.0 V
        // and 120.0 A are the reported values.
        assertTrue(shown, shown.matches("(?s).*00:1[01]:00.*") && shown.contains("500.0 V") && shown.contains("120.0 A"));
        // 60 kW for 10 to 12 minutes at 1.00 + 0.50 yuan/kWh
        TextView money = charging.findViewById(R.id.charge_money);
        // Strips the ¥ sign before parsing the amount.
        double yuan = Double.parseDouble(money.getText().toString().replace("¥", "").trim());
        // 60 kW over 10 to 12 minutes is 10 to 12 kWh, which at 1.50 yuan per kWh comes to 15 to
        // 18 yuan, hence the open bounds.
        assertTrue(money.getText().toString(), yuan > 15.0 && yuan < 18.0);
        Host.click(charging, R.id.detailed_tv_stop_charge);
        // Stopping asks for confirmation first.
        assertTrue(Host.text(charging).contains("是否要确认停止充电？"));
        Host.click(charging, R.id.dialog_common_info_tv_determine);
        Host.until(() -> Host.text(charging).contains("正在停止充电，请稍等"));
        server.advanceCharge(pileSn, 1, 1);   // the pile confirms the stop
        // Five seconds let the next status poll see the stop.
        Host.wait(5000);
        // The end dialog names the cause: the user stopped the charge.
        Host.until(() -> Host.text(charging).contains("用户主动停止充电"));
        // Confirming the end dialog opens the payment step and closes the charging screen.
        Host.click(charging, R.id.dialog_common_info_tv_determine);
        PayStep1Activity pay = Host.next(charging);
        assertNotNull(pay);
        assertTrue(charging.isFinishing());
    }

    @Test
    public void aChargeByTimeStopsAtItsMinutes() {
        ChargingActivity charging = charging(2, "5", 2);   // 按时间: 5 minutes
        // Advancing the pile by 5 minutes reaches the set duration.
        server.advanceCharge(pileSn, 1, 5);
        Host.wait(5000);
        Host.until(() -> Host.text(charging).contains("已达到设定时长，自动停止"));
    }

    @Test
    public void aFaultyGunShowsTheFaultDialog() {
        ChargingActivity charging = charging(2);
        // With the gun set to status 255 mid-charge, the next poll shows the fault message.
        server.setGunStatus(pileSn, 1, 255);
        Host.wait(5000);
        Host.until(() -> Host.text(charging).contains("设备处于故障状态，请联系客服，或者工作人员。"));
        Host.click(charging, R.id.dialog_common_info_tv_determine);
        // Confirming the fault dialog returns to MainActivity and closes the charging screen.
        assertTrue(Host.next(charging) instanceof MainActivity);
        assertTrue(charging.isFinishing());
    }

    @Test
    public void aStopThePileNeverConfirmsTimesOutAfterThirtySeconds() {
        ChargingActivity charging = charging(2);
        server.setGunStatus(pileSn, 1, 0);   // the pile goes offline
        Host.click(charging, R.id.detailed_tv_stop_charge);
        Host.click(charging, R.id.dialog_common_info_tv_determine);
        Host.until(() -> Host.text(charging).contains("正在停止充电，请稍等"));
        // Five waits of 5 seconds make 25 seconds, still under the 30-second limit, so no timeout
        // yet.
        for (int i = 0; i < 5; i++) {
            Host.wait(5000);   // each poll still answers "stopping"
        }
        // An always-true condition, used only to let queued work run before the negative check.
        Host.until(() -> true);
        assertFalse(ShadowToast.showedToast("停止充电超时"));
        // One more 5-second wait reaches 30 seconds, when the stop times out.
        Host.wait(5000);
        Host.until(() -> ShadowToast.showedToast("停止充电超时"));
    }

    @Test
    public void theHomeBarResumesTheUnfinishedCharge() {
        // The charge keeps running on the server while its screen is closed.
        charging(3).finish();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen shows its unfinished-order bar once it finds the running charge.
        Host.until(() -> main.findViewById(R.id.fl_unorder).getVisibility() == View.VISIBLE);
        Host.click(main, R.id.fl_unorder);
        ChargingActivity charging = Host.next(main, ChargingActivity.class);
        assertEquals(2, charging.getIntent().getIntExtra("CODE_INTENT_TYPE", 0));   // status 2: charging
        Host.until(() -> Host.text(charging).contains("充电桩编号   " + pileSn + "   -   1"));
    }

    @Test
    public void plugAndChargeCarsAreAddedWithAnSmsCodeAndDeleted() {
        // Adds the car through the SDK first, so the settings list has a row to click.
        addCar("粤B12345");
        ActivityController<ChargingSettingActivity> screen = Robolectric.buildActivity(ChargingSettingActivity.class).setup();
        ChargingSettingActivity setting = screen.get();
        // Lets queued work run once before the list is laid out.
        Host.until(() -> true);
        PullLoadMoreRecyclerView list = setting.findViewById(R.id.charge_rv);
        // The list is measured and laid out by hand at 1080 × 1920, so its rows exist as views
        // that can be clicked.
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1080, 1920);
        // Clicking the car row opens the add screen for plug-and-charge.
        Host.click(setting, R.id.item_car_rl);
        AddCarActivity add = Host.next(setting);
        Host.click(add, R.id.car_tv_choice_model);
        // Choosing a model fills the field with the plate, and a plate picker pops up.
        Host.until(() -> "粤B12345".equals(((TextView) add.findViewById(R.id.car_tv_choice_model)).getText().toString()));
        assertNotNull("the plate picker shows", Host.popup());
        // Commit opens a dialog asking for a phone number and an SMS code.
        Host.click(add, R.id.car_btn_commit);
        ((TextView) Host.dialog().findViewById(R.id.register_et_username)).setText(phone);
        Host.click(add, R.id.register_btn_get_sms_code);
        // The countdown text shows that the code has been requested.
        Host.until(() -> Host.text(add).contains("秒后再次获取"));
        ((EditText) Host.dialog().findViewById(R.id.register_et_code)).setText(server.smsCode(phone, "1"));
        Host.click(add, R.id.register_btn_register);
        Host.until(add::isFinishing);
        screen.pause().resume();   // back on the settings screen, which reloads its list
        Host.until(() -> Host.text(setting).contains("粤B12345"));
        // Lays the list out again after the reload, so the new row's delete button exists as a
        // view.
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1080, 1920);
        // Delete and then confirm; the plate must then disappear from the list.
        Host.click(setting, R.id.car_tv_del);
        Host.click(setting, R.id.dialog_common_info_tv_determine);
        Host.until(() -> !Host.text(setting).contains("粤B12345"));
    }

    @Test
    public void theReminderPopUpLeadsToTheHeldCharge() {
        ChargingActivity charging = charging(2);
        // pageType 3 shows the charging reminder.
        Intent popUp = new Intent(charging, DialogAppActivity.class).putExtra("pageType", 3);
        DialogAppActivity dialog = Robolectric.buildActivity(DialogAppActivity.class, popUp).setup().get();
        assertTrue(Host.text(dialog).contains("车辆正在充电"));
        // The reminder's detail button opens the running charge again.
        Host.click(dialog, R.id.dialog_wait_tv_detail);
        ChargingActivity again = Host.next(dialog);
        Host.until(() -> Host.text(again).contains("充电桩编号   " + pileSn + "   -   1"));

        // pageType 2 shows the parking-fee reminder.
        popUp = new Intent(charging, DialogAppActivity.class).putExtra("pageType", 2);
        DialogAppActivity parking = Robolectric.buildActivity(DialogAppActivity.class, popUp).setup().get();
        assertTrue(Host.text(parking).contains("停车收费中"));
        Host.click(parking, R.id.dialog_wait_tv_detail);
        // peekNextStartedActivity rather than getNextStartedActivity, since the intent is only
        // inspected here.
        Intent pay = shadowOf(parking).peekNextStartedActivity();
        assertEquals(PayStep1Activity.class.getName(), pay.getComponent().getClassName());
        // The payment step receives the order id held in GarteVexApplication.realTimeChargingInfo.
        assertEquals(GarteVexApplication.realTimeChargingInfo.outTradeId, pay.getStringExtra("CODE_BEAN"));
        // Charge order ids begin with CD.
        assertTrue(pay.getStringExtra("CODE_BEAN").startsWith("CD"));
    }

    @Test
    public void parkLockScreensShowTheirStaticTexts() {
        ParkLockPrepareActivity prepare = Robolectric.buildActivity(ParkLockPrepareActivity.class).setup().get();
        assertTrue(Host.text(prepare).contains("充电准备"));
        LeaveParkActivity leave = Robolectric.buildActivity(LeaveParkActivity.class).setup().get();
        String shown = Host.text(leave);
        // These texts appear without any server data being seeded.
        assertTrue(shown, shown.contains("请驶离停车位") && shown.contains("300 s后") && shown.contains("287 元"));
    }

    // ------------------------------------------------------------------ the ways the app reaches its screens

    /** The typed-number screen answered with a gun: its pile's detail. */
    private static ChargingPileDetailedActivity typedGun(EditChargeGunActivity edit, String gunUnique) {
        ((EditText) edit.findViewById(R.id.charge_et_gunsn)).setText(gunUnique);
        // Submits the number, and Host.next is given the expected class of the next screen.
        Host.click(edit, R.id.charge_tv_sure);
        return Host.next(edit, ChargingPileDetailedActivity.class);
    }

    /** A gun's pile detail, reached by typing its number on the screen the scanner offers. */
    private static ChargingPileDetailedActivity pileDetail(String gunUnique) {
        // Starts at the typed-number screen directly instead of going through the scanner.
        EditChargeGunActivity edit = Robolectric.buildActivity(EditChargeGunActivity.class).setup().get();
        return typedGun(edit, gunUnique);
    }

    /** The charge-mode screen of a gun, from its pile detail's "点击充电". */
    private static LockingWayActivity lockingWay(String gunUnique) {
        ChargingPileDetailedActivity detail = pileDetail(gunUnique);
        Host.click(detail, R.id.detailed_tv_open_lock);
        return Host.next(detail);
    }

    /** A charge until full on gun 1, started from the charge-mode screen and running for some minutes. */
    private ChargingActivity charging(int minutes) {
        // Index 0 needs no typed value, so null is passed.
        return charging(0, null, minutes);
    }

    /** A charge on gun 1 in a mode (the chooser's index) and value, running for some minutes. */
    private ChargingActivity charging(int mode, String value, int minutes) {
        // Credits 5000, shown as 50.00元, before each charge starts.
        Host.toppedUp(phone, 5000);
        LockingWayActivity lockingWay = lockingWay(pileSn + "1");
        ChooseChargingLayout modes = lockingWay.findViewById(R.id.lock_way_choose_charging);
        ((ViewGroup) modes.getChildAt(0)).getChildAt(mode).performClick();
        // Only the modes with an input get a value, typed into the first child of the chooser's
        // second row.
        if (value != null) {
            ((EditText) ((ViewGroup) modes.getChildAt(1)).getChildAt(0)).setText(value);
        }
        Host.click(lockingWay, R.id.tv_continue_charge);
        // Waits for the start to be acknowledged before the server's charge is moved on.
        Host.until(() -> ShadowToast.showedToast("启动中"));
        // The server moves gun 1 forward by the given minutes, so the charging screen opens with
        // that much time elapsed.
        server.advanceCharge(pileSn, 1, minutes);
        // One poll interval lets the app notice that the charge is running.
        Host.wait(1000);
        Host.until(() -> shadowOf(lockingWay).peekNextStartedActivity() != null);
        ChargingActivity charging = Host.next(lockingWay);
        // " V" with its leading space shows that a voltage value has been drawn.
        Host.until(() -> Host.text(charging).contains(" V"));
        return charging;
    }

    private static void addCar(String plate) {
        // A final one-element array lets the callback set a flag that the lambda passed to
        // Host.until can read.
        final boolean[] done = new boolean[1];
        // Adds the car through the SDK with the arguments as given.
        GarteVexNetSDK.getCarsManager().addUserCar(1, "LGXC16DF0K0000001", "101", 2, plate,
                new com.gartevex.net.sdk.callback.ICallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(com.gartevex.net.sdk.bean.ErrorMessage error) {
                        // An error throws an AssertionError carrying the server's message instead
                        // of setting done.
                        throw new AssertionError(error.getMessage());
                    }
                });
        Host.until(() -> done[0]);
    }

    /** A QR code of the text in the middle of a camera preview frame (NV21: luminance plane, then chroma). */
    private static byte[] frame(String text, int width, int height) throws WriterException {
        // The code takes two thirds of the shorter side, so 640×480 gives 320.
        int side = Math.min(width, height) * 2 / 3;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 size is width×height luminance bytes plus half as many chroma bytes, so 640×480
        // gives 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance 200 gives a light background.
        Arrays.fill(frame, (byte) 200);
        // Chroma 128 is neutral, which leaves a grey-scale image.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Centres the code: (640-320)/2 = 160 from the left and (480-320)/2 = 80 from the top.
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Dark modules get luminance 20 and light ones 200, a strong contrast for the
                // decoder; only the luminance plane is written.
                frame[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 20 : 200);
            }
        }
        return frame;
    }
}
