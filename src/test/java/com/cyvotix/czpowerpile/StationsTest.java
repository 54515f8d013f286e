/*
 * Drives the station features through their screens under Robolectric against the StandInServer.
 * Each test seeds stations on the server, signs a user in through Host and starts from the
 * launcher. It then taps through search, detail, tariff, navigation or favourites screens and
 * checks their text, toasts and map position. Most stations are placed within a few hundredths of
 * a degree of LAT/LNG, and start() waits until the home tab's station list is non-empty before any
 * test taps a station there by name.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.cyvotix.czpowerpile.map.activity.NaviGuideActivity;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.ChargeNormActivity;
import com.cyvotix.czpowerpile.view.ChargingActivity;
import com.cyvotix.czpowerpile.view.ChargingPileDetailedActivity;
import com.cyvotix.czpowerpile.view.ChargingStationDetailedActivity;
import com.cyvotix.czpowerpile.view.CollectionListActivity;
import com.cyvotix.czpowerpile.view.SearchCityActivity;
import com.cyvotix.czpowerpile.view.SearchDescActivity;
import com.cyvotix.czpowerpile.view.SearchSiteActivity;
import com.cyvotix.czpowerpile.view.SplashActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** Places and cities, station search, station detail and its guns, the tariff, navigation, favourites. */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    /** Where the stand-in location puts the device (BD-09 22.54, 114.05), in the server's GCJ-02. */
    private static final double LAT = 22.5340, LNG = 114.0435;

    @Test
    public void pickingACityAndAPlaceRecentresTheMap() {
        MainActivity main = signedInStart("13950000004");
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_device);
        Host.click(main, R.id.map_bar_tv_left);
        SearchDescActivity places = Host.next(main, SearchDescActivity.class);
        // The places screen opens with 深圳市 as its city, the city LAT/LNG lie in.
        assertTrue(Host.text(places).contains("深圳市"));

        Host.click(places, R.id.search_tv_city);
        SearchCityActivity cities = Host.next(places, SearchCityActivity.class);
        // The full list of 40 rows must be loaded before filtering, so the count of 1 below can
        // only come from the search and not from a list still empty.
        Host.until(() -> ((RecyclerView) cities.findViewById(R.id.city_rv)).getAdapter().getItemCount() == 40);
        EditText cityField = cities.findViewById(R.id.city_et_search);
        cityField.setText("guang");
        cityField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching by the pinyin "guang" leaves one row, so the text from its letter header on is
        // exactly the header G and 广州市.
        Host.until(() -> ((RecyclerView) cities.findViewById(R.id.city_rv)).getAdapter().getItemCount() == 1);
        assertEquals("G\n广州市\n", Host.text(cities).substring(Host.text(cities).indexOf("G\n")));
        Host.clickText(cities, "广州市");
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself, so the cities
        // screen's result intent is handed to the places screen with receiveResult.
        shadowOf(places).receiveResult(new Intent(places, SearchCityActivity.class),
                Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertTrue(Host.text(places).contains("广州市"));

        EditText keyword = places.findViewById(R.id.search_et_search);
        keyword.setText("广州塔");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.until(() -> Host.text(places).contains("海珠区阅江西路222号"));
        // Tapping the result row, found by its address, must finish the places screen and put the
        // place name on the home screen.
        Host.clickText(places, "海珠区阅江西路222号");
        assertTrue(places.isFinishing());
        Host.until(() -> true);
        assertTrue(Host.text(main).contains("广州塔"));
        MapView map = findMap(main.findViewById(R.id.fl_bmapView));
        // The centre is checked to within 0.02 degrees, about 2 km, of 23.11, 113.33.
        assertEquals(23.11, map.getMap().getMapStatus().target.latitude, 0.02);
        assertEquals(113.33, map.getMap().getMapStatus().target.longitude, 0.02);
    }

    @Test
    public void searchingByKeywordOpensTheStation() {
        StandInServer server = Host.server();
        // The station lies 0.01 degrees north and east of LAT/LNG. Its last two counts, 1 and 2,
        // go with the 全部(2) tab awaited below, as 2 and 2 go with 全部(4) in the next test.
        server.addStation("B5关键字测试站", LAT + 0.01, LNG + 0.01, 1, 2);
        MainActivity main = signedInStart("13950000005");
        Host.click(main, R.id.product_et_search);
        SearchSiteActivity search = Host.next(main, SearchSiteActivity.class);

        EditText field = search.findViewById(R.id.search_edit_view);
        // A keyword that no station matches must end in the 没有更多数据 toast.
        field.setText("没有这个站");
        Host.click(search, R.id.search_tv_condition);
        Host.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // A prefix of the station name is enough to find it.
        field.setText("B5关键字");
        Host.click(search, R.id.search_tv_condition);
        Host.until(() -> Host.text(search).contains("B5关键字测试站"));
        Host.clickText(search, "B5关键字测试站");
        ChargingStationDetailedActivity detail = Host.next(search, ChargingStationDetailedActivity.class);
        Host.until(() -> Host.text(detail).contains("全部(2)"));
        // The detail's address text is expected to be 深圳市福田区 followed by the station name.
        assertTrue(Host.text(detail).contains("深圳市福田区B5关键字测试站"));
    }

    @Test
    public void aGunTapLeadsByTheGunsStatus() {
        StandInServer server = Host.server();
        // Gun ids are the station id with a two-digit suffix, here 02. The status change is made
        // on the server before the app starts.
        String station = server.addStation("B6枪状态测试站", LAT, LNG, 2, 2);
        server.setGunStatus(station + "02", 1, 0);
        String phone = "13950000006";
        // The same user who is signed in and topped up starts a charge at gun 01 through the SDK,
        // and the wait lasts until its answer has come. So when the app starts, the detail counts
        // only two of the four guns as 空闲.
        Host.signedIn(phone, "abc12345");
        Host.toppedUp(phone, 5000);
        Host.Answer started = new Host.Answer();
        GarteVexNetSDK.getDeviceManager().setStartCharge("0", "0", "2", station + "01", "MA5DCZP01", started);
        Host.until(() -> started.done);
        MainActivity main = start();

        Host.clickText(main, "B6枪状态测试站");
        ChargingStationDetailedActivity detail = Host.next(main, ChargingStationDetailedActivity.class);
        Host.until(() -> Host.text(detail).contains("空闲(2)"));
        assertTrue(Host.text(detail).contains("全部(4)"));
        assertFalse(Host.text(detail).contains("离线"));
        TabLayout tabs = detail.findViewById(R.id.item_tl_state);
        tabs.getTabAt(1).select();
        // RecyclerView binds only the rows it lays out, so the list is scrolled to its last row
        // before waiting for 离线 to appear.
        RecyclerView guns = ((PullLoadMoreRecyclerView) detail.findViewById(R.id.mydevice_rv_detailed)).getRecyclerView();
        guns.scrollToPosition(guns.getAdapter().getItemCount() - 1);
        Host.until(() -> Host.text(detail).contains("离线"));

        // Three rows lead three ways: a 充电枪离线 toast, ChargingActivity, and the gun detail showing
        // the id that ends in 02.
        Host.clickText(detail, "2号直流桩/1");
        Host.until(() -> "充电枪离线".equals(ShadowToast.getTextOfLatestToast()));
        Host.clickText(detail, "1号直流桩/2");
        ChargingActivity charging = Host.next(detail, ChargingActivity.class);
        assertNotNull(charging);
        Host.clickText(detail, "2号直流桩/2");
        ChargingPileDetailedActivity gun = Host.next(detail, ChargingPileDetailedActivity.class);
        Host.until(() -> Host.text(gun).contains(station + "02"));
        server.setGunStatus(station + "02", 1, 3);                   // another driver's charge is not this user's
        Host.clickText(detail, "2号直流桩/1");
        // After that status change, the row that first toasted 离线 must open the gun detail, not
        // ChargingActivity.
        Host.next(detail, ChargingPileDetailedActivity.class);
    }

    @Test
    public void theTariffShowsTheStationsTimeSlots() {
        // Each slot is a time range followed by two prices. The assertion below accepts the prices
        // in either order on screen, each with four decimals, so 0.30 shows as 0.3000元/度.
        Host.server().addStation("B7收费标准测试站", LAT + 0.0001, LNG, 1, 1,
                "00:00-08:00 0.30 0.40", "08:00-24:00 1.20 0.80");
        MainActivity main = signedInStart("13950000007");
        Host.clickText(main, "B7收费标准测试站");
        ChargingStationDetailedActivity detail = Host.next(main, ChargingStationDetailedActivity.class);
        Host.click(detail, R.id.item_detailed_ll_charge);
        ChargeNormActivity tariff = Host.next(detail, ChargeNormActivity.class);
        // The wait is on the second slot's row, and the first slot is then read from the same
        // text.
        Host.until(() -> Host.text(tariff).contains("08:00 -- 24:00"));
        String text = Host.text(tariff);
        assertTrue(text.contains("00:00 -- 08:00\n0.4000元/度\n0.3000元/度")
                || text.contains("00:00 -- 08:00\n0.3000元/度\n0.4000元/度"));
        assertTrue(text.contains("1.2000元/度"));
    }

    @Test
    public void navigatingToAStationOpensTheGuidanceAndNeedsTheLocationPermission() {
        // The station lies 0.02 degrees north of LAT, about 0.02 × 111 km ≈ 2.2 km, which is why
        // the route summary must begin 全程约 2.
        Host.server().addStation("B8导航测试站", LAT + 0.02, LNG, 1, 1);
        MainActivity main = signedInStart("13950000008");
        Host.click(main, R.id.product_et_search);
        SearchSiteActivity search = Host.next(main, SearchSiteActivity.class);
        ((EditText) search.findViewById(R.id.search_edit_view)).setText("B8导航");
        Host.click(search, R.id.search_tv_condition);
        Host.until(() -> Host.text(search).contains("B8导航测试站"));
        Host.clickText(search, "B8导航测试站");
        ChargingStationDetailedActivity detail = Host.next(search, ChargingStationDetailedActivity.class);
        Host.until(() -> Host.text(detail).contains("深圳市福田区B8导航测试站"));
        Host.click(detail, R.id.item_tv_navi);
        NaviGuideActivity guide = Host.next(detail, NaviGuideActivity.class);
        assertTrue(Host.text(guide).contains("起点 → 终点\n全程约 2."));

        // With fine location denied, the device tab's navigation button must answer with the toast
        // and no guidance screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_device);
        Host.click(main, R.id.iv_navi);
        assertEquals("位置权限已关闭，无法导航。请手动开启位置权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteStationIsListedUntilRemoved() {
        // The station is 0.0001 degrees south of LAT, close enough to be listed on the home tab
        // and tapped there.
        Host.server().addStation("B9收藏测试站", LAT - 0.0001, LNG, 1, 1);
        MainActivity main = signedInStart("13950000009");
        Host.clickText(main, "B9收藏测试站");
        ChargingStationDetailedActivity detail = Host.next(main, ChargingStationDetailedActivity.class);
        ImageView heart = detail.findViewById(R.id.tool_bar_iv_right);
        heart.performClick();
        // The heart is judged by the resource its drawable was created from: ic_red_heart once
        // favoured, ic_person_collect once removed.
        Host.until(() -> heartShows(heart, R.mipmap.ic_red_heart));
        // Finishing the detail returns the test to main, where the favourites list is opened from
        // the me tab.
        detail.finish();

        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        Host.click(main, R.id.personal_center_ll_collect);
        CollectionListActivity favourites = Host.next(main, CollectionListActivity.class);
        Host.until(() -> Host.text(favourites).contains("B9收藏测试站"));
        Host.clickText(favourites, "B9收藏测试站");
        ChargingStationDetailedActivity again = Host.next(favourites, ChargingStationDetailedActivity.class);
        ImageView heartAgain = again.findViewById(R.id.tool_bar_iv_right);
        Host.until(() -> heartShows(heartAgain, R.mipmap.ic_red_heart));
        heartAgain.performClick();
        Host.until(() -> heartShows(heartAgain, R.mipmap.ic_person_collect));

        // The list is opened again, and its text is read only once no dialog shows. It must no
        // longer contain the removed station.
        Host.click(main, R.id.personal_center_ll_collect);
        CollectionListActivity after = Host.next(main, CollectionListActivity.class);
        Host.until(() -> Host.dialog() == null);
        assertFalse(Host.text(after).contains("B9收藏测试站"));
    }

    /** The app's start with a stored session: the launcher, then the home tab with its nearby stations listed. */
    private static MainActivity start() {
        // External storage is set mounted before the launcher is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent and permissions are passed as in StartTest. With a session stored, the launcher
        // is expected to hand over to MainActivity rather than login.
        Host.click(splash, R.id.tv_agreen);
        Host.grantAsked(splash);
        Host.until(() -> {
            Host.wait(100);
            return splash.isFinishing();
        });
        MainActivity main = Host.next(splash, MainActivity.class);
        // start() returns only once the home list has a row, so callers can tap a nearby station
        // by name at once.
        Host.until(() -> {
            Host.wait(100);
            RecyclerView stations = main.findViewById(R.id.home_rv_devices);
            return stations.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    private static MainActivity signedInStart(String phone) {
        // Every test user signs in with the same fixed password before the launcher runs.
        Host.signedIn(phone, "abc12345");
        return start();
    }

    private static boolean heartShows(ImageView heart, int resId) {
        // Returns false while the view has no drawable.
        return heart.getDrawable() != null && shadowOf(heart.getDrawable()).getCreatedFromResId() == resId;
    }

    private static MapView findMap(android.view.ViewGroup group) {
        // Only the container's direct children are searched. If none is a MapView, the test fails
        // with an AssertionError.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof MapView) {
                return (MapView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no map shows");
    }
}
