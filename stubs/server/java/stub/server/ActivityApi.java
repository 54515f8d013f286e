/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Req.map;

/** Adverts and activities, teams (group charging), points with daily check-in and member grades. */
final class ActivityApi {
    private ActivityApi() {}

    static void register(StandInServer s) {
        s.route("activity/query_advert_info", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Advert a : live(r)) out.add(advert(r, a, a.showHomepage));
            return out;
        });
        s.route("activity/query_rotation_advert", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Advert a : live(r)) {
                out.add(map("imgUrl", "", "sequence", a.sequence, "hasActivity", 1, "activity", advert(r, a, a.showHomepage)));
            }
            return out;
        });
        s.route("activity/query_popup_advert", true, r -> {
            State.User u = r.me();
            for (State.Advert a : live(r)) {
                if (a.showHomepage == 0) continue;
                boolean first = !r.state.today().equals(u.popupDay);
                u.popupDay = r.state.today();
                return advert(r, a, first ? 1 : 0);
            }
            return map("showHomepage", 0);
        });

        s.route("group/group/detail", true, ActivityApi::teamDetail);
        s.route("group/group/list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Team t : r.state.teams) if (t.expireTime > r.state.now()) out.add(0, teamInfo(t));
            return Req.page(out, r.page(), r.size());
        });
        s.route("group/search/group", true, r -> {
            String key = r.str("content", "").trim();
            List<Object> out = new ArrayList<>();
            for (State.Team t : r.state.teams) {
                if (t.expireTime <= r.state.now()) continue;
                if (t.name.contains(key) || String.valueOf(t.id).equals(key) || t.station.name.contains(key)) out.add(0, teamInfo(t));
            }
            return out;
        });
        s.route("group/join/group", true, ActivityApi::join);
        s.route("group/station/group/info", true, r -> {
            State.Station st = StationApi.station(r);
            if (st.groupMax == 0) throw new ApiError(-1306, "该站点暂无组队活动");
            return map("stationName", st.name, "maxPeopleNumber", st.groupMax, "ruleDescribe", st.groupRule);
        });
        s.route("group/launch/group", true, ActivityApi::launch);

        s.route("integral/daily/checkin", true, r -> {
            State.User u = r.me();
            if (r.state.today().equals(u.checkinDay)) throw new ApiError(-11000, "今日已签到");
            u.checkinDay = r.state.today();
            r.state.addPoints(u, 1, 5, "每日签到");
            return true;
        });
        s.route("integral/query/info", true, r -> {
            State.User u = r.me();
            State.Grade g = r.state.grade(u);
            long next = u.level < r.state.grades.size() ? r.state.grades.get(u.level).amount : 0;
            return map("level", u.level, "levelName", g.name, "count", u.points, "total", u.pointsTotal,
                    "nextLevelCount", next, "discount", g.discount);
        });
        s.route("integral/grade", true, r -> r.state.grades);
        s.route("integral/detail", true, r -> {
            List<State.PointEntry> log = r.me().pointLog;
            return map("total", log.size(), "list", Req.page(log, r.page(), r.size()));
        });
    }

    private static List<State.Advert> live(Req r) {
        List<State.Advert> out = new ArrayList<>();
        long now = r.state.now();
        for (State.Advert a : r.state.adverts) if (a.startTime <= now && now < a.endTime) out.add(a);
        return out;
    }

    private static Map<String, Object> advert(Req r, State.Advert a, int showHomepage) {
        return map("id", a.id, "title", a.title, "imgUrl", "", "url", r.url("page/advert/" + a.id),
                "showHomepage", showHomepage, "showHomepageImgUrl", "", "startTime", a.startTime, "endTime", a.endTime,
                "status", 1, "publish", 1, "groupId", 0, "createTime", a.startTime, "updateTime", a.startTime);
    }

    private static Map<String, Object> teamInfo(State.Team t) {
        return map("activityGroupId", t.id, "name", t.name, "hasPassword", !t.password.isEmpty(),
                "peopleNumber", t.spend.size(), "maxPeopleNumber", t.maxPeople, "expireTime", t.expireTime,
                "stationName", t.station.name, "ruleDescribe", t.rule);
    }

    private static Object teamDetail(Req r) {
        State.Team t = r.state.teamOf(r.me());
        if (t == null) throw new ApiError(-1300, "您还没有加入团队");
        List<Object> members = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : t.spend.entrySet()) {
            State.User m = r.state.users.get(e.getKey());
            members.add(map("headImgUrl", m.headImg, "tel", m.phone, "spendMoney", e.getValue()));
        }
        return map("id", t.id, "groupId", t.id, "activityGroupId", t.id, "name", t.name, "password", t.password,
                "createTime", t.createTime, "expireTime", t.expireTime, "status", t.rewarded ? 1 : 0,
                "maxPeopleNumber", t.maxPeople, "peopleNumber", t.spend.size(), "maxSpendMoney", t.target,
                "totalAmount", r.state.teamTotal(t), "stationName", t.station.name, "ruleDescribe", t.rule,
                "updateTime", t.createTime, "members", members);
    }

    private static Object join(Req r) {
        State.User u = r.me();
        int id = r.integer("activityGroupId", 0);
        State.Team t = null;
        for (State.Team x : r.state.teams) if (x.id == id) t = x;
        if (t == null) throw new ApiError(-1302, "团队不存在");
        if (t.expireTime <= r.state.now()) throw new ApiError(-1303, "团队已过期");
        if (r.state.teamOf(u) != null) throw new ApiError(-1301, "您已加入团队");
        if (t.spend.size() >= t.maxPeople) throw new ApiError(-1304, "团队人数已满");
        if (!t.password.isEmpty() && !t.password.equals(r.str("password", ""))) throw new ApiError(-1305, "团队密码错误");
        t.spend.put(u.id, 0L);
        return true;
    }

    private static Object launch(Req r) {
        State.User u = r.me();
        State.Station st = StationApi.station(r);
        if (st.groupMax == 0) throw new ApiError(-1306, "该站点暂无组队活动");
        if (r.state.teamOf(u) != null) throw new ApiError(-1301, "您已加入团队");
        State.Team t = new State.Team();
        t.id = r.state.nextId();
        t.creatorId = u.id;
        t.name = r.need("name");
        t.password = r.str("password", "");
        t.station = st;
        t.maxPeople = st.groupMax;
        t.target = st.groupTarget;
        t.rule = st.groupRule;
        t.createTime = r.state.now();
        t.expireTime = t.createTime + 7 * State.DAY;
        t.spend.put(u.id, 0L);
        r.state.teams.add(t);
        return true;
    }
}
