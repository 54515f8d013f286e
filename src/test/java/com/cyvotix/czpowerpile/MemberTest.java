/*
 * Robolectric tests that drive the member screens as a signed-in user: each test signs in through
 * Host with a phone number of its own, builds an activity, and clicks views by id or by text.
 * Host.until waits on the asynchronous server answers before the test asserts on rendered text,
 * view visibility or the intents a screen starts. Host.next picks up the activity a click started.
 * meTab is the shared start for tests that begin on the me tab. The sharing tests read the URL and
 * title back from the last message recorded by WXAPIFactory.lastShared.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.view.CouponActivity;
import com.cyvotix.czpowerpile.view.IntegralDetailActivity;
import com.cyvotix.czpowerpile.view.InviteFriendsActivity;
import com.cyvotix.czpowerpile.view.MemberCenterActivity;
import com.cyvotix.czpowerpile.view.RankDetailActivity;
import com.cyvotix.czpowerpile.view.WebViewActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Member level, points, coupons and ranking; web pages, inviting friends, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** Signs in, starts MainActivity and opens the me tab once it shows the user's phone. */
    private static ActivityController<MainActivity> meTab(String phone) {
        // Signs in before the activity is built, so setup runs with the account already signed in.
        Host.signedIn(phone, "abc12345");
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = run.get();
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        // Waiting for the phone number to show means the account info has loaded before the caller
        // acts on the tab.
        Host.until(() -> Host.text(main).contains(phone));
        // Returns the controller, not just the activity, so a test can later deliver a new intent
        // to this same MainActivity.
        return run;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String sharedUrl() {
        // Holds only when the last share was a web page; any other media object makes the cast
        // throw ClassCastException.
        return ((WXWebpageObject) WXAPIFactory.lastShared().message.mediaObject).webpageUrl;
    }

    @Test
    public void memberCentreShowsLevelAndProgressThenPointsDetail() {
        MainActivity main = meTab("13771000001").get();
        // the daily check-in at start gave 5 points; the level badge shows once the level is known
        Host.until(() -> main.findViewById(R.id.personal_center_iv_integral).getVisibility() == View.VISIBLE);
        Host.click(main, R.id.personal_center_iv_integral);
        MemberCenterActivity member = Host.next(main);
        Host.until(() -> Host.text(member).contains("普通会员"));
        // Worked: 5 points toward the next grade's 100 leaves 100 - 5 = 95 to earn, and the seek
        // bar below shows the same 5.
        assertTrue(Host.text(member).contains("5/100\n再获得95积分即可升级"));
        // the grades' cards from the server
        assertTrue(Host.text(member).contains("铜牌会员\n服务费9.8折"));
        assertEquals(5, ((SeekBar) member.findViewById(R.id.member_center_sb_user_progress)).getProgress());

        Host.click(member, R.id.member_center_tv_point_details);
        IntegralDetailActivity points = Host.next(member);
        Host.until(() -> Host.text(points).contains("每日签到\n+5"));
        // total and current points
        assertTrue(Host.text(points).startsWith("积分明细\n5\n5\n"));
    }

    @Test
    public void couponsAreRedeemedByCodeAndUsedFromTheList() {
        ActivityController<MainActivity> mainRun = meTab("13771000002");
        MainActivity main = mainRun.get();
        Host.click(main, R.id.personal_center_ll_coupon);
        CouponActivity coupons = Host.next(main);
        // The list loads under a dialog; waiting for it to close means the 0 and 0 counts are read
        // after loading, not before.
        Host.until(() -> Host.dialog() == null);
        assertTrue(Host.text(coupons).contains("可用优惠券 0\n不可用优惠券 0"));

        Host.click(coupons, R.id.tv_redeem);
        // An empty code is refused without a server call, so the toast is checked at once, with no
        // wait.
        assertEquals("请输入兑换码", toast());
        EditText code = coupons.findViewById(R.id.et_coupon_redemption_code);
        code.setText("NOSUCHCODE");
        Host.click(coupons, R.id.tv_redeem);
        // A code with text in it goes to the server, so its refusal has to be waited for.
        Host.until(() -> "兑换码无效".equals(toast()));
        code.setText("czp10yuan");
        Host.click(coupons, R.id.tv_redeem);
        Host.until(() -> "兑换成功".equals(toast()));
        // The good code adds one usable cash coupon, 10 yuan off orders of at least 50, and the
        // list reloads with it.
        Host.until(() -> Host.text(coupons).contains("可用优惠券 1\n不可用优惠券 0\n¥10\n满50元可用\n现金券"));

        Host.click(coupons, R.id.item_coupon_tv_use);
        // Using a coupon closes the list and starts the main screen with open_fragment 0.
        assertTrue(coupons.isFinishing());
        Intent home = shadowOf(coupons).getNextStartedActivity();
        assertEquals(0, home.getIntExtra("open_fragment", -1));
        // Delivers that intent to the existing MainActivity, which then selects the my-product
        // tab.
        mainRun.newIntent(home);
        assertEquals(R.id.main_rb_myproduct, ((BottomNavigationView) main.findViewById(R.id.main_sl)).getSelectedItemId());
    }

    @Test
    public void couponPickerForAnOrderHidesTabsAndRedeeming() {
        Host.signedIn("13771000003", "abc12345");
        OrderDetailInfoBean order = new OrderDetailInfoBean();
        // Only the trade id is set on the order; picking mode comes from INTENT_KEY_BEAN_TYPE 1.
        order.outTradeId = "CZ202612180001";
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("INTENT_KEY_BEAN_TYPE", 1).putExtra("INTENT_KEY_BEAN", order);
        CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        Host.until(() -> Host.dialog() == null);
        assertTrue(Host.text(picker).contains("选择优惠券"));
        // In picking mode both the tab bar and the redemption row at the top are hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.tbl_title).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rl_top).getVisibility());
    }

    @Test
    public void rankingShowsWhatItsPresenterGives() {
        Host.signedIn("13771000004", "abc12345");
        RankDetailActivity rank = Robolectric.buildActivity(RankDetailActivity.class).setup().get();
        // A fixed ten-second wait, since no change is expected for Host.until to wait on.
        Host.wait(10000);
        // its presenter asks nothing of the server: the list stays empty under its loading dialog
        assertEquals("[dialog]\n请耐心等待...\n[screen]\n充电排行榜\n", Host.text(rank));
        Host.click(rank, R.id.rank_iv_back);
        assertTrue(rank.isFinishing());
    }

    @Test
    public void meTabLinksOpenTheirWebPages() {
        MainActivity main = meTab("13771000005").get();
        Host.click(main, R.id.personal_center_service_agreement);
        WebViewActivity agreement = Host.next(main);
        // Each link opens its own WebViewActivity, and the URL its WebView last loaded is checked.
        assertEquals("http://portal.example/#/desc/deal", shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        // The next link is clicked on main again, not on the web page that just opened.
        Host.click(main, R.id.personal_center_ll_charge_guide);
        WebViewActivity guide = Host.next(main);
        assertEquals("http://portal.example/#/newuser/guide", shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl());
        Host.click(main, R.id.personal_center_ll_problem);
        WebViewActivity faq = Host.next(main);
        assertEquals("http://portal.example/#/newuser/question", shadowOf((WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void advertPageIsSharedFromItsShareEntry() {
        Host.signedIn("13771000006", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_found);
        Host.until(() -> Host.text(main).contains("新用户充电优惠"));
        Host.clickText(main, "新用户充电优惠");
        WebViewActivity page = Host.next(main);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the URL's end is checked; the whole URL is kept to compare with the one that gets
        // shared.
        assertTrue(url.endsWith("/page/advert/1"));
        assertTrue(Host.text(page).contains("新用户充电优惠"));
        // web_type 1 adds the share entry to the title bar
        assertEquals(View.VISIBLE, page.findViewById(R.id.tool_bar_iv_right).getVisibility());
        Host.click(page, R.id.tool_bar_iv_right);
        Host.clickText(page, "朋友圈");
        // The moments entry shares the same URL the page loaded, titled with the advert's title.
        assertEquals(url, sharedUrl());
        assertEquals("新用户充电优惠", WXAPIFactory.lastShared().message.title);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteLinkIsSharedToWeChat() {
        MainActivity main = meTab("13771000007").get();
        Host.click(main, R.id.personal_center_ll_invite_friends);
        InviteFriendsActivity invite = Host.next(main);
        // Waits for the loading dialog to close before the share entry is tapped.
        Host.until(() -> Host.dialog() == null);
        Host.click(invite, R.id.invite_share_tv_friend);
        Host.clickText(invite, "微信好友");
        // The invite link is the configured base URL with the signed-in user's id appended.
        assertEquals(AppConfig.inviteUrl + GarteVexNetSDK.getUser().userId, sharedUrl());
    }

    @Test
    public void customerServiceDialogDials() {
        MainActivity main = meTab("13771000008").get();
        Host.click(main, R.id.personal_center_ll_customer_service);
        assertNotNull(Host.dialog());
        // The confirm button of the customer-service dialog starts a dial intent; ACTION_DIAL only
        // opens the dialer and needs no call permission.
        Host.click(main, R.id.dialog_common_info_tv_determine);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
