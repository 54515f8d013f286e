/*
 * Robolectric tests that drive the app's screens for cars, vehicle discounts and teams, starting
 * from a signed-in user. Each test signs in its own phone number through Host, builds MainActivity
 * or a later screen, then follows the started intents with Host.started or Host.next, passing
 * conditions to Host.until rather than asserting at once. Server data is seeded either through
 * Host.server() or by calling the SDK managers directly before the UI starts. The assertions read
 * toasts and the screen text from Host.text, so exact Chinese strings and line breaks matter.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.view.AddCarDetailActivity;
import com.cyvotix.czpowerpile.view.CarBrandsActivity;
import com.cyvotix.czpowerpile.view.CarCouponActivity;
import com.cyvotix.czpowerpile.view.CarManagerActivity;
import com.cyvotix.czpowerpile.view.CarModelsActivity;
import com.cyvotix.czpowerpile.view.ChargingStationDetailedActivity;
import com.cyvotix.czpowerpile.view.SchemeActivity;
import com.cyvotix.czpowerpile.view.SearchSiteActivity;
import com.cyvotix.czpowerpile.view.TeamCreateActivity;
import com.cyvotix.czpowerpile.view.TeamDetailActivity;
import com.cyvotix.czpowerpile.view.TeamNotActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Cars and vehicle discounts, and teams: each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CarsTeamsTest {
    /**
     * Station id used to seed the teams in the join test and the shared team in the deep-link
     * test.
     */
    private static final String STATION = "4403010001";

    /** Signs in, starts MainActivity and opens the me tab once it shows the user's phone. */
    private static ActivityController<MainActivity> meTab(String phone) {
        // The password is the same for every sign-in in this class; only the phone differs per
        // test (13770000001 to 13770000005), so no two tests see each other's cars or teams.
        Host.signedIn(phone, "abc12345");
        return meTabOf(phone);
    }

    /**
     * Split from meTab so a test can seed data after signing in and before the activity starts, as
     * the vehicle-discount test does.
     */
    private static ActivityController<MainActivity> meTabOf(String phone) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = run.get();
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        // The phone appearing on screen shows that the me tab has loaded the user before any click
        // is made on it.
        Host.until(() -> Host.text(main).contains(phone));
        return run;
    }

    /** Drops what the activity started so far (the me tab's own requests), so the next start is the entry's. */
    private static void forgetStarted(MainActivity main) {
        // getNextStartedActivity removes each intent as it returns it, so looping until null
        // empties the queue; the empty body is enough.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
    }

    /**
     * Only the latest toast is read, so an earlier message still matches as long as no newer one
     * has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void carIsAddedFromBrandAndModelThenDeleted() {
        MainActivity main = meTab("13770000001").get();
        // The add-car entry on the me tab opens the car manager.
        Host.click(main, R.id.personalcenter_tv_addcar);
        ActivityController<CarManagerActivity> managerRun = Host.started(main);
        CarManagerActivity manager = managerRun.get();
        // Waits until no dialog is open before clicking inside the manager.
        Host.until(() -> Host.dialog() == null);
        Host.clickText(manager, "+ 添加车辆");
        ActivityController<AddCarDetailActivity> addRun = Host.started(manager);
        AddCarDetailActivity add = addRun.get();
        // Committing the empty form first checks that a model must be chosen before anything else.
        Host.click(add, R.id.car_btn_commit);
        assertEquals("请选择车型", toast());

        Host.click(add, R.id.car_tv_choice_model);
        CarBrandsActivity brands = Host.next(add);
        Host.until(() -> Host.text(brands).contains("比亚迪"));
        // sorted by initials, then pinyin; each initial heads its first brand
        assertTrue(Host.text(brands).contains("B\n北汽新能源\n比亚迪\nG\n广汽埃安\nJ\n极氪\n"));
        EditText search = brands.findViewById(R.id.car_brands_et_search);
        // Searching for 特 narrows the brand list to the matching brands.
        search.setText("特");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the filter time to apply, because the two asserts that follow do not retry.
        Host.wait(100);
        assertTrue(Host.text(brands).contains("T\n特斯拉\n"));
        assertFalse(Host.text(brands).contains("比亚迪"));
        Host.clickText(brands, "特斯拉");
        // Choosing a brand closes the brand list and opens that brand's models.
        assertTrue(brands.isFinishing());
        CarModelsActivity models = Host.next(brands);
        Host.until(() -> Host.text(models).contains("Model 3"));
        Host.clickText(models, "Model 3");
        assertTrue(models.isFinishing());
        // AddCarDetailActivity is singleTask: the system hands the choice to the open form
        addRun.newIntent(shadowOf(models).getNextStartedActivity());
        assertTrue(Host.text(add).contains("特斯拉 Model 3"));

        ((EditText) add.findViewById(R.id.car_tv_liences)).setText("B12345");
        Host.click(add, R.id.car_btn_commit);
        assertEquals("请输入VIN码", toast());
        ((EditText) add.findViewById(R.id.car_et_vin)).setText("LRW3E7EA0LC000001");
        Host.click(add, R.id.car_btn_commit);
        // The form closes only after the server accepts the car, and the success toast comes with
        // it.
        Host.until(add::isFinishing);
        assertEquals("添加成功", toast());

        // Pausing and resuming the manager brings it back to the front, as when the form closes,
        // before its list is checked.
        managerRun.pause().resume();
        // The row shows the 京 prefix in front of the typed plate, then the car type, brand and
        // model, and the VIN.
        Host.until(() -> Host.text(manager).contains("京 B12345\n私家车\n特斯拉 Model 3\n车架号：LRW3E7EA0LC000001"));
        Host.clickText(manager, "删除");
        assertTrue(Host.text(manager).contains("确定要删除该车辆吗？"));
        // Delete only asks for confirmation; the dialog's confirm button is what removes the car.
        Host.click(manager, R.id.dialog_common_info_tv_determine);
        // Both conditions sit in one wait, because the toast and the row's removal may arrive in
        // either order.
        Host.until(() -> "车辆删除成功".equals(toast()) && !Host.text(manager).contains("京 B12345"));
    }

    @Test
    public void vehicleDiscountsShowInTwoTabsAndUseLeadsHome() {
        Host.signedIn("13770000002", "abc12345");
        // A one-element array lets the anonymous callback store a result the test thread can read;
        // null means no answer has come yet.
        Boolean[] added = new Boolean[1];
        // The car is added through the SDK rather than the UI, before MainActivity starts, so the
        // me tab loads with the car and its discount already present; the arguments are passed as
        // given.
        GarteVexNetSDK.getCarsManager().addUserCar(2, "LRW3E7EA0LC000002", "105", 2, "粤 B54321", new ICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                added[0] = result;
            }

            @Override
            public void onError(ErrorMessage error) {
                // An error counts as false, so the wait ends and assertTrue fails instead of
                // waiting on.
                added[0] = false;
            }
        });
        Host.until(() -> added[0] != null);
        assertTrue(added[0]);
        // meTabOf rather than meTab, because the user is already signed in.
        ActivityController<MainActivity> mainRun = meTabOf("13770000002");
        MainActivity main = mainRun.get();
        // the me tab counts the car's discount
        Host.until(() -> "1".equals(((TextView) main.findViewById(R.id.personal_center_tv_car_coupon_value)).getText().toString()));

        // The discount entry on the me tab opens the discount list.
        Host.click(main, R.id.personal_center_ll_car_coupon);
        CarCouponActivity coupons = Host.next(main);
        Host.until(() -> Host.text(coupons).contains("新能源车主充电优惠"));
        String shown = Host.text(coupons);
        // Both tab counts: one usable discount for the added car and none unusable.
        assertTrue(shown.contains("可用优惠 1\n不可用优惠 0\n"));
        assertTrue(shown.contains("粤 B54321"));

        // Using a discount closes the list and starts an intent back to MainActivity.
        Host.click(coupons, R.id.item_tv_car_coupon_use);
        assertTrue(coupons.isFinishing());
        // getNextStartedActivity takes the intent off the queue; an open_fragment of 0 is
        // expected, and -1 would mean the extra is missing.
        Intent home = shadowOf(coupons).getNextStartedActivity();
        assertEquals(0, home.getIntExtra("open_fragment", -1));
        // MainActivity is singleTask: the running one gets the intent and shows the home tab
        mainRun.newIntent(home);
        // The bottom bar must now show the home item as selected.
        assertEquals(R.id.main_rb_myproduct, ((BottomNavigationView) main.findViewById(R.id.main_sl)).getSelectedItemId());
    }

    @Test
    public void teamIsFoundAndJoinedFromTheMeTab() {
        // Two teams at the same station. The last argument is the members already in: joining the
        // second team later shows 2/5, and the first, at 5, is full; only the second has a
        // password.
        Host.server().addTeam(STATION, "满员小队", "", 5);
        Host.server().addTeam(STATION, "口令小队", "8888", 1);
        MainActivity main = meTab("13770000003").get();
        // Without this, Host.next could pick up an intent the me tab started while it loaded.
        forgetStarted(main);
        Host.clickText(main, "组队好礼");
        // peekNextStartedActivity leaves the intent in the queue for Host.next to take.
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        TeamNotActivity teams = Host.next(main);
        // newest first
        Host.until(() -> Host.text(teams).contains("口令小队"));

        EditText search = teams.findViewById(R.id.search_edit_view);
        search.setText("满员");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the other team to drop out shows that the search result has replaced the
        // list.
        Host.until(() -> !Host.text(teams).contains("口令小队"));
        assertTrue(Host.text(teams).contains("满员小队\n"));
        // A team without a password offers 立即加入, and joining it is refused because it is full.
        Host.clickText(teams, "立即加入");
        Host.until(() -> "团队人数已满".equals(toast()));

        search.setText("口令");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.until(() -> Host.text(teams).contains("口令小队"));
        // A team with a password offers 申请加入, which opens a dialog for the password.
        Host.clickText(teams, "申请加入");
        ((EditText) Host.dialog().findViewById(R.id.dialog_apply_team_et_password)).setText("1234");
        // A wrong password leaves the list open, so the same dialog is opened again for the right
        // password.
        Host.click(teams, R.id.dialog_apply_team_tv_commit);
        Host.until(() -> "团队密码错误".equals(toast()));
        Host.clickText(teams, "申请加入");
        ((EditText) Host.dialog().findViewById(R.id.dialog_apply_team_et_password)).setText("8888");
        Host.click(teams, R.id.dialog_apply_team_tv_commit);
        // A successful join closes the list and opens the team's detail.
        Host.until(teams::isFinishing);
        TeamDetailActivity detail = Host.next(teams);
        Host.until(() -> Host.text(detail).contains("口令小队"));
        // One seeded member plus this user, out of five.
        assertTrue(Host.text(detail).contains("2/5"));

        // with a team, the same entry opens it at once
        forgetStarted(main);
        Host.clickText(main, "组队好礼");
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        TeamDetailActivity mine = Host.next(main);
        assertTrue(Host.text(mine).contains("口令小队"));
    }

    /**
     * Runs with native graphics, so bitmaps drawn by the screens hold real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deepLinkOpensTheTeamWhichIsSharedToWeChat() {
        // addTeam returns the new team's id, which is used below to join it through the SDK.
        int team = Host.server().addTeam(STATION, "分享小队", "", 1);
        Host.signedIn("13770000004", "abc12345");
        // Host.Answer collects the callback's outcome, and the test waits on its done field.
        Host.Answer joined = new Host.Answer();
        // Joining through the SDK rather than the UI gives the user a team before the link is
        // opened; the password is empty.
        GarteVexNetSDK.getActivityGroupManager().joinToGroup(String.valueOf(team), "", new ICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                joined.onSuccess();
            }

            @Override
            public void onError(ErrorMessage error) {
                joined.onError(error);
            }
        });
        Host.until(() -> joined.done);
        // the host resolves the shared link through the manifest's filter
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.openAppUrl));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);
        // The activity is built with the same VIEW intent the system would deliver.
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        Host.until(scheme::isFinishing);
        // The scheme screen starts both the team detail and MainActivity: Host.next takes the
        // detail, and the intent left after it must be MainActivity's.
        TeamDetailActivity detail = Host.next(scheme);
        assertEquals(MainActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
        Host.until(() -> Host.text(detail).contains("分享小队"));

        // the share entry opens the panel; WeChat takes the link to the app
        Host.click(detail, R.id.team_flb);
        // Choosing the friends target on the share panel sends the link.
        Host.clickText(detail, "微信好友");
        // WXAPIFactory.lastShared() gives the last message sent for sharing; its web page must be
        // the same openAppUrl that the deep link used above.
        assertEquals(AppConfig.openAppUrl, ((WXWebpageObject) WXAPIFactory.lastShared().message.mediaObject).webpageUrl);
        // The shared title must be the team-share string resource.
        assertEquals(detail.getString(R.string.layout_share_team_detail_title), WXAPIFactory.lastShared().message.title);
    }

    @Test
    public void teamIsCreatedAtAStationFromItsDetail() {
        Host.signedIn("13770000005", "abc12345");
        // Starts on the home tab, whose search field opens the station search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main, R.id.product_et_search);
        SearchSiteActivity search = Host.next(main);
        ((EditText) search.findViewById(R.id.search_edit_view)).setText("福田中心");
        // search_tv_condition runs the search for the typed text.
        Host.click(search, R.id.search_tv_condition);
        Host.until(() -> Host.text(search).contains("福田中心区充电站"));
        Host.clickText(search, "福田中心区充电站");
        ChargingStationDetailedActivity station = Host.next(search);
        // Waits for the create-team button to become visible before clicking it.
        Host.until(() -> station.findViewById(R.id.iv_team_create).getVisibility() == View.VISIBLE);
        Host.click(station, R.id.iv_team_create);
        // The station detail closes as the team form opens.
        Host.until(station::isFinishing);
        TeamCreateActivity create = Host.next(station);
        // The form is ready once it shows its reward rule.
        Host.until(() -> Host.text(create).contains("团队累计消费满500元"));

        ((EditText) create.findViewById(R.id.tv_team_name)).setText("绿色出行队");
        ((EditText) create.findViewById(R.id.tv_team_pwd)).setText("6666");
        // tv_invite_friend submits the form, so the name and password are filled first.
        Host.click(create, R.id.tv_invite_friend);
        Host.until(create::isFinishing);
        assertEquals("创建成功", toast());
        TeamDetailActivity detail = Host.next(create);
        Host.until(() -> Host.text(detail).contains("绿色出行队"));
        // The detail shows the chosen password, and the creator alone makes 1/5.
        assertTrue(Host.text(detail).contains("组队口令：6666"));
        assertTrue(Host.text(detail).contains("1/5"));
    }
}
