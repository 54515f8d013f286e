package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.MyProductPresenter;
import com.cyvotix.czpowerpile.ui.dialog.ActivityShowDialog;
import com.cyvotix.czpowerpile.ui.scrolloview.StickyScrollView;
import com.cyvotix.czpowerpile.upload.DownloadService;
import com.cyvotix.czpowerpile.view.AboutActivity;
import com.cyvotix.czpowerpile.view.CarCouponActivity;
import com.cyvotix.czpowerpile.view.CarManagerActivity;
import com.cyvotix.czpowerpile.view.ChargeRecordActivity;
import com.cyvotix.czpowerpile.view.ChargingStationDetailedActivity;
import com.cyvotix.czpowerpile.view.CollectionListActivity;
import com.cyvotix.czpowerpile.view.CouponActivity;
import com.cyvotix.czpowerpile.view.InviteFriendsActivity;
import com.cyvotix.czpowerpile.view.MemberCenterActivity;
import com.cyvotix.czpowerpile.view.MyProductFragment;
import com.cyvotix.czpowerpile.view.PersonalInfoActivity;
import com.cyvotix.czpowerpile.view.RechargeActivity;
import com.cyvotix.czpowerpile.view.SettingActivity;
import com.cyvotix.czpowerpile.view.SplashActivity;
import com.cyvotix.czpowerpile.view.WebViewActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The main screen and its four tabs, the daily check-in and the app update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static int users;

    @Test
    public void bottomNavigationSwitchesTabsAndBackTwiceLeaves() {
        MainActivity main = start(newUser());
        ViewPager pager = main.findViewById(R.id.main_vp_main);
        // The expected indices 0 to 3 follow the same order as TABS, which page() relies on to
        // find a tab's view.
        assertEquals(0, pager.getCurrentItem());
        Host.click(main, R.id.main_rb_device);
        assertEquals(1, pager.getCurrentItem());
        Host.click(main, R.id.main_rb_found);
        assertEquals(2, pager.getCurrentItem());
        Host.click(main, R.id.main_rb_personal_center);
        assertEquals(3, pager.getCurrentItem());
        Host.click(main, R.id.main_rb_myproduct);
        assertEquals(0, pager.getCurrentItem());

        // No looper time passes between the two presses, so the second press comes while the first
        // one's hint is still current and it finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailyCheckinRunsOnceADay() {
        String phone = newUser();
        start(phone);
        Host.until(() -> "自动签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The app stores the check-in date as yyyy-MM-dd in the same preferences file, so it is
        // compared with today() formatted the same way.
        assertEquals(today(), prefs().getString("cz_checkin_date", ""));

        ShadowToast.reset();
        // A null phone keeps the session and the stored date from the first start, so this is the
        // same user starting again on the same day.
        start(null);
        assertNotEquals("自动签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkinAlreadyDoneOnTheServerShowsNoToast() {
        String phone = newUser();
        Host.signedIn(phone, "abc123");
        // A null element means no answer yet; an error also stores false, so the wait below ends
        // on failure too.
        Boolean[] done = new Boolean[1];
        GarteVexNetSDK.getIntegralManager().checkinDaily(new ICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                done[0] = result;
            }

            @Override
            public void onError(ErrorMessage error) {
                done[0] = false;
            }
        });
        Host.until(() -> done[0] != null);
        // The session comes from signedIn above and the stored date is still empty, so the app
        // asks the server and has to learn that today is already done.
        start(null);
        // Waiting until the app writes today's date shows that its check has finished before the
        // toast is inspected.
        Host.until(() -> today().equals(prefs().getString("cz_checkin_date", "")));
        assertNotEquals("自动签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLocationFixShowsThePopupAdvertWhichOpensItsPage() {
        MainActivity main = start(newUser());
        // The wait ends only once the showing dialog is the app's ActivityShowDialog, not some
        // other dialog.
        Host.until(() -> Host.dialog() instanceof ActivityShowDialog);
        Host.click(main, R.id.dialog_ad_iv_img);
        WebViewActivity page = Host.next(main, WebViewActivity.class);
        assertEquals("新用户充电优惠", page.getIntent().getStringExtra("title"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/advert/1"));
        // Opening the advert also closes the popup.
        assertNull(Host.dialog());
    }

    @Test
    public void homeListsNearbyStationsPagedFromTheServer() {
        MainActivity main = start(newUser());
        RecyclerView list = main.findViewById(R.id.home_rv_devices);
        // tick() moves Robolectric's clock on by 100 ms and always returns false, so each poll
        // first runs work the app posted for later and then tests the real condition.
        Host.until(() -> tick() || list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        List<Double> distances = distances(main);
        assertEquals(5, distances.size());
        // The failure message carries the distances, which are read top down from the home tab's
        // text.
        assertTrue(distances.toString(), ordered(distances));

        // pull the list further up: the next page is added, in the server's order
        loadMore(main);
        Host.until(() -> list.getAdapter().getItemCount() > 5);
        assertTrue(ordered(distances(main)));

        // pull down to refresh: the first page again
        android.support.v4.widget.SwipeRefreshLayout swipe = main.findViewById(R.id.stick_sw);
        refreshListener(swipe).onRefresh();
        // Refreshing replaces the list with the first page of five rather than adding to it.
        Host.until(() -> list.getAdapter().getItemCount() == 5);

        Host.clickText(main, "福田中心区充电站");
        ChargingStationDetailedActivity detail = Host.next(main, ChargingStationDetailedActivity.class);
        // A tap on a home list row opens the detail screen with search_site_type 1 and the
        // station's bean as an extra.
        assertEquals(1, detail.getIntent().getIntExtra("search_site_type", 0));
        assertNotNull(detail.getIntent().getExtras().get("INTENT_KEY_DETAILSINFO_BEAN"));
    }

    @Test
    public void loadingPastTheLastPageShowsNoMoreStations() {
        MainActivity main = start(newUser());
        RecyclerView list = main.findViewById(R.id.home_rv_devices);
        Host.until(() -> tick() || list.getAdapter().getItemCount() > 0);
        int[] shown = {0};
        // Each time the list grows, the new count is recorded and the list is scrolled again; the
        // wait ends on the no-more-stations toast.
        Host.until(() -> {
            if (list.getAdapter().getItemCount() > shown[0]) {
                shown[0] = list.getAdapter().getItemCount();
                loadMore(main);
            }
            return "没有更多充电站".equals(ShadowToast.getTextOfLatestToast());
        });
        // The final request added nothing, so the count still equals the last one recorded.
        assertEquals(shown[0], list.getAdapter().getItemCount());
    }

    @Test
    public void closedStationOnlyShowsAToast() {
        MainActivity main = start(newUser());
        Host.until(() -> tick() || Host.text(page(main, 0)).contains("莲花山公园充电站"));
        Host.clickText(main, "莲花山公园充电站");
        assertEquals("该充电站未营业", ShadowToast.getTextOfLatestToast());
        Intent next;
        // getNextStartedActivity consumes the queue; any intent left may only be a system one with
        // no component, such as the permission request, so no app screen was started.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void bannerAdvertOpensItsPage() {
        MainActivity main = start(newUser());
        // The header becomes visible once the banner adverts have loaded, so the pager then has
        // pages to click.
        Host.until(() -> main.findViewById(R.id.head_cl).getVisibility() == View.VISIBLE);
        ViewPager banner = main.findViewById(R.id.cycle_view_pager);
        banner.getChildAt(0).performClick();
        WebViewActivity page = Host.next(main, WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").contains("/page/advert/"));
        // Banner adverts open the web page with web_type 1.
        assertEquals(1, page.getIntent().getIntExtra("web_type", 0));
    }

    @Test
    public void mapTabClustersStationsAndAMarkerTapShowsItsPopup() {
        MainActivity main = start(newUser());
        // one all-day fee slot, so that the popup's fee does not depend on the hour
        Host.server().addStation("地图测试站", 22.60, 114.0579, 2, 3, "00:00-24:00 0.70 0.60");
        Host.click(main, R.id.main_rb_device);
        // The MapView is the first child of the fl_bmapView container, and its map holds the
        // overlays counted by markers().
        BaiduMap map = ((MapView) ((ViewGroup) main.findViewById(R.id.fl_bmapView)).getChildAt(0)).getMap();
        Host.until(() -> markers(map).size() >= 6);
        // single is the marker count at the default zoom, taken once at least six markers are on
        // the map.
        int single = markers(map).size();

        // zoomed out, the stations close together share one count bubble
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
        // Zooming back to 14 must bring back exactly that count, so grouping the markers loses no
        // station.
        Host.until(() -> markers(map).size() < single);
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        Host.until(() -> markers(map).size() == single);

        Marker station = null;
        for (Marker marker : markers(map)) {
            // Picks the first marker within 0.01 degrees of latitude of the added station; the
            // null check keeps the first match.
            if (Math.abs(marker.getPosition().latitude - 22.60) < 0.01 && station == null) {
                station = marker;
            }
        }
        View popup = main.findViewById(R.id.ll_chargestation_detail);
        // tapped before the station's details have come, the popup only closes
        assertTrue(map.dispatchMarkerClick(station));
        popup.performClick();
        assertEquals(View.GONE, popup.getVisibility());
        assertTrue(map.dispatchMarkerClick(station));
        // The popup text gains a distance in km only once the station's details have come from the
        // server.
        Host.until(() -> Host.text(popup).contains("km"));
        assertEquals(View.VISIBLE, popup.getVisibility());
        String shown = Host.text(popup);
        // The fee 0.70 from the added slot shows with four decimals, as 0.7000.
        assertTrue(shown, shown.contains("地图测试站") && shown.contains("共 6 个车位") && shown.contains("¥ 0.7000"));
        // This count depends on the server's state, so only a single digit from 0 to 6 is
        // required.
        assertTrue(text(main, R.id.item_tv_local_surplus_num).matches("[0-6]"));

        popup.performClick();
        // Tapping a popup that has its details opens the station's detail screen.
        Host.next(main, ChargingStationDetailedActivity.class);
    }

    @Test
    public void discoverTabListsActivitiesAndOpensOne() {
        MainActivity main = start(newUser());
        Host.click(main, R.id.main_rb_found);
        Host.until(() -> Host.text(page(main, 2)).contains("组队充电赢好礼"));
        // All three activities from the server are in the discover list.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.found_rv_content)).getAdapter().getItemCount());
        assertTrue(Host.text(page(main, 2)).contains("新用户充电优惠"));
        Host.clickText(main, "组队充电赢好礼");
        WebViewActivity page = Host.next(main, WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/advert/2"));
    }

    @Test
    public void meTabShowsTheAccountAndOpensEachEntry() {
        String phone = newUser();
        MainActivity main = start(phone);
        Host.click(main, R.id.main_rb_personal_center);
        // The phone number and the level badge come from separate answers, so the wait covers
        // both.
        Host.until(() -> Host.text(page(main, 3)).contains(phone)
                && main.findViewById(R.id.personal_center_iv_integral).getVisibility() == View.VISIBLE);
        String me = Host.text(page(main, 3));
        // The display name is the label followed by the last four digits of the 11-digit phone,
        // for example 5001 for 13800005001.
        assertTrue(me, me.contains("用户" + phone.substring(7)));
        assertEquals("0.00", text(main, R.id.personalcenter_tv_money_value));
        assertEquals("0", text(main, R.id.personal_center_tv_coupon_value));
        assertEquals("0", text(main, R.id.personal_center_tv_car_coupon_value));
        android.widget.ImageView badge = main.findViewById(R.id.personal_center_iv_integral);
        // The badge is checked through the resource id its drawable was created from: level 0 for
        // a new account.
        assertEquals(R.mipmap.ic_integral_level_0, shadowOf(badge.getDrawable()).getCreatedFromResId());

        opens(main, R.id.personal_center_iv_setting, SettingActivity.class);
        opens(main, R.id.personal_center_ll_info, PersonalInfoActivity.class);
        opens(main, R.id.personal_center_iv_integral, MemberCenterActivity.class);
        opens(main, R.id.personal_center_ll_recharge, RechargeActivity.class);
        opens(main, R.id.personal_center_ll_chargerecord, ChargeRecordActivity.class);
        opens(main, R.id.personal_center_ll_collect, CollectionListActivity.class);
        opens(main, R.id.personal_center_ll_coupon, CouponActivity.class);
        opens(main, R.id.personalcenter_tv_addcar, CarManagerActivity.class);
        opens(main, R.id.personal_center_ll_car_coupon, CarCouponActivity.class);
        opens(main, R.id.personal_center_ll_invite_friends, InviteFriendsActivity.class);
        opens(main, R.id.personal_center_ll_charge_guide, WebViewActivity.class);
        opens(main, R.id.personal_center_ll_problem, WebViewActivity.class);
        opens(main, R.id.personal_center_service_agreement, WebViewActivity.class);
        // Customer service opens a dialog and starts no screen.
        Host.click(main, R.id.personal_center_ll_customer_service);
        assertNotNull(Host.dialog());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // A 64 KiB file of zeros stands as the apk for version 1.1.0, with two notes separated by
        // <br>.
        Host.server().releaseApp("1.1.0", "新增充电地图<br>修复已知问题", new byte[64 * 1024]);
        try {
            MainActivity main = start(newUser());
            Host.until(() -> updateDialog() != null);
            android.app.Dialog update = updateDialog();
            String shown = Host.text(update.getWindow().getDecorView());
            // The dialog shows the version with a V before it, and the notes.
            assertTrue(shown, shown.contains("V1.1.0") && shown.contains("新增充电地图"));
            update.findViewById(R.id.update_app_tv_commit).performClick();
            // The first click starts the download; the same button's text turns to the install
            // label when it ends.
            Host.until(() -> "立即安装".equals(text(update, R.id.update_app_tv_commit)));
            assertEquals("100%", text(update, R.id.update_app_tv_progress));
            // The finished download's notification has id 1.
            Notification done = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
            assertEquals("下载完成", shadowOf(done).getContentTitle().toString());
            assertEquals(0, done.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR));   // the user can clear it
            // The second click on the same button hands the file on with ACTION_VIEW and the apk
            // MIME type.
            update.findViewById(R.id.update_app_tv_commit).performClick();
            Intent install = installer();
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            Host.server().releaseApp("1.0.0", "当前已是最新版本<br>修复已知问题", null);
        }
    }

    @Test
    public void updateAtTheCurrentVersionShowsNoDialog() {
        Host.server().releaseApp("1.0.0", "修复已知问题", new byte[1024]);
        try {
            start(newUser());
            // Waiting for this flag makes the update check answer before the missing dialog is
            // asserted.
            Host.until(() -> GarteVexApplication.appUpdateFound.get());
            assertNull(updateDialog());
        } finally {
            Host.server().releaseApp("1.0.0", "当前已是最新版本<br>修复已知问题", null);
        }
    }

    @Test
    public void aboutScreenChecksTheServerVersion() {
        String phone = newUser();
        MainActivity main = start(phone);
        // This release is made only after start() returns; the about screen's version field is
        // then polled until it reads 1.2.0.
        Host.server().releaseApp("1.2.0", "修复已知问题", new byte[1024]);
        try {
            Host.click(main, R.id.main_rb_personal_center);
            Host.click(main, R.id.personal_center_iv_setting);
            SettingActivity setting = Host.next(main, SettingActivity.class);
            Host.click(setting, R.id.setting_ll_about);
            AboutActivity about = Host.next(setting, AboutActivity.class);
            Host.until(() -> "1.2.0".equals(text(about, R.id.about_tv_new_version_name)));
            Host.click(about, R.id.about_ll_update_app);
            Host.click(about, R.id.dialog_app_update_tv_determine);
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Started services without a url extra are skipped, and the first one carrying it must
            // point at the 1.2.0 apk.
            while (service != null && !service.hasExtra("url")) {
                service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertNotNull(service);
            assertTrue(service.getStringExtra("url").endsWith("czpowerpile-1.2.0.apk"));
            // the system runs the service with it; checking again once that download ended downloads again
            ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, service).create();
            // Each startCommand is given a new start id, and installer() consumes the intents it
            // reads, so the second wait needs a second ACTION_VIEW from the second download.
            download.startCommand(0, 1);
            Host.until(() -> installer() != null);
            download.startCommand(0, 2);
            Host.until(() -> installer() != null);
        } finally {
            Host.server().releaseApp("1.0.0", "当前已是最新版本<br>修复已知问题", null);
        }
    }

    // ---------------------------------------------------------------- the app's start, as the host runs it

    /** Starts the app at its launcher with a stored session (signing the phone in first, unless null): MainActivity. */
    private MainActivity start(String phone) {
        if (phone != null) {
            Host.signedIn(phone, "abc123");
        } else {
            Host.server();
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // An empty ql_first_login means the agreement has not been accepted in this app instance,
        // so the agree button is clicked.
        if (prefs().getString("ql_first_login", "").isEmpty()) {
            Host.click(splash, R.id.tv_agreen);
        }
        // The permission answer is given only if the splash asked for one.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            Host.grantAsked(splash);
        }
        // Ticking moves the clock through the splash's delay until the splash finishes.
        Host.until(() -> splash.isFinishing() || tick());
        // Host.next skips other intents, such as the system's permission screen, until
        // MainActivity's intent arrives.
        return Host.next(splash, MainActivity.class);
    }

    private static boolean tick() {
        Host.wait(100);
        return false;
    }

    private static String newUser() {
        // The counter is zero-padded to seven digits, so the first call gives 13800005001, an
        // 11-digit number.
        return "1380" + String.format("%07d", 5000 + ++users);
    }

    private static String today() {
        // Uses the JVM's default time zone and the real clock, not Robolectric's.
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
    }

    /**
     * The tab fragment classes in pager order; page() matches fragments against them by type.
     */
    private static final Class<?>[] TABS = {MyProductFragment.class, com.cyvotix.czpowerpile.view.MapFragment.class,
            com.cyvotix.czpowerpile.view.MyFoundFragment.class, com.cyvotix.czpowerpile.view.PersonalCenterFragment.class};

    /** The view of the tab's page. */
    private static View page(MainActivity main, int tab) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the first added fragment of the tab's class; its view can still be null if
            // that view has not been created.
            if (TABS[tab].isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // The tab's fragment has not been added to the activity yet.
        throw new AssertionError("no tab " + tab);
    }

    /** The distances the home list shows, top down. */
    private static List<Double> distances(MainActivity main) {
        List<Double> out = new ArrayList<>();
        // Any number followed directly by km anywhere on the home tab counts, in the order the
        // text collection visits the views.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)km").matcher(Host.text(page(main, 0)));
        while (m.find()) {
            out.add(Double.parseDouble(m.group(1)));
        }
        return out;
    }

    /**
     * True when no value is below the one before it; an empty or one-item list counts as ordered.
     */
    private static boolean ordered(List<Double> values) {
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i) < values.get(i - 1)) {
                return false;
            }
        }
        return true;
    }

    /** Scrolls the home list to its end, as a pull further up does. */
    private static void loadMore(MainActivity main) {
        StickyScrollView scroll = main.findViewById(R.id.stick_scv);
        // Scrolls to the content height minus the viewport height from the last measure, for
        // example 3000 - 1200 = 1800.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** The intent that handed an apk to the installer since the last look, or null. */
    private static Intent installer() {
        // Consumes the application's queue of started activities, dropping every intent that is
        // not ACTION_VIEW.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        }
        return null;
    }

    /** The app update dialog among the shown ones, or null. */
    private static android.app.Dialog updateDialog() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // The update dialog is recognised as a showing dialog that contains the update commit
            // button.
            if (dialog.isShowing() && dialog.findViewById(R.id.update_app_tv_commit) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(id)).getText());
    }

    private static String text(android.app.Dialog dialog, int id) {
        // A null dialog gives null, so the equals checks in the waits above just stay false until
        // the dialog exists.
        return dialog == null ? null : String.valueOf(((android.widget.TextView) dialog.findViewById(id)).getText());
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> out = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                out.add((Marker) overlay);
            }
        }
        return out;
    }

    private static void opens(MainActivity main, int id, Class<? extends Activity> screen) {
        // Host.next with a type waits for that screen and drops the other intents started before
        // it.
        Host.click(main, id);
        assertNotNull(Host.next(main, screen));
    }

    private static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener(
            android.support.v4.widget.SwipeRefreshLayout swipe) {
        try {
            // The refresh listener is read from SwipeRefreshLayout's private mListener field, and
            // calling it stands for a pull-down gesture.
            return (android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) getField(swipe.getClass(), "mListener").get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field getField(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField searches only the class passed in, so the field has to be declared by
        // the view's runtime class itself and not by a superclass.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
