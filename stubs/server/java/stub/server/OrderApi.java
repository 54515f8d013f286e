/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.Req.map;

/** Orders and payment, wallet (balance, recharges, withdrawals), coupons, order service (refunds), invoices. */
final class OrderApi {
    private OrderApi() {}

    static void register(StandInServer s) {
        s.route("order/query_charging_order", true, r -> {
            State.Order o = r.state.openOrder(r.me());
            if (o == null) throw new ApiError(-208, "当前没有充电订单");
            return map("status", o.status, "outTradeId", o.outTradeId, "operatorId", State.OPERATOR,
                    "stationId", o.gun.pile.station.id, "stationName", o.gun.pile.station.name, "pileSn", o.gun.pile.sn,
                    "gunSn", o.gun.sn, "createTime", o.createTime, "userId", o.userId);
        });
        s.route("order/query_month_order", true, OrderApi::monthOrders);
        s.route("order/query_charging_statistics", true, OrderApi::chargeStatistics);
        s.route("order/query_order_detail", true, r -> detail(r.state.order(r.me(), r.need("outTradeId"))));
        s.route("order/query_order_service_detail", true, r -> {
            State.Order o = r.state.order(r.me(), r.need("outTradeId"));
            if (o.serviceStatus == 0) throw new ApiError(-1504, "该订单没有售后记录");
            return map("id", o.id, "outTradeId", o.outTradeId, "serviceTime", o.serviceTime,
                    "serviceAmount", o.serviceAmountAsked, "serviceContent", o.serviceContent,
                    "serviceStatus", o.serviceStatus, "handleStatus", o.handleStatus, "handleAmount", o.handleAmount,
                    "handleTime", o.handleTime == 0 ? null : o.handleTime,
                    "handleContent", o.handleStatus == 1 ? "退款已退回账户余额" : "", "updateTime", Math.max(o.serviceTime, o.handleTime));
        });
        s.route("order/user_payment", true, OrderApi::pay);
        s.route("user/query_order_bonus", true, r -> {
            State.Order o = r.state.order(r.me(), r.need("outTradeId"));
            return o.status == 4 ? bonuses(r.state, r.me(), o) : new ArrayList<>();
        });

        s.route("user/query_account_balance", true, r -> {
            State.User u = r.me();
            return map("userId", u.id, "balance", u.balance, "frozenAmount", r.state.frozen(u));
        });
        s.route("user/query_account_balance_detail", true, r -> Req.page(r.me().balanceLog, r.page(), r.size()));
        s.route("user/query_account_recharge_detail", true, OrderApi::rechargeRecords);
        s.route("user/query_recharge_statistics", true, OrderApi::rechargeStatistics);
        s.route("user/query_account_withdrawal", true, r -> map("balance", r.me().balance, "withdrawalAmount", r.me().balance));
        s.route("user/set_withdraw_balance", true, OrderApi::withdraw);
        s.route("user/query_withdrawal_record", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Withdrawal w : r.me().withdrawals) {
                boolean done = w.createTime + State.DAY <= r.state.now();
                out.add(map("id", w.id, "createTime", w.createTime, "refundAmount", w.refundAmount,
                        "realRefundAmount", done ? w.refundAmount : 0L, "status", done ? 2 : 1));
            }
            return Req.page(out, Math.max(1, r.integer("pageIndex", 1)), Math.max(1, r.integer("pageSize", 20)));
        });

        s.route("alipay/set_ali_trade_payment", true, r -> {
            State.Recharge t = newRecharge(r, 2);
            // Alipay's app payment string is URL-encoded and carries version, sign_type and an RSA
            // sign, with timestamp written as yyyy-MM-dd HH:mm:ss; this stub builds it unencoded,
            // unsigned and with epoch milliseconds as timestamp, so the Alipay SDK would not
            // accept it for payment.
            String info = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + t.id + "\",\"total_amount\":\"" + String.format(Locale.ROOT, "%.2f", t.amount / 100.0)
                    + "\",\"subject\":\"账户充值\"}&timestamp=" + t.createTime;
            return map("outTradeId", t.id, "paymentInfo", info, "userId", t.fromUserId);
        });
        s.route("alipay/query_ali_trade", true, r -> {
            State.Recharge t = recharge(r);
            return map("state", t.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY", "outTradeId", t.id, "userId", t.fromUserId);
        });
        s.route("wxpay/set_wx_trade_payment", true, r -> {
            State.Recharge t = newRecharge(r, 1);
            t.wxAppId = r.str("wxAppId", "");
            String nonce = UserApi.sha1(t.id + r.state.random.nextLong()).substring(0, 32);
            String time = String.valueOf(t.createTime / 1000);
            String prePay = "wx" + t.id;
            // WeChat Pay's APP signature covers appid, noncestr, package, partnerid, prepayid and
            // timestamp, with the merchant API key appended before hashing; this stub leaves out
            // partnerid and the key and returns no partnerid, so the WeChat SDK would reject the
            // sign.
            String sign = md5("appid=" + t.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prePay
                    + "&timestamp=" + time).toUpperCase(Locale.ROOT);
            return map("prePay", prePay, "nonceStr", nonce, "timeStamp", time, "paySign", sign, "signType", "MD5",
                    "outTradeId", t.id, "wxAppId", t.wxAppId);
        });
        s.route("wxpay/query_wx_trade", true, r -> {
            State.Recharge t = recharge(r);
            return map("state", t.paid ? "SUCCESS" : "NOTPAY", "outTradeId", t.id, "userId", t.fromUserId);
        });

        s.route("user/query_bonus", true, OrderApi::coupons);
        s.route("user/exchange_business_bonus", true, r -> {
            State.User u = r.me();
            String code = r.need("exchangeCode").toUpperCase(Locale.ROOT);
            State.Coupon template = r.state.redeemCodes.get(code);
            if (template == null) throw new ApiError(-1601, "兑换码无效");
            if (!u.redeemed.add(code)) throw new ApiError(-1602, "该兑换码已使用");
            r.state.giveCoupon(u, template);
            return true;
        });

        s.route("user/set_order_service", true, OrderApi::askService);
        s.route("user/set_order_invoice", true, OrderApi::invoice);
        s.route("user/query_invoice_history", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Invoice i : r.me().invoices) {
                boolean done = i.createTime + State.DAY <= r.state.now();
                out.add(map("id", i.id, "userId", i.userId, "invoiceType", i.invoiceType, "invoiceTitle", i.invoiceTitle,
                        "invoiceAmount", i.invoiceAmount, "taxNumber", i.taxNumber, "receiveName", i.receiveName,
                        "receiveTel", i.receiveTel, "receiveEmail", i.receiveEmail, "isFinish", done ? 1 : 0,
                        "tradeIds", i.tradeIds, "createTime", i.createTime,
                        "updateTime", done ? i.createTime + State.DAY : i.createTime));
            }
            return Req.page(out, r.page(), r.size());
        });
    }

    // ---------------------------------------------------------------- orders

    /**
     * The month's paid orders. Here serviceStatus is the list's own reading (ChargeRecordActivity.isInvoiceable): 0
     * while a refund request waits, which keeps the order from an invoice; 1 otherwise. The detail keeps the order's
     * 0 none, 1 pending, 2 handled.
     */
    private static Object monthOrders(Req r) {
        int year = r.integer("year", 0), month = r.integer("month", 0);
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.state.orders) {
            if (o.userId != r.me().id || o.status != 6) continue;
            ZonedDateTime t = Instant.ofEpochMilli(o.createTime).atZone(State.ZONE);
            if (t.getYear() == year && t.getMonthValue() == month) list.add(0, o);
        }
        List<Object> out = new ArrayList<>();
        for (State.Order o : Req.page(list, r.page(), r.size())) {
            out.add(map("outTradeId", o.outTradeId, "stationId", o.gun.pile.station.id, "stationName", o.gun.pile.station.name,
                    "pileSn", o.gun.pile.sn, "gunSn", o.gun.sn, "realAmount", o.realAmount, "createTime", o.createTime,
                    "paymentTime", o.paymentTime, "paymentStatus", o.status, "invoiceStatus", o.invoiceStatus,
                    "serviceStatus", o.serviceStatus == 1 ? 0 : 1, "userId", o.userId));
        }
        return out;
    }

    static Map<String, Object> detail(State.Order o) {
        boolean paid = o.status == 6;
        return map("id", o.id, "outTradeId", o.outTradeId, "userId", String.valueOf(o.userId),
                "stationId", o.gun.pile.station.id, "stationName", o.gun.pile.station.name, "pileSn", o.gun.pile.sn,
                "gunSn", o.gun.sn, "orderStatus", o.status, "orderType", 1, "paymentStatus", o.status,
                "totalAmount", o.total(), "realAmount", paid ? o.realAmount : o.total(), "chargeAmount", o.elecAmount,
                "serviceAmount", o.serviceAmount, "parkAmount", 0L, "discountMoney", o.discountMoney,
                "bonusMoney", o.bonusMoney, "chargeQuantity", o.energy,
                "chargeStartTime", o.startAt == 0 ? null : o.chargeBegin(),
                "chargeFinishTime", o.finishAt == 0 ? null : o.finishAt, "finishTime", o.finishAt == 0 ? null : o.finishAt,
                "createTime", o.createTime, "updateTime", Math.max(o.createTime, o.paymentTime),
                "paymentTime", paid ? o.paymentTime : null, "stopCode", o.stopCode, "vin", o.vin,
                "serviceStatus", o.serviceStatus, "invoiceStatus", o.invoiceStatus,
                "userBonusId", o.discountInfo != null && o.discountInfo.get("bonusId") != null ? o.discountInfo.get("bonusId") : 0,
                "couponType", o.discountInfo != null && o.discountInfo.get("bonusType") != null ? o.discountInfo.get("bonusType") : 0,
                "discountInfo", o.discountInfo != null ? o.discountInfo : map("type", 0));
    }

    /** The discounts an unpaid order may use, largest first: 1 member grade, 2 vehicle discount, 3 coupon. */
    static List<Map<String, Object>> bonuses(State state, State.User u, State.Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        State.Grade g = state.grade(u);
        if (g.discount < 1) out.add(map("type", 1, "serviceDiscount", g.discount));
        for (Map<String, Object> d : CarApi.discounts(state, u)) {
            if ((Integer) d.get("status") != 0) continue;
            out.add(map("type", 2, "bonusId", d.get("id"), "serviceDiscount", d.get("serviceDiscount"),
                    "elecDiscount", d.get("elecDiscount")));
        }
        for (State.Coupon c : u.coupons) {
            if (state.couponState(c) != 0) continue;
            if (c.couponType == 1 && o.total() >= c.minGoodAmount * 100L) {
                out.add(map("type", 3, "bonusId", c.id, "bonusType", 1, "discountAmount", c.bonusMoney));
            } else if (c.couponType == 2 && o.serviceAmount >= c.minGoodAmount * 100L) {
                out.add(map("type", 3, "bonusId", c.id, "bonusType", 2, "serviceDiscount", c.discount / 10));
            } else if (c.couponType == 3 && o.energy > 0 && o.energy >= c.minGoodAmount) {
                out.add(map("type", 3, "bonusId", c.id, "bonusType", 3, "elecCoupon", (int) c.bonusMoney));
            }
        }
        out.removeIf(b -> State.discountOf(b, o) <= 0);
        out.sort((a, b) -> Long.compare(State.discountOf(b, o), State.discountOf(a, o)));
        for (Map<String, Object> b : out) {
            if (!b.containsKey("discountAmount")) b.put("discountAmount", State.discountOf(b, o));
        }
        return out;
    }

    private static Object pay(Req r) {
        State.User u = r.me();
        State.Order o = r.state.order(u, r.need("outTradeId"));
        if (o.status == 6) throw new ApiError(-701, "订单已支付");
        if (o.status != 4) throw new ApiError(-1209, "订单尚未结束充电，不能支付");
        int type = r.integer("type", 0);
        Map<String, Object> chosen = null;
        if (type != 0) {
            int bonusId = r.integer("bonusId", 0);
            for (Map<String, Object> b : bonuses(r.state, u, o)) {
                if ((Integer) b.get("type") == type && (type == 1 || ((Number) b.get("bonusId")).intValue() == bonusId)) chosen = b;
            }
            if (chosen == null) throw new ApiError(-1206, "所选优惠不可用");
        }
        long discount = chosen == null ? 0 : State.discountOf(chosen, o);
        long real = Math.max(0, o.total() - discount);
        if (u.balance < real) throw new ApiError(-760, "账户余额不足，请先充值");
        if (real > 0) r.state.addBalance(u, 3, -real, u.id);
        o.status = 6;
        o.paymentTime = r.state.now();
        o.realAmount = real;
        o.discountInfo = chosen;
        if (type == 2 || type == 3) {   // the app shows a vehicle discount or a coupon as bonusMoney, a grade as discountMoney
            o.bonusMoney = discount;
        } else {
            o.discountMoney = discount;
        }
        if (type == 3) {
            for (State.Coupon c : u.coupons) if (c.id == ((Number) chosen.get("bonusId")).intValue()) c.status = 1;
        }
        r.state.addPoints(u, 2, real / 100, "充电消费" + String.format(Locale.ROOT, "%.2f", real / 100.0) + "元");
        r.state.teamSpend(u, o);
        return null;
    }

    /** Per year, the user's paid charges (fen); maxValue the largest figure. */
    private static Object chargeStatistics(Req r) {
        Map<Integer, long[]> years = new TreeMap<>();
        for (State.Order o : r.state.orders) {
            if (o.userId == r.me().id && o.status == 6) years.computeIfAbsent(year(o.paymentTime), y -> new long[1])[0] += o.realAmount;
        }
        return statistics(years, "total");
    }

    /** Per year, the recharges the user paid, by platform (Alipay, WeChat; fen); maxValue the largest figure. */
    private static Object rechargeStatistics(Req r) {
        Map<Integer, long[]> years = new TreeMap<>();
        for (State.Recharge t : r.state.recharges.values()) {
            if (t.paid && t.fromUserId == r.me().id) years.computeIfAbsent(year(t.paidTime), y -> new long[2])[t.platform == 2 ? 0 : 1] += t.amount;
        }
        return statistics(years, "alipayTotalAmount", "wxTotalAmount");
    }

    private static int year(long time) {
        return Instant.ofEpochMilli(time).atZone(State.ZONE).getYear();
    }

    private static Object statistics(Map<Integer, long[]> years, String... names) {
        List<Object> list = new ArrayList<>();
        long max = 0;
        for (Map.Entry<Integer, long[]> e : years.entrySet()) {
            Map<String, Object> m = map("year", String.valueOf(e.getKey()));
            for (int i = 0; i < names.length; i++) {
                m.put(names[i], e.getValue()[i]);
                max = Math.max(max, e.getValue()[i]);
            }
            list.add(m);
        }
        return map("list", list, "maxValue", max);
    }

    // ---------------------------------------------------------------- wallet

    private static State.Recharge newRecharge(Req r, int platform) {
        State.User me = r.me();
        long amount = r.money("price");
        if (amount <= 0) throw new ApiError(-1004, "充值金额无效");
        State.User to = r.state.userByPhone(r.str("phone", me.phone));
        if (to == null) throw new ApiError(-1100, "充值账号不存在");
        State.Recharge t = new State.Recharge();
        t.id = r.state.tradeId(platform == 1 ? "WX" : "ZFB");
        t.platform = platform;
        t.amount = amount;
        t.fromUserId = me.id;
        t.toUserId = to.id;
        t.createTime = r.state.now();
        r.state.recharges.put(t.id, t);
        return t;
    }

    private static State.Recharge recharge(Req r) {
        State.Recharge t = r.state.recharges.get(r.need("outTradeId"));
        if (t == null || (t.fromUserId != r.me().id && t.toUserId != r.me().id)) throw new ApiError(-1603, "交易不存在");
        return t;
    }

    private static Object rechargeRecords(Req r) {
        State.User u = r.me();
        List<Object> out = new ArrayList<>();
        for (State.Recharge t : r.state.recharges.values()) {
            if (!t.paid || (t.toUserId != u.id && t.fromUserId != u.id)) continue;
            out.add(0, map("id", t.id.hashCode() & 0x7fffffff, "rechargeId", t.id, "rechargeAmount", t.amount,
                    "rechargeStatus", 1, "createTime", t.paidTime, "thirdRechargePlatform", t.platform,
                    "thirdRechargeId", t.thirdId, "fromUserId", t.fromUserId, "toUserId", t.toUserId,
                    "fromUserAccount", r.state.users.get(t.fromUserId).phone, "toUserAccount", r.state.users.get(t.toUserId).phone));
        }
        return Req.page(out, r.page(), r.size());
    }

    private static Object withdraw(Req r) {
        State.User u = r.me();
        long price = r.money("price");
        if (price <= 0) throw new ApiError(-1004, "提现金额无效");
        if (price > u.balance) throw new ApiError(-1604, "可提现余额不足");
        State.Withdrawal w = new State.Withdrawal();
        w.id = r.state.nextId();
        w.createTime = r.state.now();
        w.refundAmount = price;
        u.withdrawals.add(0, w);
        r.state.addBalance(u, 7, -price, u.id);
        return map("success", 1, "userId", u.id);
    }

    private static Object coupons(Req r) {
        State.User u = r.me();
        boolean usable = r.integer("type", 1) == 1;
        List<Object> list = new ArrayList<>();
        int valid = 0;
        long now = r.state.now();
        for (State.Coupon c : u.coupons) {
            int st = r.state.couponState(c);
            if (st == 0) valid++;
            if ((st == 0) != usable) continue;
            list.add(map("id", c.id, "userId", u.id, "userTel", u.phone, "bonusType", c.couponType, "bonusTypeId", c.couponType,
                    "couponType", c.couponType, "bonusMoney", c.bonusMoney, "discount", c.discount,
                    "minAmount", c.minGoodAmount, "minGoodAmount", c.minGoodAmount, "status", st, "available", st == 0 ? 1 : 0,
                    "unAvailableStatus", st, "exp", Math.max(0, (c.expTime - now) / State.DAY), "expTime", c.expTime,
                    "limitStations", "", "limitStationsType", 1, "groupId", 0, "createTime", c.createTime,
                    "updateTime", c.createTime));
        }
        return map("total", list.size(), "validTotal", valid, "info", Req.page(list, r.page(), r.size()));
    }

    // ---------------------------------------------------------------- service and invoices

    private static Object askService(Req r) {
        State.Order o = r.state.order(r.me(), r.need("outTradeId"));
        long amount = r.money("amount");
        if (o.status != 6) throw new ApiError(-1505, "订单未支付，不能申请售后");
        if (o.serviceStatus != 0) throw new ApiError(-1502, "该订单已申请过售后");
        if (amount <= 0 || amount > o.realAmount) throw new ApiError(-1503, "退款金额无效");
        o.serviceStatus = 1;
        o.serviceTime = r.state.now();
        o.serviceAmountAsked = amount;
        o.serviceContent = r.need("content");
        return map("days", String.valueOf(State.SERVICE_DAYS), "phone", State.SERVICE_TEL);
    }

    private static Object invoice(Req r) {
        State.User u = r.me();
        List<String> ids = r.list("tradeIds");
        if (ids.isEmpty()) throw new ApiError(-1004, "请选择开票订单");
        int type = r.integer("invoiceType", 2);
        String tax = r.str("taxNumber", "");
        if (type == 1 && tax.isEmpty()) throw new ApiError(-1004, "请填写税号");
        List<State.Order> orders = new ArrayList<>();
        long amount = 0;
        for (String id : ids) {
            State.Order o = r.state.order(u, id);
            if (o.status != 6 || o.invoiceStatus != 0) throw new ApiError(-1501, "订单" + id + "不可开票");
            orders.add(o);
            amount += o.realAmount - o.handleAmount;
        }
        State.Invoice i = new State.Invoice();
        i.id = r.state.nextId();
        i.userId = u.id;
        i.invoiceType = type;
        i.invoiceTitle = r.need("invoiceTitle");
        i.taxNumber = tax;
        i.receiveName = r.str("receiveName", "");
        i.receiveTel = r.str("receiveTel", "");
        i.receiveEmail = r.need("receiveEmail");
        i.invoiceAmount = amount;
        i.tradeIds = ids;
        i.createTime = r.state.now();
        u.invoices.add(0, i);
        for (State.Order o : orders) o.invoiceStatus = 1;
        return null;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
