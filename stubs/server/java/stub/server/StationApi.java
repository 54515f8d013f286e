/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Req.map;

/** Stations, piles, guns, fees, favourites, reservations, and the charge itself (start, real-time data, stop). */
final class StationApi {
    private StationApi() {}

    static void register(StandInServer s) {
        s.route("device/query_nearest_distance_station", true, StationApi::nearest);
        s.route("device/fuzzy_query_station", true, r -> {
            String key = r.str("condition", "").trim();
            List<Object> out = new ArrayList<>();
            for (State.Station st : r.state.stations.values()) {
                if (st.name.contains(key) || st.address.contains(key)) out.add(stationInfo(r, st, null));
            }
            return Req.page(out, r.page(), r.size());
        });
        s.route("device/query_station_info", true, r -> stationInfo(r, station(r), null));
        s.route("device/query_station_Pile_info", true, StationApi::piles);
        s.route("device/query_gun_info", true, r -> {
            State.Gun g = r.state.guns.get(r.need("gunUnique"));
            if (g == null) throw new ApiError(-1202, "充电枪不存在");
            return gunInfo(r, g);
        });
        s.route("device/query_station_Fee_info", true, r -> {
            State.Station st = station(r);
            List<State.Fee> fees = st.fees;
            String connector = r.str("connectorId");
            if (connector != null && r.state.guns.containsKey(connector)) fees = r.state.guns.get(connector).feeList();
            List<Object> list = new ArrayList<>();
            for (State.Fee f : fees) {
                list.add(map("startTime", f.startTime, "endTime", f.endTime, "elecPrice", State.price(f.elec),
                        "sevicePrice", State.price(f.service)));
            }
            return map("stationId", st.id, "feeConfigList", list);
        });
        s.route("device/set_start_charge", true, StationApi::startCharge);
        s.route("device/query_realtime_data", true, StationApi::realtime);
        s.route("device/set_stop_charge", true, r -> {
            State.Gun g = gun(r);
            for (State.Order o : r.state.orders) {
                if (o.gun != g || o.userId != r.me().id) continue;
                if (o.status == 1 || o.status == 2) {
                    o.status = 3;
                    o.stopAt = r.state.now();
                    return null;
                }
                if (o.status == 3) return null;
            }
            throw new ApiError(-208, "该充电枪没有您正在进行的充电");
        });
        s.route("user/reserve_charging_pile", true, StationApi::reserve);
        s.route("user/query_distance_station", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Station st : r.state.stations.values()) {
                out.add(map("id", st.id, "stationName", st.name, "stationAddress", st.address, "areaCode", st.areaCode,
                        "stationLatitude", coord(st.lat), "stationLongitude", coord(st.lng)));
            }
            return out;
        });
        s.route("user/query_store_station", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.me().favourites) {
                State.Station st = r.state.stations.get(id);
                if (st != null) out.add(map("stationId", st.id, "stationName", st.name, "stationAddress", st.address));
            }
            return out;
        });
        s.route("user/set_store_station", true, r -> {
            State.Station st = station(r);
            List<String> fav = r.me().favourites;
            fav.remove(st.id);
            if ("1".equals(r.str("type", "1"))) fav.add(0, st.id);
            return null;
        });
    }

    static String coord(double v) { return String.format(Locale.ROOT, "%.6f", v); }

    static State.Station station(Req r) {
        State.Station st = r.state.stations.get(r.need("stationId"));
        if (st == null) throw new ApiError(-1208, "充电站不存在");
        return st;
    }

    static State.Gun gun(Req r) {
        State.Gun g = r.state.gun(r.need("pileSn"), r.integer("gunSn", 0));
        if (g == null) throw new ApiError(-1202, "充电枪不存在");
        return g;
    }

    private static Object nearest(Req r) {
        double lat = r.number("userLatitude"), lng = r.number("userLongitude");
        List<State.Station> all = new ArrayList<>(r.state.stations.values());
        all.sort(Comparator.comparingDouble(st -> State.distanceKm(lat, lng, st.lat, st.lng)));
        List<Object> out = new ArrayList<>();
        for (State.Station st : Req.page(all, r.page(), r.size())) out.add(stationInfo(r, st, new double[]{lat, lng}));
        return out;
    }

    static Map<String, Object> stationInfo(Req r, State.Station st, double[] from) {
        State.User u = r.me();
        long now = r.state.now();
        State.Fee fee = State.feeAt(st.fees, now);
        int total = 0, idle = 0;
        for (State.Pile p : st.piles) {
            for (State.Gun g : p.guns) {
                total++;
                if (st.businessStatus == 1 && r.state.gunStatus(g, u) == 1) idle++;
            }
        }
        Map<String, Object> m = map("stationId", st.id, "stationName", st.name, "address", st.address,
                "areaCode", st.areaCode, "countryCode", "CN", "stationLat", coord(st.lat), "stationLng", coord(st.lng),
                "electricityFee", State.price(fee.elec), "serviceFee", State.price(fee.service),
                "currentFeeTime", fee.startTime + "-" + fee.endTime, "gunTotal", total, "idleGunTotal", idle,
                "businessStatus", st.businessStatus, "stationStatus", st.businessStatus == 1 ? 50 : 6,
                "isOpen", st.businessStatus, "isApp", 1, "isStore", u.favourites.contains(st.id) ? 1 : 0,
                "imgUrl", "", "navUrl", "", "operatorId", State.OPERATOR, "equipmentOwnerId", State.OPERATOR,
                "parkNote", st.parkNote, "busineHours", "00:00-24:00", "serviceTel", State.SERVICE_TEL,
                "stationTel", st.tel, "paymentType", "余额支付", "chargingNote", "请先插枪再扫码启动充电",
                "stationType", 1, "construction", 0, "supportOrder", 1, "supportOrderTime", 15, "source", 1,
                "hasActivity", st.hasActivity, "hasGroup", st.groupMax > 0, "createTime", st.createTime,
                "updateTime", st.createTime);
        if (from != null) {
            m.put("chinaDistance", String.format(Locale.ROOT, "%.2f", State.distanceKm(from[0], from[1], st.lat, st.lng)));
        }
        return m;
    }

    private static Object piles(Req r) {
        State.Station st = station(r);
        List<Object> out = new ArrayList<>();
        for (State.Pile p : st.piles) {
            List<Object> guns = new ArrayList<>();
            for (State.Gun g : p.guns) guns.add(gunInfo(r, g));
            out.add(map("id", st.piles.indexOf(p) + 1, "pileSn", p.sn, "pileName", p.name, "pileType", p.type,
                    "power", String.valueOf((int) p.power), "stationId", st.id, "operatorId", State.OPERATOR,
                    "plugStatus", p.plugStatus, "manufactureId", "M01", "manufactureName", "标准充电设备",
                    "ownerId", 0, "createTime", st.createTime, "updateTime", st.createTime, "chargingGunList", guns));
        }
        return out;
    }

    static Map<String, Object> gunInfo(Req r, State.Gun g) {
        State.Pile p = g.pile;
        State.Fee fee = State.feeAt(g.feeList(), r.state.now());
        int status = p.station.businessStatus == 0 ? 0 : r.state.gunStatus(g, r.me());
        return map("id", g.id, "gunUnique", g.unique(), "gunSn", g.sn, "gunName", g.sn + "号枪", "pileSn", p.sn,
                "pileName", p.name, "stationId", p.station.id, "stationName", p.station.name, "gunStatus", status,
                "gunType", p.type, "nationalStandard", 2015, "power", String.valueOf((int) p.power),
                "current", p.type == 1 ? "250" : "32", "voltageLowerLimits", p.type == 1 ? "200" : "220",
                "voltageUpperLimits", p.type == 1 ? "750" : "220", "electricityFee", State.price(fee.elec),
                "serviceFee", State.price(fee.service), "currentFeeTime", fee.startTime + "-" + fee.endTime,
                "operatorId", State.OPERATOR, "plugStatus", p.plugStatus, "source", g.fees != null ? 2 : 1,
                "createTime", p.station.createTime, "updateTime", p.station.createTime);
    }

    /** Checks that a user may take a gun; returns the user's reservation on it, if any. */
    private static State.Order takeGun(Req r, State.Gun g) {
        State.User u = r.me();
        if (g.pile.station.businessStatus == 0) throw new ApiError(-1207, "该充电站暂停营业");
        State.Order open = r.state.openOrder(u);
        State.Order mine = open != null && open.status == 0 && open.gun == g ? open : null;
        if (open != null && mine == null) {
            throw new ApiError(-1204, open.status == 4 ? "您有未支付的充电订单，请先支付" : "您有未完成的充电订单");
        }
        int status = r.state.gunStatus(g, u);
        if (status == 0) throw new ApiError(-1210, "充电枪离线");
        if (status == 255) throw new ApiError(-1211, "充电枪故障");
        if (status != 1) throw new ApiError(-1212, "充电枪已被占用");
        return mine;
    }

    private static Object reserve(Req r) {
        State.Gun g = gun(r);
        if (takeGun(r, g) != null) throw new ApiError(-1213, "您已预约该充电枪");
        State.Order o = newOrder(r, g);
        o.status = 0;
        o.reserveUntil = o.createTime + State.RESERVE_MS;
        return null;
    }

    private static State.Order newOrder(Req r, State.Gun g) {
        State.Order o = new State.Order();
        o.id = r.state.nextId();
        o.userId = r.me().id;
        o.outTradeId = r.state.tradeId("CD");
        o.gun = g;
        o.createTime = r.state.now();
        for (State.Car c : r.me().cars) if (c.plug && g.pile.plugStatus == 1) o.vin = c.carFrame;
        r.state.orders.add(o);
        return o;
    }

    /**
     * chargeType as the app's ChooseChargingLayout sends it: 0 until full (value 0), 1 by amount (fen), 2 by time
     * (minutes), 3 by energy (kWh). The balance must cover the set amount, and at least State.MIN_START_BALANCE.
     */
    private static Object startCharge(Req r) {
        State.Gun g = gun(r);
        int type = r.integer("chargeType", -1);
        double value = r.number("chargeTypeValue");
        if (type < 0 || type > 3) throw new ApiError(-1004, "充电方式无效");
        if (type != 0 && value <= 0) throw new ApiError(-1004, "充电设定值无效");
        State.Order o = takeGun(r, g);
        long balance = r.me().balance;
        if (balance < State.MIN_START_BALANCE || (type == 1 && balance < value)) {
            throw new ApiError(-760, "账户余额不足，请先充值");
        }
        if (o == null) o = newOrder(r, g);
        o.status = 1;
        o.chargeType = type;
        o.chargeValue = value;
        o.startAt = r.state.now();
        return null;
    }

    private static Object realtime(Req r) {
        State.Gun g = gun(r);
        State.User u = r.me();
        long now = r.state.now();
        State.Order o = null;
        for (State.Order x : r.state.orders) {
            if (x.gun != g || x.userId != u.id) continue;
            if ((x.status >= 1 && x.status <= 4) || (x.status == 5 && now - x.finishAt < State.MINUTE)) o = x;
        }
        int gunStatus = r.state.gunStatus(g, u);
        if (gunStatus == 255 || g.pile.station.businessStatus == 0) gunStatus = gunStatus == 255 ? 4 : 0;
        Map<String, Object> m = map("pileSn", g.pile.sn, "gunSn", g.sn, "gunStatus", gunStatus);
        if (o == null) {
            m.put("chargeStatus", 0);
            return m;
        }
        boolean live = o.status == 2 || o.status == 3;
        long end = o.status >= 4 ? o.finishAt : (o.status == 3 ? Math.min(o.stopAt, now) : now);
        long minutes = Math.max(0, end - o.chargeBegin()) / State.MINUTE;
        double power = g.pile.power, voltage = g.pile.type == 1 ? 500.0 : 220.0;
        double left = (100 - r.state.soc(o)) / 100.0 * State.BATTERY_KWH;
        if (o.chargeType == 3) left = Math.min(left, o.chargeValue - o.energy);
        long leftMinutes = o.status <= 3 ? Math.round(Math.max(0, left) / power * 60) : 0;
        if (o.chargeType == 2 && o.status <= 3) leftMinutes = Math.min(leftMinutes, Math.max(0, (long) o.chargeValue - minutes));
        m.put("chargeStatus", o.status);
        if (o.status <= 3 && gunStatus != 4) m.put("gunStatus", 3);
        m.put("outTradeId", o.outTradeId);
        m.put("soc", o.status == 1 ? State.START_SOC : r.state.soc(o));
        m.put("chargeAmount", o.total());
        m.put("elecAmount", o.elecAmount);
        m.put("serviceAmount", o.serviceAmount);
        m.put("chargeTime", minutes);
        m.put("chargeLeftTime", leftMinutes);
        m.put("voltage", live && o.status == 2 ? voltage : 0.0);
        m.put("electricity", live && o.status == 2 ? Math.round(power * 1000 / voltage * 10) / 10.0 : 0.0);
        // The temperatures here are worked out from the elapsed charge minutes, not read from the
        // pile. For example, 30 minutes gives a gun temperature of 25 + 30/6 = 30.0, a high
        // battery temperature of 28 + 30/10 = 31.0 and a low battery temperature of 25 + 30/15 =
        // 27.0. They stop rising at 45.0, 40.0 and 33.0.
        m.put("gunTemperature", 25.0 + Math.min(20, minutes / 6));
        m.put("batteryHighTem", 28.0 + Math.min(12, minutes / 10));
        m.put("batteryLowTem", 25.0 + Math.min(8, minutes / 15));
        m.put("stopCode", o.stopCode);
        return m;
    }
}
