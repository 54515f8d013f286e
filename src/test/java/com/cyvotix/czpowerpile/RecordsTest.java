/*
 * Exercises the charge-records screens end to end under Robolectric: each test creates a user and
 * orders through the SDK against a local server, then reaches the screens by the same taps a user
 * would make from the main activity and checks what they show and which activity they start.
 * Navigation helpers open a screen and read its rows, while order helpers charge, pay, refund or
 * invoice through the SDK, with got turning each callback-style call into a blocking one. The
 * fields server, phone and pile are set by user and read by the order helpers, so every test calls
 * user first. Each test runs in the Asia/Shanghai default zone, and the city picker's places are
 * reset after it.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.ApplyInvoiceActivity;
import com.cyvotix.czpowerpile.view.ApplyOrderServiceActivity;
import com.cyvotix.czpowerpile.view.ChargeRecordActivity;
import com.cyvotix.czpowerpile.view.ChargeStatisticsActivity;
import com.cyvotix.czpowerpile.view.ChargedDetailActivity;
import com.cyvotix.czpowerpile.view.InvoiceHistoryActivity;
import com.cyvotix.czpowerpile.view.PayStep1Activity;
import com.cyvotix.czpowerpile.view.RechargeStatisticsActivity;
import com.cyvotix.czpowerpile.view.RefundNoticeActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.CarInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.OrderBonusInfo;
import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.bean.OrderDetailInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citypickerview.CityPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stub.server.StandInServer;

/** Charge records by month, an order's detail, a refund request, invoices, invoice history, statistics. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Assigned by user; the order helpers that touch the server read it, so they must not run
     * before user.
     */
    private StandInServer server;
    /**
     * The signed-in number, reused to fill the invoice's phone field and to ask the server for a
     * verification code in plugCar.
     */
    private String phone;
    /**
     * The id returned by addStation with "01" appended; starting, advancing and plugging a charge
     * all address the pile by this string.
     */
    private String pile;

    /**
     * TimeZone.setDefault changes the whole JVM, so the zone in force before the test is kept here
     * for restore to put back.
     */
    private TimeZone hostZone;

    /** The phone keeps China's time, as the server does, so both put an order in the same month. */
    @Before
    public void chinaTime() {
        hostZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(hostZone);
        // Clears the static place list that the invoice test fills, so later tests start from the
        // picker's own places.
        CityPickerView.setPlaces(null);
    }

    @Test
    public void recordsByMonthPutTheUnpaidOrderFirstAndOpenEachByItsStatus() {
        user("13800000801");
        // The order paid first is the one moved into the previous month; this month's paid order
        // and the unpaid charge are made after it.
        String lastMonth = paid(20);
        // The second argument is today's day of month plus five: on the 12th it is 17, which
        // reaches back past the 1st into the previous month, where month(-1) later expects to find
        // this order.
        server.backdateOrder(lastMonth, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 5);
        String thisMonth = paid(30);
        charged(10);
        ChargeRecordActivity records = records();
        // Only this month loads at first: the unpaid charge and this month's paid order, so two
        // rows.
        Host.until(() -> rows(records) == 2 && Host.text(records).contains("未支付"));
        // The unpaid order leads the list even though it was made last.
        assertTrue(rowText(records, 0).contains("支付时间 未支付") && rowText(records, 0).contains("待支付"));
        assertTrue(rowText(records, 1), rowText(records, 1).contains("支付时间：") && rowText(records, 1).contains("¥"));
        String header = month(-1);
        // The last row of a loaded month carries the header of the month before it, which is how
        // an earlier month is reached.
        assertTrue(rowText(records, 1).contains(header));

        row(records, 1).findViewById(R.id.order_next_month).performClick();   // the month header
        // Loading the earlier month adds its order as a new last row, which in turn shows the
        // header of the month before that, while the old last row loses its header.
        Host.until(() -> rows(records) == 3);
        assertTrue(rowText(records, 2).contains(month(-2)));
        assertFalse(rowText(records, 1).contains(header));

        row(records, 0).performClick();
        // getNextStartedActivity consumes the intent it returns, so each click below is checked
        // against the activity that click started.
        assertEquals(PayStep1Activity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        row(records, 1).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(ChargedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Paid rows hand their trade id to the detail screen under "INTENT_KEY_ORDER".
        assertEquals(thisMonth, detail.getStringExtra("INTENT_KEY_ORDER"));
        row(records, 2).performClick();
        assertEquals(lastMonth, shadowOf(records).getNextStartedActivity().getStringExtra("INTENT_KEY_ORDER"));
    }

    @Test
    public void detailShowsFeesTimesVinDiscountAndRefundProgress() {
        user("13800000802");
        // The car is set up before charging, so the order carries its VIN and can get a vehicle
        // discount.
        plugCar("LGXC16DF0K0000802");
        String trade = charged(30);
        OrderBonusInfo found = null;
        for (OrderBonusInfo b : RecordsTest.<List<OrderBonusInfo>>got(cb -> GarteVexNetSDK.getUserManager().queryOrderBonusInfo(trade, cb))) {
            // Keeps the last bonus of type 2 (the test calls it vehicle); pay then uses its
            // bonusId with payment type 2.
            if (b.type == 2) found = b;
        }
        OrderBonusInfo vehicle = found;
        pay(trade, 2, vehicle.bonusId);
        // A refund request of 100 fen makes the detail screen show refund progress instead of the
        // apply link.
        ask(trade, 100, "充电桩中途断电两次，导致多收了费用，请退款");
        ChargedDetailActivity detail = detailFromRecords();
        Host.until(() -> Host.text(detail).contains("退款申请已提交，等待退款"));
        String shown = Host.text(detail);
        assertTrue(shown, shown.contains(trade) && shown.contains("LGXC16DF0K0000802") && shown.contains("充电开始时间  20")
                && shown.contains("车辆优惠") && shown.contains("1.0000元"));
        // While a request is pending, the link to apply for a refund is hidden.
        assertFalse(shown, shown.contains("申请退款点击这里"));
        // The discount is shown in yuan with a minus and four decimals: a discountAmount of 100
        // fen gives "-1.0000元"; Locale.ROOT keeps the decimal point a dot.
        assertEquals(String.format(java.util.Locale.ROOT, "-%.4f元", vehicle.discountAmount / 100.0),
                ((TextView) detail.findViewById(R.id.pay_tv_bonus_money)).getText().toString());

        Host.click(detail, 2131296873);                 // the amount row opens the fees
        assertTrue(Host.text(detail).contains("电费"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_ll_detail).getVisibility());
        Host.click(detail, 2131296874);                 // the discount row opens what it took off
        assertEquals(View.VISIBLE, detail.findViewById(R.id.car_ll_money).getVisibility());
        Host.click(detail, R.id.name_iv_copy);
        // The copy icon puts the VIN on the clipboard and confirms with this toast.
        assertEquals("VIN码已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefundNeedsFifteenCharactersThenLeadsToTheNotice() {
        user("13800000803");
        String trade = paid(30);
        ChargedDetailActivity detail = detailFromRecords();
        Host.until(() -> Host.text(detail).contains(trade));
        TextView apply = detail.findViewById(R.id.pay_tv_apply_service);
        ((Spanned) apply.getText()).getSpans(0, apply.length(), ClickableSpan.class)[0].onClick(apply);
        ApplyOrderServiceActivity ask = Host.next(detail);
        assertNotNull(ask);
        TextView reason = ask.findViewById(R.id.tv_reason);
        reason.setText("多收了费用");
        Host.click(ask, R.id.tv_commit);
        // "多收了费用" has five characters, below the fifteen the form requires, so commit only shows
        // this toast.
        assertEquals("描述不能少于15字", ShadowToast.getTextOfLatestToast());
        // This reason has seventeen characters, enough to pass the length check.
        reason.setText("充电桩中途断电两次，导致多收了费用");
        Host.click(ask, R.id.tv_commit);
        // The notice starts only after the server answers the request, so the test waits for a
        // started activity.
        Host.until(() -> shadowOf(ask).peekNextStartedActivity() != null);
        RefundNoticeActivity notice = Host.next(ask);
        assertTrue(Host.text(notice).contains("如有问题，请在工作时间联系客服"));

        // A fresh path from the records shows the request as pending on the detail screen.
        ChargedDetailActivity again = detailFromRecords();
        Host.until(() -> Host.text(again).contains("退款申请已提交，等待退款"));
    }

    @Test
    public void anInvoiceForTheInvoiceableOrdersNeedsTheFieldsOfItsType() {
        user("13800000804");
        String refunding = paid(20);
        // An order with a refund request is kept out of the invoiceable list, leaving only trade.
        ask(refunding, 100, "充电桩中途断电两次，导致多收了费用，请退款");
        String trade = paid(30);
        ChargeRecordActivity records = records();
        Host.until(() -> rows(records) == 2);
        Host.click(records, R.id.tool_bar_tv_right);                  // 开发票: only the orders that can be invoiced
        Host.until(() -> rows(records) == 1);
        assertTrue(Host.text(records).contains("开票历史"));
        row(records, 0).performClick();
        // A tap on the header clears the selection made by the first row tap.
        row(records, 0).findViewById(R.id.order_next_month).performClick();   // the month header starts the choice again
        // Lets the main looper's queued work run before the row is chosen again.
        Host.until(() -> true);
        row(records, 0).performClick();
        assertEquals("22.5000", ((TextView) records.findViewById(R.id.charge_tv_money)).getText().toString());
        // One selected order and its amount, not two, show the header tap really cleared the first
        // choice.
        assertEquals("1", ((TextView) records.findViewById(R.id.charge_tv_check_num)).getText().toString());
        Host.click(records, R.id.charge_tv_next_step);
        // peek leaves the intent in place so Host.next can still open the activity it names.
        Intent next = shadowOf(records).peekNextStartedActivity();
        assertEquals(Arrays.asList(trade), next.getStringArrayListExtra("tradeId"));
        ApplyInvoiceActivity invoice = Host.next(records);
        // The records screen finishes itself once it hands the orders to the invoice form.
        assertTrue(records.isFinishing());

        ((EditText) invoice.findViewById(R.id.apply_ed_invoice_title)).setText("深圳市某某科技有限公司");
        ((EditText) invoice.findViewById(R.id.apply_ed_email)).setText("fapiao@example.com");
        ((EditText) invoice.findViewById(R.id.apply_ed_phone)).setText(phone);
        ((EditText) invoice.findViewById(R.id.apply_ed_name)).setText("张三");
        Host.click(invoice, R.id.apply_tv_commit);                    // a company invoice without its tax number
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());

        // The picker's places are set statically so its dialogs offer a known province, city and
        // district list.
        CityPickerView.setPlaces(Arrays.asList(new ProvinceBean("44", "广东省", Arrays.asList(
                new CityBean("4403", "深圳市", Arrays.asList(new DistrictBean("440304", "福田区"))),
                new CityBean("4401", "广州市", Arrays.asList(new DistrictBean("440106", "天河区")))))));
        Host.click(invoice, R.id.choose_location_tv);
        pick("广东省");
        pick("广州市");
        pick("天河区");
        // The chosen province, city and district are joined with no separator.
        assertEquals("广东省广州市天河区", ((TextView) invoice.findViewById(R.id.location_tv_choose)).getText().toString());

        Host.click(invoice, R.id.apply_iv_company);
        ((EditText) invoice.findViewById(R.id.apply_ed_number)).setText("91440300MA5DCZP01X");
        Host.click(invoice, R.id.apply_tv_commit);
        // A successful application closes the form and shows this toast.
        Host.until(invoice::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedInvoiceKeepsItsScreenAndWhatWasTyped() {
        user("13800000808");
        String trade = paid(30);
        ChargeRecordActivity records = records();
        Host.click(records, R.id.tool_bar_tv_right);
        Host.until(() -> rows(records) == 1);
        row(records, 0).performClick();
        Host.click(records, R.id.charge_tv_next_step);
        ApplyInvoiceActivity invoice = Host.next(records);
        invoiced(trade);                                              // meanwhile invoiced from another phone
        Host.click(invoice, R.id.apply_iv_personal);
        ((EditText) invoice.findViewById(R.id.apply_ed_invoice_title)).setText("张三");
        ((EditText) invoice.findViewById(R.id.apply_ed_email)).setText("fapiao@example.com");
        ((EditText) invoice.findViewById(R.id.apply_ed_phone)).setText(phone);
        ((EditText) invoice.findViewById(R.id.apply_ed_name)).setText("张三");
        Host.click(invoice, R.id.apply_tv_commit);
        // The server refuses an order that was already invoiced; the form waits for that answer
        // and shows a toast naming it.
        Host.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不可开票"));
        assertFalse(invoice.isFinishing());
        // The form stays open with what was typed, so the user need not type it again.
        assertEquals("张三", ((EditText) invoice.findViewById(R.id.apply_ed_invoice_title)).getText().toString());
    }

    @Test
    public void invoiceHistoryListsTheInvoicesAndLeadsBackToTheRecords() {
        user("13800000805");
        // The invoice is applied for through the SDK directly, with the values the history is then
        // expected to show.
        invoiced(paid(30));
        InvoiceHistoryActivity history = history();
        // History opened from the records carries pageType 2.
        assertEquals(2, history.getIntent().getIntExtra("pageType", 0));
        Host.until(() -> Host.text(history).contains("个人：李四"));
        assertTrue(Host.text(history).contains("开票历史") && Host.text(history).contains("电子邮件：lisi@example.com"));
        // Going back finishes the history and starts the records screen rather than only returning
        // to it.
        Host.click(history, R.id.tool_bar_iv_left);
        assertTrue(history.isFinishing());
        assertEquals(ChargeRecordActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargeStatisticsShowThisYearsPaidCharges() {
        user("13800000806");
        // Sum of the two orders' realAmount in fen, as the server reports them.
        long sum = paidAmount(paid(20)) + paidAmount(paid(30));
        ChargeRecordActivity records = records();
        Host.click(records, R.id.charge_tv_year_count);
        ChargeStatisticsActivity charges = Host.next(records);
        assertTrue(Host.text(charges).contains("充电历史统计"));
        RecyclerView bars = charges.findViewById(R.id.rv_hor);
        // Only this year has charges, so the chart holds one bar.
        Host.until(() -> bars.getChildCount() == 1);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", shown(bars, R.id.flowerpot_report_hori_tv_year));
        View year = bars.getChildAt(0);
        year.findViewById(R.id.ll_view).performClick();     // the bar shows its figure
        // The figure is the fen sum in yuan with two decimals, so 4500 fen would show as "45.00元".
        assertEquals(String.format(Locale.ROOT, "%.2f元", sum / 100.0), shown(bars, R.id.flowerpot_report_hori_tv_data));
        // Bar heights are known only after layout, so the test waits for a non-zero box height.
        Host.until(() -> year.findViewById(R.id.ll_view).getHeight() > 0);
        // The single year is also the largest, so its bar fills its box.
        assertEquals(year.findViewById(R.id.ll_view).getHeight(), year.findViewById(R.id.flowerpot_report_hori_view_bar).getHeight());
    }

    @Test
    public void rechargeStatisticsShowTheTopUpUnderAlipay() {
        user("13800000807");   // 200 yuan topped up by Alipay
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeStatisticsActivity.class).putExtra("total", 1);
        RechargeStatisticsActivity recharges = Robolectric.buildActivity(RechargeStatisticsActivity.class, intent).setup().get();
        assertTrue(Host.text(recharges).contains("充值历史统计"));
        RecyclerView bars = recharges.findViewById(R.id.rv_hor);
        Host.until(() -> bars.getChildCount() == 1);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", shown(bars, R.id.flowerpot_report_hori_tv_year));
        // Each year row has two columns, each with its own figure and bar.
        View year = bars.getChildAt(0), alipay = year.findViewById(R.id.ll_left), weChat = year.findViewById(R.id.ll_right);
        alipay.performClick();
        // Tapping a column shows its own figure and hides the other column's.
        assertEquals("200.00元", shown(alipay, R.id.flowerpot_report_hori_tv_data_02));
        assertEquals(View.GONE, year.findViewById(R.id.flowerpot_report_hori_tv_data_01).getVisibility());
        weChat.performClick();
        assertEquals("0.00元", shown(weChat, R.id.flowerpot_report_hori_tv_data_01));
        assertEquals(View.GONE, year.findViewById(R.id.flowerpot_report_hori_tv_data_02).getVisibility());
        // the year with the largest sum draws the tallest bar, which its box holds whole
        Host.until(() -> year.findViewById(R.id.alipay_pay_ll).getHeight() > 0);
        assertEquals(year.findViewById(R.id.alipay_pay_ll).getHeight(),
                year.findViewById(R.id.flowerpot_report_hori_view_bar_02).getHeight());
    }

    // ---------------------------------------------------------------- the way there

    /** The records screen, as the me tab opens it. */
    private static ChargeRecordActivity records() {
        // Entering through MainActivity follows the user's path to the records screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.until(() -> true);
        // The idle pass and one-second pause let the main screen settle before the tab switch.
        Host.wait(1000);
        ((BottomNavigationView) main.findViewById(R.id.main_sl)).setSelectedItemId(R.id.main_rb_personal_center);
        // Clears what the main screen started so far, so the activity taken below is the one the
        // records entry started.
        shadowOf(main).clearNextStartedActivities();
        Host.click(main, R.id.personal_center_ll_chargerecord);
        ChargeRecordActivity records = Host.next(main);
        assertNotNull(records);
        // Lets the records screen's first load run before the caller reads it.
        Host.until(() -> true);
        return records;
    }

    /** The detail of the newest order this month, as its row in the records opens it. */
    private static ChargedDetailActivity detailFromRecords() {
        ChargeRecordActivity records = records();
        // Waits for a loaded row showing a paid amount, since row 0 is the order opened.
        Host.until(() -> rows(records) > 0 && Host.text(records).contains("¥"));
        row(records, 0).performClick();
        ChargedDetailActivity detail = Host.next(records);
        assertNotNull(detail);
        return detail;
    }

    /** Invoice history, as the records' invoice mode opens it ("开发票", then "开票历史"). */
    private static InvoiceHistoryActivity history() {
        ChargeRecordActivity records = records();
        // The first tap switches the records into invoice mode.
        Host.click(records, R.id.tool_bar_tv_right);
        // In invoice mode the same button opens the invoice history.
        Host.click(records, R.id.tool_bar_tv_right);
        InvoiceHistoryActivity history = Host.next(records);
        assertNotNull(history);
        return history;
    }

    private static RecyclerView list(ChargeRecordActivity records) {
        return ((PullLoadMoreRecyclerView) records.findViewById(R.id.charge_rv_record)).getRecyclerView();
    }

    /** How many records the list holds (its one empty row counts none). */
    private static int rows(ChargeRecordActivity records) {
        // rows is polled inside Host.until, so each call waits briefly to let the list update
        // between checks.
        Host.wait(100);
        RecyclerView list = list(records);
        int n = list.getChildCount();
        // With no records the list holds one row whose item_record_ll is hidden, so that case
        // counts as zero: one hidden row gives 0, one visible row gives 1.
        return n == 1 && list.getChildAt(0).findViewById(R.id.item_record_ll).getVisibility() != View.VISIBLE ? 0 : n;
    }

    /** The text of a view in the first bar of a statistics chart. */
    private static String shown(View in, int id) {
        TextView text = in.findViewById(id);
        // A hidden view fails here rather than handing back text the user cannot see.
        assertEquals(View.VISIBLE, text.getVisibility());
        return text.getText().toString();
    }

    private static View row(ChargeRecordActivity records, int position) {
        return list(records).getChildAt(position);
    }

    private static String rowText(ChargeRecordActivity records, int position) {
        StringBuilder out = new StringBuilder();
        // Only visible views are read, so a hidden month header adds nothing and a test can check
        // whether a row shows one.
        for (int id : new int[]{R.id.order_next_month, R.id.item_tv_station_name, R.id.item_tv_pay_time, R.id.item_tv_realamount}) {
            TextView text = row(records, position).findViewById(id);
            // Each visible text ends with a newline, keeping the fields apart in the joined
            // string.
            if (text.getVisibility() == View.VISIBLE) out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    /** The month header the records show {@code back} months before this one. */
    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        // Starting from the 1st keeps the month arithmetic on a day that every month has.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, back);
        // Calendar.MONTH counts from zero, so one is added; in January, back of -1 gives December
        // with the previous year, since the year is read after the add.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    /** Chooses a place in the city picker's showing list. */
    private static void pick(String name) {
        // The picker shows each level as an AlertDialog list, and the place is found by the text
        // of its adapter item.
        ListView places = ((AlertDialog) Host.dialog()).getListView();
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(places.getAdapter().getItem(i)))) {
                places.performItemClick(places.getAdapter().getView(i, null, places), i, i);
                // Idling the main looper lets the click open the next level's dialog before the
                // next pick reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name missing from the list fails the test instead of leaving the picker on the wrong
        // level.
        throw new AssertionError("the picker offers no " + name);
    }

    // ---------------------------------------------------------------- orders, through the SDK and the stand-in server

    /** A signed-in user with 200 yuan in the wallet and a station of their own to charge at. */
    private void user(String phone) {
        this.phone = phone;
        // The server is fetched only after sign-in, in the order Host expects.
        Host.signedIn(phone, "abc12345");
        server = Host.server();
        // 20000 fen is the 200 yuan the recharge test expects to see.
        Host.toppedUp(phone, 20000);
        // phone.substring(8) takes the last three digits of an eleven-digit number, so
        // "13800000801" names the station "记录测试站801" and each test gets its own station.
        pile = server.addStation("记录测试站" + phone.substring(8), 22.56, 114.07, 1, 1) + "01";
    }

    /** A charge of {@code minutes} run to its end; the order waits to be paid. */
    private String charged(int minutes) {
        Host.Answer started = new Host.Answer();
        GarteVexNetSDK.getDeviceManager().setStartCharge("2", String.valueOf(minutes), "1", pile, "MA5DCZP01", started);
        // The start call is answered asynchronously, so the charge is advanced only after it
        // completes.
        Host.until(() -> started.done);
        // Advancing one minute past the requested length lets the charge run to its end.
        server.advanceCharge(pile, 1, minutes + 1);
        OrderChargingInfo order = got(cb -> GarteVexNetSDK.getTradeOrderManager().queryChargingOrder(cb));
        // The order must report status 4 before its trade id is handed back.
        assertEquals(4, order.status);
        return order.outTradeId;
    }

    private String paid(int minutes) {
        String trade = charged(minutes);
        // Payment type 0 with bonus 0 pays without any discount.
        pay(trade, 0, 0);
        return trade;
    }

    /** A personal invoice for the order, applied for straight through the SDK. */
    private static void invoiced(String trade) {
        Host.Answer invoiced = new Host.Answer();
        com.gartevex.net.sdk.bean.InvoiceApplyInfo info = new com.gartevex.net.sdk.bean.InvoiceApplyInfo();
        // The invoice is applied for with invoiceType 2, and its title and email are what the
        // history test looks for.
        info.invoiceType = 2;
        info.invoiceTitle = "李四";
        info.receiveEmail = "lisi@example.com";
        info.tradeIds = Arrays.asList(trade);
        GarteVexNetSDK.getUserManager().setOrderInvoice(info, invoiced);
        Host.until(() -> invoiced.done);
    }

    private static long paidAmount(String trade) {
        return RecordsTest.<OrderDetailInfo>got(cb -> GarteVexNetSDK.getTradeOrderManager().queryOrderDetail(trade, cb)).realAmount;
    }

    private static void pay(String trade, int type, int bonusId) {
        Host.Answer paid = new Host.Answer();
        GarteVexNetSDK.getTradeOrderManager().userPayment(type, bonusId, trade, paid);
        Host.until(() -> paid.done);
        // A payment error fails the test here rather than leaving an unpaid order for later steps.
        assertEquals(null, paid.error);
    }

    private static void ask(String trade, long fen, String reason) {
        // The amount goes to the SDK as a string of fen; got fails the test if the request is
        // refused.
        RecordsTest.<com.gartevex.net.sdk.bean.OrderServiceInfo>got(cb -> GarteVexNetSDK.getUserManager().setOrderService(String.valueOf(fen), reason, trade, cb));
    }

    /** A car with plug-and-charge opened on the user's phone, and the station's pile taking it. */
    private void plugCar(String vin) {
        // The string passed is "粤B" plus the VIN from index 12, so "LGXC16DF0K0000802" gives
        // "粤B00802".
        RecordsTest.<Boolean>got(cb -> GarteVexNetSDK.getCarsManager().addUserCar(1, vin, "101", 2, "粤B" + vin.substring(12), cb));
        // A new user has only the car just added, so the first in the list is that car.
        List<CarInfo> cars = got(cb -> GarteVexNetSDK.getCarsManager().queryCarList(cb));
        // Opening plug-and-charge needs a verification code, which is read from the server for the
        // user's phone.
        RecordsTest.<Boolean>got(cb -> GarteVexNetSDK.getCarsManager().addPlugChargeCar(cars.get(0).id, phone, server.smsCode(phone, "1"), "+86", cb));
        // Setting the pile's plug status lets it take the car when the charge starts.
        server.setPlugStatus(pile, 1);
    }

    /**
     * Gives each SDK method that ends in an ICallback one lambda shape, so got can run any of
     * them.
     */
    interface Call<T> {
        void run(ICallback<T> callback);
    }

    /** Runs an SDK call and hands back its answer; an error fails the test. */
    private static <T> T got(Call<T> call) {
        // Slot 0 holds the data, slot 1 the outcome: TRUE on success, the ErrorMessage on failure;
        // the separate slot keeps a null answer distinct from no answer yet.
        final Object[] answer = new Object[2];
        call.run(new ICallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data;
                answer[1] = Boolean.TRUE;
            }

            @Override
            public void onError(ErrorMessage error) {
                answer[1] = error;
            }
        });
        // Blocks until either callback has run, however the SDK delivers it.
        Host.until(() -> answer[1] != null);
        if (answer[1] instanceof ErrorMessage) {
            // An SDK error becomes a test failure carrying the server's message.
            throw new AssertionError(((ErrorMessage) answer[1]).getMessage());
        }
        // The cast is unchecked because the answer was stored as Object; onSuccess only ever
        // stores a T there.
        @SuppressWarnings("unchecked")
        T data = (T) answer[0];
        return data;
    }
}
