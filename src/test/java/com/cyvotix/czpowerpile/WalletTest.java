/*
 * Drives the payment and wallet screens under Robolectric against the StandInServer, mixing direct
 * SDK calls with taps. SDK answers arrive through Got or Host.Answer callbacks and are awaited
 * with Host.until. The helpers fund the wallet through an Alipay trade the server marks paid,
 * redeem coupons and run a charge up to an unpaid order. Amounts go to and come from the SDK in
 * hundredths of a yuan, so 50 yuan is "5000", while screens show yuan with two or four decimals.
 * signedInWith must run first in each test, because it sets the server field that finishedCharge
 * and PaidAlipay use.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyvotix.czpowerpile.view.AmountFrozenActivity;
import com.cyvotix.czpowerpile.view.ApplyRefundActivity;
import com.cyvotix.czpowerpile.view.BalanceListActivity;
import com.cyvotix.czpowerpile.view.InvoiceHistoryActivity;
import com.cyvotix.czpowerpile.view.PayEditOrderActivity;
import com.cyvotix.czpowerpile.view.PayStep1Activity;
import com.cyvotix.czpowerpile.view.PaySuccessActivity;
import com.cyvotix.czpowerpile.view.RechargeActivity;
import com.cyvotix.czpowerpile.view.RefundNoticeActivity;
import com.cyvotix.czpowerpile.view.WithDrawBalanceRecordActivity;
import com.cyvotix.czpowerpile.wxapi.WXPayEntryActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.AccountBalanceInfo;
import com.gartevex.net.sdk.bean.AliTradePayment;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.bean.WithdrawBalanceInfo;
import com.gartevex.net.sdk.callback.ICallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StandInServer;

/** Paying a finished charge, the receipt, topping the wallet up, balance, recharge records, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** An SDK callback that keeps its answer. */
    static final class Got<T> implements ICallback<T> {
        /**
         * Volatile so that the waiting test thread sees what a callback on another thread wrote.
         * done is written after data or error, so once done reads true the answer is in place.
         */
        volatile boolean done;
        volatile T data;
        volatile ErrorMessage error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        /**
         * An error ends the wait just as success does. data then stays null.
         */
        @Override
        public void onError(ErrorMessage error) {
            this.error = error;
            done = true;
        }
    }

    /**
     * Test only: the Alipay cashier where the user does pay. Alipay notifies the server of the trade named in the
     * order string (the stand-in server's markRechargePaid), and the cashier answers 9000.
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // The trade number is cut out of the order string's out_trade_no. The test fails if
            // there is none or if the server does not accept it as a recharge to mark paid.
            Matcher trade = Pattern.compile("\"out_trade_no\":\"([^\"]+)\"").matcher(orderInfo);
            assertTrue(trade.find());
            assertTrue(server.markRechargePaid(trade.group(1)));
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("memo", "");
            // The result carries the same trade number back with code 10000.
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\""
                    + trade.group(1) + "\"}}");
            return result;
        }
    }

    /**
     * Set by signedInWith in each test. It is static because the PaidAlipay shadow, which
     * Robolectric creates itself, has to reach it.
     */
    private static StandInServer server;

    /** A signed-in user whose wallet holds {@code yuan}: an Alipay recharge that the payment provider reports paid. */
    private static void signedInWith(String phone, int yuan) {
        Host.signedIn(phone, "abc12345");
        server = Host.server();
        // A zero amount skips the recharge and leaves the wallet empty, as the top-up tests need.
        if (yuan == 0) {
            return;
        }
        Got<AliTradePayment> trade = new Got<>();
        // The amount is sent in hundredths: 50 yuan becomes "5000".
        GarteVexNetSDK.getAliPayManager().setTradePayment(1, String.valueOf(yuan * 100), phone, "+86", trade);
        Host.until(() -> trade.done);
        // The test marks the newest recharge paid itself, and fails if the server has no such
        // trade.
        assertTrue(server.markRechargePaid(server.lastRechargeTradeId()));
    }

    /**
     * A 30-minute charge at a new station's 60 kW pile (0.70 yuan/kWh electricity, 0.60 service), run to its end:
     * 30 kWh, 21.00 + 18.00 yuan, waiting to be paid.
     */
    private static String finishedCharge() {
        // The station id with 01 appended is the pile charged at. One tariff slot covers the whole
        // day, so the 30 kWh cost 21.00 + 18.00 = 39.00 yuan.
        String pile = server.addStation("钱包测试站", 22.55, 114.06, 1, 1, "00:00-24:00 0.70 0.60") + "01";
        Host.Answer started = new Host.Answer();
        GarteVexNetSDK.getDeviceManager().setStartCharge("2", "30", "1", pile, "MA5DCZP01", started);
        Host.until(() -> started.done);
        server.advanceCharge(pile, 1, 31);
        Got<OrderChargingInfo> order = new Got<>();
        GarteVexNetSDK.getTradeOrderManager().queryChargingOrder(order);
        Host.until(() -> order.done);
        // The order must be in status 4 before its trade id is returned.
        assertEquals(4, order.data.status);
        return order.data.outTradeId;
    }

    /** Exchanges redeem codes of the stand-in server's coupons, as the coupon screen does. */
    private static void redeem(String... codes) {
        // Codes are redeemed one at a time, each awaited before the next starts.
        for (String code : codes) {
            Got<Boolean> done = new Got<>();
            GarteVexNetSDK.getUserManager().exchangeBusinessBonus(code, done);
            Host.until(() -> done.done);
        }
    }

    private static long balance() {
        Got<AccountBalanceInfo> got = new Got<>();
        GarteVexNetSDK.getUserManager().queryAccountBalance(got);
        Host.until(() -> got.done);
        // The balance is in hundredths of a yuan, so 20 yuan reads 2000.
        return got.data.balance;
    }

    /** The app started with a session, and the home tab's unfinished-order bar tapped: the pay screen, its choice loaded. */
    private static PayStep1Activity payScreen() {
        // MainActivity is built directly, without the launcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main, R.id.fl_unorder);
        PayStep1Activity pay = Host.next(main, PayStep1Activity.class);
        // The coupon line stays blank until the pay choice loads, so non-empty text marks the
        // screen ready.
        Host.until(() -> shown(pay, R.id.pay_step_tv_coupon_num).length() > 0);
        return pay;
    }

    /** The app started with a session, the me tab's wallet entry tapped: the wallet, its balance loaded. */
    private static RechargeActivity wallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        Host.click(main, R.id.personal_center_ll_recharge);
        RechargeActivity wallet = Host.next(main, RechargeActivity.class);
        // As with the pay screen, a non-empty balance marks the wallet loaded.
        Host.until(() -> shown(wallet, R.id.recharge_tv_balance).length() > 0);
        return wallet;
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theChosenCouponIsWhatThePaymentTakes() {
        signedInWith("13800000701", 50);
        // Two coupons are redeemed so that the pay screen has a choice between them.
        redeem("CZP85OFF", "CZP5KWH");
        finishedCharge();
        PayStep1Activity pay = payScreen();
        // 30 kWh at 0.70 is 21.00 and at 0.60 is 18.00, making 39.0000. Five free kWh at 0.70 take
        // 3.50, leaving 35.5000.
        assertEquals("39.0000", shown(pay, R.id.money_total));
        assertEquals("-3.5000元", shown(pay, R.id.pay_step_tv_coupon_num)); // 5 of 30 kWh free, the largest first
        assertEquals("35.5000 元", shown(pay, R.id.pay_step_tv_pay_value));

        Host.click(pay, R.id.ll_conups); // @OnClick(2131296741)
        Host.clickText(pay, "折扣券：服务费8.5折");
        Host.click(pay, R.id.dialog_tv_sure);
        assertEquals("-2.7000元", shown(pay, R.id.pay_step_tv_coupon_num)); // 15% of 18.00 service
        // 39.00 − 2.70 = 36.30.
        assertEquals("36.3000 元", shown(pay, R.id.pay_step_tv_pay_value));

        Host.click(pay, R.id.pay_step_tv_paybutton);
        assertNotNull(Host.next(pay, PaySuccessActivity.class));
        // 5000 − 3630 hundredths are left, so the payment took the coupon picked in the dialog,
        // not the preselected one.
        assertEquals(5000 - 3630, balance());
    }

    @Test
    public void aBalanceTooLowLeadsToTopUp() {
        signedInWith("13800000702", 20);
        finishedCharge();
        PayStep1Activity pay = payScreen();
        // With no coupon redeemed, the pay screen offers none.
        assertEquals("不使用优惠", shown(pay, R.id.pay_step_tv_coupon_num));
        // 20.00 yuan is below the 39.00 due, so paying toasts, opens the top-up screen and leaves
        // the balance at 2000.
        Host.click(pay, R.id.pay_step_tv_paybutton);
        assertNotNull(Host.next(pay, PayEditOrderActivity.class));
        assertEquals("账户余额不足，请先充值", toast());
        assertEquals(2000, balance());

        Host.click(pay, R.id.pay_btn_recharge); // @OnClick(2131296864) "余额不足？去充值"
        assertNotNull(Host.next(pay, PayEditOrderActivity.class));
    }

    @Test
    public void anOrderPaidMeanwhileLeadsHome() {
        signedInWith("13800000703", 50);
        String trade = finishedCharge();
        PayStep1Activity pay = payScreen();
        Host.Answer paid = new Host.Answer();
        GarteVexNetSDK.getTradeOrderManager().userPayment(0, -1, trade, paid); // from another phone
        Host.until(() -> paid.done);

        // The pay screen still shows the order. Tapping pay must find it paid, toast 订单已支付, finish
        // and open home with pay_success set.
        Host.click(pay, R.id.pay_step_tv_paybutton);
        MainActivity home = Host.next(pay, MainActivity.class);
        assertTrue(home.getIntent().getBooleanExtra("pay_success", false));
        assertEquals("订单已支付", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theReceiptShowsWhatWasPaid() {
        signedInWith("13800000704", 50);
        finishedCharge();
        PayStep1Activity pay = payScreen();
        Host.click(pay, R.id.pay_step_tv_paybutton);
        PaySuccessActivity receipt = Host.next(pay, PaySuccessActivity.class);
        Host.until(() -> shown(receipt, R.id.total_amount).length() > 0);
        // The receipt repeats the 39.0000 total and the 30 kWh the charge delivered.
        assertEquals("39.0000", shown(receipt, R.id.total_amount));
        assertEquals("30.0000度", shown(receipt, R.id.pay_step_tv_charging_ele));

        // Continuing to charge opens home with the same pay_success flag that a settled payment
        // gives.
        Host.click(receipt, R.id.tv_continue_charge);
        MainActivity home = Host.next(receipt, MainActivity.class);
        assertTrue(home.getIntent().getBooleanExtra("pay_success", false));
    }

    @Test
    public void weChatPayBelowTheMinimumAndUnpaid() {
        signedInWith("13800000705", 0);
        RechargeActivity wallet = wallet();
        Host.click(wallet, R.id.charge_price);
        PayEditOrderActivity topUp = Host.next(wallet, PayEditOrderActivity.class);
        ((EditText) topUp.findViewById(R.id.pay_et_value)).setText("0.5");
        Host.click(topUp, R.id.tv_commit);
        assertEquals("充值金额至少为1元", toast());

        GridView amounts = topUp.findViewById(R.id.pay_gv_money_value);
        // Clicking the preset at position 1 fills the field with 100.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        assertEquals("100", shown(topUp, R.id.pay_et_value));
        Host.click(topUp, R.id.tv_commit);
        // The WeChat entry screen toasts a cancelled payment and finishes, and the balance stays
        // 0.
        WXPayEntryActivity weChat = Host.next(topUp, WXPayEntryActivity.class);
        assertEquals("用户中途取消", toast());
        assertTrue(weChat.isFinishing());
        assertEquals(0, balance());
    }

    @Test
    @Config(shadows = WalletTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void alipayPaidGrowsTheBalance() {
        signedInWith("13800000706", 0);
        RechargeActivity wallet = wallet();
        Host.click(wallet, R.id.charge_price);
        PayEditOrderActivity topUp = Host.next(wallet, PayEditOrderActivity.class);
        // Alipay is chosen before the amount is typed. The PaidAlipay shadow marks the trade paid,
        // so 88.8 must appear as 88.80.
        Host.click(topUp, R.id.pay_fl_alipay);
        ((EditText) topUp.findViewById(R.id.pay_et_value)).setText("88.8");
        Host.click(topUp, R.id.tv_commit);
        Host.until(topUp::isFinishing);
        assertEquals("支付成功", toast());
        // A new wallet() is opened so the balance is loaded again after the payment.
        assertEquals("88.80", shown(wallet(), R.id.recharge_tv_balance));
    }

    @Test
    public void theWalletShowsBalanceFrozenAndDetails() {
        signedInWith("13800000707", 100);
        Got<WithdrawBalanceInfo> withdrawn = new Got<>(); // a withdrawal asked for earlier, not yet handled
        GarteVexNetSDK.getUserManager().setWithdrawBalance("3000", withdrawn);
        Host.until(() -> withdrawn.done);
        RechargeActivity wallet = wallet();
        // 100.00 funded minus the 30.00 withdrawal request: 70.00 available and 30.00 frozen.
        assertEquals("70.00", shown(wallet, R.id.recharge_tv_balance));
        assertEquals("30.00", shown(wallet, R.id.recharge_tv_frozen));

        Host.click(wallet, R.id.recharge_tv_frozen);
        assertTrue(Host.text(Host.next(wallet, AmountFrozenActivity.class)).contains("什么是冻结金额？"));

        // onRightTextClick is called directly, with a null view, in place of tapping the toolbar's
        // right text.
        wallet.onRightTextClick(null); // "明细"
        BalanceListActivity details = Host.next(wallet, BalanceListActivity.class);
        Host.until(() -> Host.text(details).contains("余额提现\n"));
        String list = Host.text(details);
        // The withdrawal shows as -30.00 and the funding recharge as +100.00. The whole text is
        // the assertion message, so a failure prints it.
        assertTrue(list, list.contains("余额提现\n-30.00\n"));
        assertTrue(list, list.contains("支付宝充值") && list.contains("+100.00\n"));
    }

    @Test
    public void theRechargeRecords() {
        signedInWith("13800000708", 66);
        RechargeActivity wallet = wallet();
        Host.click(wallet, R.id.charge_price);
        PayEditOrderActivity topUp = Host.next(wallet, PayEditOrderActivity.class);
        topUp.onRightTextClick(null); // "充值记录"
        InvoiceHistoryActivity records = Host.next(topUp, InvoiceHistoryActivity.class);
        // The 66 yuan funded appears as ¥66.00. The list must start with its title, the payment
        // method and the signed-in phone.
        Host.until(() -> Host.text(records).contains("¥66.00"));
        String list = Host.text(records);
        assertTrue(list, list.startsWith("充值记录\n充值方式：支付宝\n充值账号：13800000708"));
    }

    @Test
    public void aWithdrawalAndItsRecord() {
        signedInWith("13800000709", 40);
        RechargeActivity wallet = wallet();
        Host.click(wallet, R.id.charge_tv_apply_refund);
        ApplyRefundActivity apply = Host.next(wallet, ApplyRefundActivity.class);
        Host.until(() -> shown(apply, R.id.apply_refund_tv_withdrawl_amount).length() > 0);
        // The full 40.00 is both shown as the balance and offered as the default amount.
        assertEquals("40.00", shown(apply, R.id.apply_refund_tv_balance));
        assertEquals("40.00", shown(apply, R.id.refund_et_money_valye));
        EditText amount = apply.findViewById(R.id.refund_et_money_valye);
        // 50 is more than the 40.00 available and is refused with a toast.
        amount.setText("50");
        Host.click(apply, R.id.tv_commit);
        assertEquals("提现金额不可大于可申请提现金额", toast());

        amount.setText("25");
        Host.click(apply, R.id.tv_commit);
        RefundNoticeActivity notice = Host.next(apply, RefundNoticeActivity.class);
        assertTrue(Host.text(notice).startsWith("问题反馈及建议\n"));
        // Withdrawing 25 of 40 yuan leaves 4000 − 2500 = 1500 hundredths.
        assertEquals(1500, balance());

        apply.onRightTextClick(null); // "提现记录"
        WithDrawBalanceRecordActivity records = Host.next(apply, WithDrawBalanceRecordActivity.class);
        // The record lists the 25.00 request as 处理中.
        Host.until(() -> Host.text(records).contains("25.00元\n处理中\n"));
    }
}
