/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory state of the stand-in charging backend: users and sessions, SMS codes, stations with piles
 * and guns, charge orders (each gun's charge runs as a small state machine on elapsed time), wallet,
 * coupons, cars, teams, points, adverts. Every answer of the handlers is computed from this.
 * All access happens under the server's lock.
 */
final class State {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final double BATTERY_KWH = 60;
    static final int START_SOC = 30;
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final long START_MS = 3_000, STOP_MS = 2_000, RESERVE_MS = 15 * MINUTE, SMS_MS = 10 * MINUTE;
    /** fen a start asks for at least on the balance */
    static final long MIN_START_BALANCE = 1000;
    static final int SERVICE_DAYS = 3;
    static final String SERVICE_TEL = "400-000-0000";
    static final String APP_VERSION = "1.0.0";
    static final String OPERATOR = "MA5DCZP01";

    final Random random = new Random();
    private int seq = 1000;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Gun> guns = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final List<Brand> brands = new ArrayList<>();
    final List<Grade> grades = new ArrayList<>();
    final Map<String, Coupon> redeemCodes = new LinkedHashMap<>();
    final List<Advert> adverts = new ArrayList<>();
    final List<Team> teams = new ArrayList<>();
    final List<Campaign> campaigns = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** the app release the update check answers: version, notes, and the apk's name in files (null: none to download) */
    String apkVersion = APP_VERSION, apkNotes = "当前已是最新版本<br>修复已知问题", apkFile;

    // ---------------------------------------------------------------- model

    static final class User {
        int id;
        String phone, zone = "+86", password = "", nickName, headImg = "", token;
        String qqOpenId, qqName, wxUnionid, wxName;
        long regTime, balance, points, pointsTotal;
        int level = 1;
        String checkinDay, popupDay;
        boolean closing;
        long closeTime;
        final List<Car> cars = new ArrayList<>();
        final List<String> favourites = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<BalanceEntry> balanceLog = new ArrayList<>();
        final List<PointEntry> pointLog = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Invoice> invoices = new ArrayList<>();
        final Set<String> redeemed = new HashSet<>();
    }

    static final class Sms {
        String code;
        long expires;
    }

    static final class Fee {
        String startTime, endTime;
        double elec, service;
    }

    static final class Station {
        String id, name, address, areaCode = "440304", parkNote = "充电期间停车2小时内免费", tel = SERVICE_TEL;
        double lat, lng;
        int businessStatus = 1;
        boolean hasActivity;
        int groupMax;          // 0 = no team activity at this station
        long groupTarget;      // fen the team must spend here
        String groupRule = "";
        long createTime;
        final List<Pile> piles = new ArrayList<>();
        final List<Fee> fees = new ArrayList<>();
    }

    static final class Pile {
        Station station;
        String sn, name;
        int type;              // 1 DC, 2 AC
        double power;          // kW
        int plugStatus;        // 1 = plug-and-charge pile
        final List<Gun> guns = new ArrayList<>();
    }

    static final class Gun {
        Pile pile;
        int id, sn, status;    // 0 offline, 1 free, 3 charging (someone outside this app), 255 fault
        List<Fee> fees;        // null = the station's fees

        String unique() { return pile.sn + sn; }
        List<Fee> feeList() { return fees != null ? fees : pile.station.fees; }
    }

    /** A charge order; status 0 reserved, 1 starting, 2 charging, 3 stopping, 4 unpaid, 5 failed, 6 paid, -1 cancelled. */
    static final class Order {
        int id, userId;
        String outTradeId, stopCode = "", vin = "";
        Gun gun;
        int status, chargeType;
        double chargeValue, energy;
        long createTime, reserveUntil, startAt, stopAt, finishAt, paymentTime;
        long elecAmount, serviceAmount, discountMoney, bonusMoney, realAmount;
        Map<String, Object> discountInfo;
        int invoiceStatus, serviceStatus, handleStatus;   // serviceStatus 0 none, 1 pending, 2 handled
        long serviceTime, serviceAmountAsked, handleTime, handleAmount;
        String serviceContent = "";

        long chargeBegin() { return startAt + START_MS; }
        long total() { return elecAmount + serviceAmount; }
        boolean open() { return status >= 0 && status <= 4; }
    }

    static final class Recharge {
        String id, thirdId = "", wxAppId = "";
        int fromUserId, toUserId, platform;   // platform 1 WeChat, 2 Alipay
        long amount, createTime, paidTime;
        boolean paid;
    }

    static final class BalanceEntry {
        int id, changeType, fromUserId, userId;
        long changeValue, createTime;
    }

    static final class PointEntry {
        long id, number, createTime, groupId;
        int type;              // 1 check-in, 2 charging, 3 level upgrade (spent)
        String describe;
    }

    static final class Withdrawal {
        int id;
        long createTime, refundAmount;
    }

    static final class Invoice {
        int id, invoiceType, userId;
        String invoiceTitle, taxNumber, receiveName, receiveTel, receiveEmail;
        long invoiceAmount, createTime;
        List<String> tradeIds;
    }

    static final class Coupon {
        int id, couponType, minGoodAmount, status;   // type 1 cash (fen), 2 service discount (x折), 3 kWh; status 0 new, 1 used
        long bonusMoney, createTime, expTime, validDays;
        double discount;
        String title;
    }

    static final class Car {
        int id, brandId, modelId, carType;
        String carName, licensePlate, carFrame, plugTel;
        boolean plug;
        long createTime;
    }

    static final class Brand {
        int id;
        String name, initials, logoUrl = "";
        long createTime;
        transient List<Brand> models = new ArrayList<>();
    }

    static final class Grade {
        int level;
        String name;
        long amount;
        double discount;
    }

    static final class Advert {
        int id, showHomepage, sequence;
        String title, content;
        long startTime, endTime;
    }

    static final class Team {
        int id, creatorId, maxPeople;
        String name, password;
        Station station;
        long createTime, expireTime, target;
        String rule;
        boolean rewarded;
        final Map<Integer, Long> spend = new LinkedHashMap<>();
    }

    static final class Campaign {
        int id, days;
        String title;
        double elecDiscount, serviceDiscount;
    }

    // ---------------------------------------------------------------- basics

    long now() { return System.currentTimeMillis(); }

    int nextId() { return ++seq; }

    String today() { return LocalDate.now(ZONE).toString(); }

    String tradeId(String prefix) {
        return prefix + ZonedDateTime.now(ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId();
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User newUser(String phone, String zone, String password) {
        User u = new User();
        u.id = users.isEmpty() ? 10001 : users.keySet().stream().mapToInt(i -> i).max().getAsInt() + 1;
        u.phone = phone;
        u.zone = zone == null || zone.isEmpty() ? "+86" : zone;
        u.password = password == null ? "" : password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.regTime = now();
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return u.token;
    }

    void dropToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = null;
    }

    String issueSms(String phone, String type) {
        Sms s = new Sms();
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        s.expires = now() + SMS_MS;
        sms.put(phone + "|" + type, s);
        lastSms.put(phone, s.code);
        return s.code;
    }

    void checkSms(String phone, String type, String code) {
        Sms s = sms.get(phone + "|" + type);
        if (s == null || s.expires < now()) throw new ApiError(6607, "验证码已失效，请重新获取");
        if (!s.code.equals(code)) throw new ApiError(-1102, "验证码错误");
    }

    void addBalance(User u, int changeType, long value, int fromUserId) {
        u.balance += value;
        BalanceEntry e = new BalanceEntry();
        e.id = nextId();
        e.changeType = changeType;
        e.changeValue = value;
        e.createTime = now();
        e.fromUserId = fromUserId;
        e.userId = u.id;
        u.balanceLog.add(0, e);
    }

    /** Adds points and moves the user up the grades; an upgrade spends the points the next grade asks for. */
    void addPoints(User u, int type, long number, String describe) {
        if (number <= 0) return;
        u.points += number;
        u.pointsTotal += number;
        logPoints(u, type, number, describe);
        while (u.level < grades.size() && u.points >= grades.get(u.level).amount) {
            Grade next = grades.get(u.level);
            u.points -= next.amount;
            u.level = next.level;
            logPoints(u, 3, next.amount, "升级为" + next.name);
        }
    }

    private void logPoints(User u, int type, long number, String describe) {
        PointEntry p = new PointEntry();
        p.id = nextId();
        p.type = type;
        p.number = number;
        p.describe = describe;
        p.createTime = now();
        u.pointLog.add(0, p);
    }

    Grade grade(User u) { return grades.get(u.level - 1); }

    long frozen(User u) {
        long sum = 0;
        for (Withdrawal w : u.withdrawals) if (w.createTime + DAY > now()) sum += w.refundAmount;
        return sum;
    }

    Coupon giveCoupon(User u, Coupon template) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.couponType = template.couponType;
        c.bonusMoney = template.bonusMoney;
        c.discount = template.discount;
        c.minGoodAmount = template.minGoodAmount;
        c.title = template.title;
        c.createTime = now();
        c.expTime = now() + template.validDays * DAY;
        u.coupons.add(0, c);
        return c;
    }

    /** 0 usable, 1 used, 2 expired. */
    int couponState(Coupon c) {
        if (c.status == 1) return 1;
        return c.expTime < now() ? 2 : 0;
    }

    // ---------------------------------------------------------------- stations and fees

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static Fee feeAt(List<Fee> fees, long time) {
        LocalTime t = Instant.ofEpochMilli(time).atZone(ZONE).toLocalTime();
        String hm = String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute());
        for (Fee f : fees) if (hm.compareTo(f.startTime) >= 0 && hm.compareTo(f.endTime) < 0) return f;
        return fees.get(fees.size() - 1);
    }

    static String price(double yuan) { return String.format(Locale.ROOT, "%.4f", yuan); }

    /** The gun's status as one user sees it: 0 offline, 1 free, 2 occupied (reserved), 3 charging, 255 fault. */
    int gunStatus(Gun g, User viewer) {
        if (g.status == 0 || g.status == 255 || g.status == 3) return g.status;
        for (Order o : orders) {
            if (o.gun != g) continue;
            if (o.status >= 1 && o.status <= 3) return 3;
            if (o.status == 0) return viewer != null && o.userId == viewer.id ? 1 : 2;
        }
        return 1;
    }

    Station addStation(String id, String name, String address, double lat, double lng, List<Fee> fees) {
        Station s = new Station();
        s.id = id;
        s.name = name;
        s.address = address;
        s.lat = lat;
        s.lng = lng;
        s.createTime = now();
        s.fees.addAll(fees);
        stations.put(id, s);
        return s;
    }

    Pile addPile(Station s, int type, double power, int plugStatus, int... gunStatuses) {
        Pile p = new Pile();
        p.station = s;
        p.sn = s.id + String.format(Locale.ROOT, "%02d", s.piles.size() + 1);
        p.name = (s.piles.size() + 1) + "号" + (type == 1 ? "直流桩" : "交流桩");
        p.type = type;
        p.power = power;
        p.plugStatus = plugStatus;
        for (int st : gunStatuses) {
            Gun g = new Gun();
            g.pile = p;
            g.id = nextId();
            g.sn = p.guns.size() + 1;
            g.status = st;
            p.guns.add(g);
            guns.put(g.unique(), g);
        }
        s.piles.add(p);
        return p;
    }

    static List<Fee> fees(String... slots) {
        List<Fee> list = new ArrayList<>();
        for (String slot : slots) {
            String[] p = slot.trim().split("[\\s-]+");
            Fee f = new Fee();
            f.startTime = p[0];
            f.endTime = p[1];
            f.elec = Double.parseDouble(p[2]);
            f.service = Double.parseDouble(p[3]);
            list.add(f);
        }
        return list;
    }

    static final String[] STANDARD_FEES = {"00:00-08:00 0.35 0.40", "08:00-10:00 0.70 0.60", "10:00-12:00 1.05 0.80",
            "12:00-14:00 0.70 0.60", "14:00-19:00 1.05 0.80", "19:00-24:00 0.70 0.60"};

    Gun gun(String pileSn, int gunSn) { return guns.get(pileSn + gunSn); }

    // ---------------------------------------------------------------- charging

    /** The user's order on a gun that is still open, or null. */
    Order openOrder(User u) {
        for (Order o : orders) if (o.userId == u.id && o.open()) return o;
        return null;
    }

    Order order(User u, String outTradeId) {
        for (Order o : orders) if (o.userId == u.id && o.outTradeId.equals(outTradeId)) return o;
        throw new ApiError(-1201, "订单不存在");
    }

    /** Moves every order along its state machine up to now, and settles refunds that are due. */
    void refresh() {
        long now = now();
        for (Order o : orders) {
            if (o.status == 0 && now >= o.reserveUntil) o.status = -1;
            if (o.status == 1 && now >= o.chargeBegin()) o.status = 2;
            if (o.status == 2 || o.status == 3) {
                long until = o.status == 3 ? Math.min(o.stopAt, now) : now;
                String reason = meter(o, until);
                if (o.status == 3 && now >= o.stopAt + STOP_MS && o.gun.status != 0) {   // an offline pile never confirms
                    finish(o, o.stopAt, reason != null ? reason : "用户主动停止充电");
                } else if (reason != null) {
                    finish(o, o.finishAt, reason);
                }
            }
            if (o.status == 6 && o.serviceStatus == 1 && now >= o.serviceTime + SERVICE_DAYS * DAY) {
                o.serviceStatus = 2;
                o.handleStatus = 1;
                o.handleAmount = o.serviceAmountAsked;
                o.handleTime = o.serviceTime + SERVICE_DAYS * DAY;
                addBalance(users.get(o.userId), 4, o.handleAmount, o.userId);
            }
        }
    }

    private void finish(Order o, long at, String reason) {
        if (o.finishAt == 0 || at < o.finishAt) o.finishAt = at;
        o.stopCode = reason;
        o.status = o.energy > 0 ? 4 : 5;
        if (o.status == 5) o.stopCode = "充电未启动：" + reason;
    }

    /**
     * Integrates energy and money from the charge's begin to {@code until}, minute by minute through the
     * fee slots; returns the stop reason when a limit (full battery, set amount, time or energy) was
     * reached, with {@code finishAt} set to that moment.
     */
    String meter(Order o, long until) {
        double power = o.gun.pile.power, e = 0, elec = 0, serv = 0;
        double capacity = (100 - START_SOC) / 100.0 * BATTERY_KWH;
        long t = o.chargeBegin();
        String reason = null;
        while (t < until && reason == null) {
            long step = Math.min(MINUTE, until - t);
            Fee f = feeAt(o.gun.feeList(), t);
            double de = power * step / 3_600_000.0, frac = 1;
            if (e + de >= capacity) {
                frac = (capacity - e) / de;
                reason = "电池已充满，自动停止";
            }
            if (o.chargeType == 1 && (elec + serv + de * frac * (f.elec + f.service)) * 100 >= o.chargeValue) {
                frac = Math.min(frac, Math.max(0, (o.chargeValue / 100 - elec - serv) / (de * (f.elec + f.service))));
                reason = "已达到设定金额，自动停止";
            }
            if (o.chargeType == 3 && e + de * frac >= o.chargeValue) {
                frac = Math.min(frac, Math.max(0, (o.chargeValue - e) / de));
                reason = "已达到设定电量，自动停止";
            }
            long end = o.chargeBegin() + (long) (o.chargeValue * MINUTE);
            if (o.chargeType == 2 && t + step * frac >= end) {
                frac = Math.min(frac, Math.max(0, (end - t) / (double) step));
                reason = "已达到设定时长，自动停止";
            }
            e += de * frac;
            elec += de * frac * f.elec;
            serv += de * frac * f.service;
            t += (long) (step * frac);
        }
        o.energy = Math.round(e * 1000) / 1000.0;
        o.elecAmount = Math.round(elec * 100);
        o.serviceAmount = Math.round((elec + serv) * 100) - o.elecAmount;   // the total rounded once
        if (reason != null) o.finishAt = t;
        return reason;
    }

    int soc(Order o) { return (int) Math.min(100, START_SOC + o.energy / BATTERY_KWH * 100); }

    // ---------------------------------------------------------------- discounts (the app's own arithmetic)

    /** Discount in fen of a "pay this share" rate applied to an amount, as the app's split helpers round it. */
    static long rateDiscount(long amountFen, Double rate, boolean roundShare) {
        if (rate == null) return 0;
        double r = rate < 0 || rate >= 1 ? 1 : rate;
        BigDecimal used = BigDecimal.valueOf(Math.round(r * 100)).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal base = BigDecimal.valueOf(amountFen).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal paid = base.multiply(used);
        if (roundShare) paid = paid.setScale(2, RoundingMode.HALF_UP);
        return base.subtract(paid).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValue();
    }

    /** The fen an order bonus option takes off the order. */
    static long discountOf(Map<String, Object> bonus, Order o) {
        int type = (Integer) bonus.get("type");
        if (type == 1) return rateDiscount(o.serviceAmount, (Double) bonus.get("serviceDiscount"), false);
        if (type == 2) return rateDiscount(o.serviceAmount, (Double) bonus.get("serviceDiscount"), false)
                + rateDiscount(o.elecAmount, (Double) bonus.get("elecDiscount"), true);
        if (type != 3) return 0;
        int bonusType = (Integer) bonus.get("bonusType");
        if (bonusType == 2) return rateDiscount(o.serviceAmount, (Double) bonus.get("serviceDiscount"), false);
        if (bonusType == 3) {
            if (o.energy <= 0) return 0;
            BigDecimal ratio = BigDecimal.valueOf((Integer) bonus.get("elecCoupon"))
                    .divide(BigDecimal.valueOf(o.energy), 4, RoundingMode.HALF_UP);
            if (ratio.doubleValue() > 1) ratio = BigDecimal.ONE;
            return BigDecimal.valueOf(o.elecAmount).multiply(ratio).divide(BigDecimal.valueOf(100))
                    .setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValue();
        }
        return Math.min((Long) bonus.get("discountAmount"), o.total());
    }

    // ---------------------------------------------------------------- teams

    Team teamOf(User u) {
        for (Team t : teams) if (t.spend.containsKey(u.id) && t.expireTime > now()) return t;
        return null;
    }

    long teamTotal(Team t) {
        long sum = 0;
        for (long v : t.spend.values()) sum += v;
        return sum;
    }

    /** A paid order at the team's station counts for the team; reaching the target gives every member a coupon. */
    void teamSpend(User u, Order o) {
        Team t = teamOf(u);
        if (t == null || t.station != o.gun.pile.station) return;
        t.spend.put(u.id, t.spend.get(u.id) + o.realAmount);
        if (!t.rewarded && teamTotal(t) >= t.target) {
            t.rewarded = true;
            Coupon gift = new Coupon();
            gift.couponType = 1;
            gift.bonusMoney = 1000;
            gift.title = "组队好礼";
            gift.validDays = 30;
            for (int member : t.spend.keySet()) giveCoupon(users.get(member), gift);
        }
    }

    // ---------------------------------------------------------------- seed

    State() {
        long now = now();
        double lat = 22.5431, lng = 114.0579;
        List<Fee> std = fees(STANDARD_FEES);

        Station s1 = addStation("4403010001", "福田中心区充电站", "深圳市福田区福华三路88号", lat + 0.0021, lng + 0.0032, std);
        addPile(s1, 1, 60, 1, 1, 1);
        addPile(s1, 1, 60, 0, 3, 0);
        addPile(s1, 2, 7, 0, 255, 1);
        s1.hasActivity = true;
        s1.groupMax = 5;
        s1.groupTarget = 50000;
        s1.groupRule = "在本站充电消费计入团队，团队累计消费满500元，每位成员获得10元现金券";

        Station s2 = addStation("4403010002", "车公庙公交场站充电站", "深圳市福田区深南大道7008号", lat - 0.0066, lng - 0.0299, std);
        addPile(s2, 1, 120, 1, 1, 1);
        Pile own = addPile(s2, 1, 60, 0, 1, 1);
        own.guns.get(1).fees = fees("00:00-08:00 0.30 0.35", "08:00-22:00 0.90 0.70", "22:00-24:00 0.30 0.35");

        Station s3 = addStation("4403010003", "会展中心地下停车场充电站", "深圳市福田区福华三路111号B2层", lat - 0.0101, lng - 0.0019, std);
        addPile(s3, 2, 7, 0, 1);
        addPile(s3, 2, 7, 0, 3);
        addPile(s3, 2, 7, 0, 1);
        s3.parkNote = "停车场按时收费，充电用户凭订单减免2小时";

        Station s4 = addStation("4403010004", "华强北商圈充电站", "深圳市福田区华强北路1002号", lat + 0.0039, lng + 0.0271, std);
        addPile(s4, 1, 60, 0, 1, 3);
        addPile(s4, 1, 60, 0, 1, 0);

        Station s5 = addStation("4403010005", "莲花山公园充电站", "深圳市福田区红荔路6030号", lat + 0.0129, lng + 0.0021, std);
        addPile(s5, 2, 7, 0, 0, 0);
        s5.businessStatus = 0;

        Station s6 = addStation("4403050001", "深圳湾科技园充电站", "深圳市南山区科苑南路2666号", lat - 0.0161, lng - 0.1109, std);
        s6.areaCode = "440305";
        addPile(s6, 1, 60, 0, 1, 1);
        addPile(s6, 2, 7, 0, 1);

        String[][] cars = {{"比亚迪", "B", "汉EV", "秦PLUS EV", "海豚", "元PLUS"}, {"特斯拉", "T", "Model 3", "Model Y"},
                {"蔚来", "W", "ES6", "ET5"}, {"小鹏", "X", "P7", "G6"}, {"广汽埃安", "G", "AION S", "AION Y"},
                {"五菱", "W", "宏光MINI EV", "缤果"}, {"极氪", "J", "001", "007"}, {"北汽新能源", "B", "EU5", "极狐阿尔法S"}};
        int modelId = 100;
        for (int i = 0; i < cars.length; i++) {
            Brand b = brand(i + 1, cars[i][0], cars[i][1]);
            for (int m = 2; m < cars[i].length; m++) b.models.add(brand(++modelId, cars[i][m], cars[i][1]));
            brands.add(b);
        }

        String[] names = {"普通会员", "铜牌会员", "银牌会员", "金牌会员", "铂金会员", "钻石会员", "黑钻会员", "至尊会员"};
        long[] amounts = {0, 100, 300, 600, 1000, 2000, 3500, 5000};
        double[] discounts = {1.0, 0.98, 0.95, 0.92, 0.9, 0.88, 0.85, 0.8};
        for (int i = 0; i < names.length; i++) {
            Grade g = new Grade();
            g.level = i + 1;
            g.name = names[i];
            g.amount = amounts[i];
            g.discount = discounts[i];
            grades.add(g);
        }

        redeemCodes.put("CZP10YUAN", coupon(1, 1000, 0, 50, 30, "10元充电现金券"));
        redeemCodes.put("CZP85OFF", coupon(2, 0, 8.5, 10, 30, "服务费8.5折券"));
        redeemCodes.put("CZP5KWH", coupon(3, 5, 0, 10, 30, "5度电电度券"));

        adverts.add(advert(1, "新用户充电优惠", 1, now, "新注册用户首单充电，服务费享会员折扣；兑换码 CZP10YUAN 可领10元现金券。"));
        adverts.add(advert(2, "组队充电赢好礼", 0, now, "在福田中心区充电站发起或加入团队，团队累计消费满500元，每位成员获得10元现金券。"));
        adverts.add(advert(3, "会员等级特权", 0, now, "每日签到、充电消费均可获得积分，积分升级会员等级，享服务费折扣。"));

        Campaign c = new Campaign();
        c.id = 1;
        c.title = "新能源车主充电优惠";
        c.elecDiscount = 0.95;
        c.serviceDiscount = 0.8;
        c.days = 90;
        campaigns.add(c);

        User host = newUser("13900000000", "+86", "");
        host.nickName = "福田车友";
        Team t = new Team();
        t.id = nextId();
        t.creatorId = host.id;
        t.name = "福田充电小队";
        t.password = "";
        t.station = s1;
        t.maxPeople = s1.groupMax;
        t.target = s1.groupTarget;
        t.rule = s1.groupRule;
        t.createTime = now;
        t.expireTime = now + 30 * DAY;
        t.spend.put(host.id, 0L);
        teams.add(t);
    }

    private Brand brand(int id, String name, String initials) {
        Brand b = new Brand();
        b.id = id;
        b.name = name;
        b.initials = initials;
        b.createTime = now();
        return b;
    }

    private static Coupon coupon(int type, long money, double discount, int min, int days, String title) {
        Coupon c = new Coupon();
        c.couponType = type;
        c.bonusMoney = money;
        c.discount = discount;
        c.minGoodAmount = min;
        c.validDays = days;
        c.title = title;
        return c;
    }

    private Advert advert(int id, String title, int popup, long now, String content) {
        Advert a = new Advert();
        a.id = id;
        a.title = title;
        a.showHomepage = popup;
        a.sequence = id;
        a.startTime = now - DAY;
        a.endTime = now + 180 * DAY;
        a.content = content;
        return a;
    }
}
