/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the backend that commands the charging piles: a plain HTTP server on 127.0.0.1 that
 * answers every /charging/v1/... call of the app's SDK from an in-memory {@link State}.
 * Calls are POSTs with {"req":{"interfaceName":...},"data":{...}}; replies are {"ret","msg","data"},
 * ret 100 meaning success. The avatar upload is a multipart POST to /charging/v1/upload/img.
 */
public final class StandInServer {
    static final String BASE = "/charging/v1/";

    interface Api {
        Object call(Req r);
    }

    private static final class Route {
        final boolean signedIn;
        final Api api;

        Route(boolean signedIn, Api api) {
            this.signedIn = signedIn;
            this.api = api;
        }
    }

    final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer() {
        UserApi.register(this);
        StationApi.register(this);
        OrderApi.register(this);
        CarApi.register(this);
        ActivityApi.register(this);
    }

    /** Adds an endpoint; {@code signedIn} calls need a valid userId/userToken (else ret -105). */
    void route(String path, boolean signedIn, Api api) {
        routes.put(path, new Route(signedIn, api));
    }

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("StandInServer listening on 127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The SMS code last issued to a phone (any type), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /** The SMS code issued to a phone for one type ("1" login/register, "2" reset, "4" close account), or null. */
    public String smsCode(String phone, String type) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone + "|" + type);
            return s == null ? null : s.code;
        }
    }

    /**
     * Adds an open station at GCJ-02 lat/lng with {@code piles} DC piles of {@code gunsPerPile} free guns;
     * fee slots as "HH:mm-HH:mm elecYuan serviceYuan" covering the day (none = the standard tariff).
     * Returns the stationId; pile SNs are stationId + "01", "02", …, gun SNs 1, 2, ….
     */
    public String addStation(String name, double lat, double lng, int piles, int gunsPerPile, String... feeSlots) {
        synchronized (state) {
            String id = "44039" + (state.nextId() % 100000);
            State.Station st = state.addStation(id, name, "深圳市福田区" + name, lat, lng,
                    State.fees(feeSlots.length == 0 ? State.STANDARD_FEES : feeSlots));
            for (int p = 0; p < piles; p++) {
                int[] statuses = new int[gunsPerPile];
                java.util.Arrays.fill(statuses, 1);
                state.addPile(st, 1, 60, 0, statuses);
            }
            return id;
        }
    }

    /** Adds a station about 300 m north-east of a position, two DC piles with two free guns each. */
    public String addStationNear(double lat, double lng, String name) {
        return addStation(name, lat + 0.002, lng + 0.002, 2, 2);
    }

    /** Sets a gun's own status (0 offline, 1 free, 3 charging outside the app, 255 fault); false if no such gun. */
    public boolean setGunStatus(String pileSn, int gunSn, int status) {
        synchronized (state) {
            State.Gun g = state.gun(pileSn, gunSn);
            if (g == null) return false;
            g.status = status;
            return true;
        }
    }

    /** Makes a pile plug-and-charge (1) or not (0); false if no such pile. */
    public boolean setPlugStatus(String pileSn, int plugStatus) {
        synchronized (state) {
            State.Gun g = state.gun(pileSn, 1);
            if (g == null) return false;
            g.pile.plugStatus = plugStatus;
            return true;
        }
    }

    /** The outTradeId of the latest recharge trade (Alipay or WeChat) anyone started, or null. */
    public String lastRechargeTradeId() {
        synchronized (state) {
            String last = null;
            for (String id : state.recharges.keySet()) last = id;
            return last;
        }
    }

    /** Marks a recharge trade paid and credits the account; false if unknown or already paid. */
    public boolean markRechargePaid(String outTradeId) {
        synchronized (state) {
            State.Recharge r = state.recharges.get(outTradeId);
            if (r == null || r.paid) return false;
            r.paid = true;
            r.paidTime = state.now();
            r.thirdId = (r.platform == 1 ? "4200" : "2088") + r.paidTime;
            state.addBalance(state.users.get(r.toUserId), r.platform == 1 ? 1 : 2, r.amount, r.fromUserId);
            return true;
        }
    }

    /** Moves the open charge on a gun {@code minutes} further along (as if started that much earlier); false if none. */
    public boolean advanceCharge(String pileSn, int gunSn, int minutes) {
        synchronized (state) {
            State.Gun g = state.gun(pileSn, gunSn);
            for (State.Order o : state.orders) {
                if (o.gun == g && o.status >= 1 && o.status <= 3) {
                    long ms = minutes * State.MINUTE;
                    o.startAt -= ms;
                    if (o.status == 3) o.stopAt = Math.max(o.stopAt - ms, o.startAt);
                    state.refresh();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Moves an order {@code days} into the past: when it was made, charged, paid and a refund asked (a refund due by
     * then is settled). False if no such order.
     */
    public boolean backdateOrder(String outTradeId, int days) {
        synchronized (state) {
            long ms = days * State.DAY;
            for (State.Order o : state.orders) {
                if (!o.outTradeId.equals(outTradeId)) continue;
                o.createTime -= ms;
                if (o.startAt != 0) o.startAt -= ms;
                if (o.stopAt != 0) o.stopAt -= ms;
                if (o.finishAt != 0) o.finishAt -= ms;
                if (o.paymentTime != 0) o.paymentTime -= ms;
                if (o.serviceTime != 0) o.serviceTime -= ms;
                state.refresh();
                return true;
            }
            return false;
        }
    }

    /**
     * Adds a team at a station's team activity, open for a week, with a password (empty = none) and {@code members}
     * of its seats taken by new users (the first its creator). Returns the team's id.
     */
    public int addTeam(String stationId, String name, String password, int members) {
        synchronized (state) {
            State.Station st = state.stations.get(stationId);
            State.Team t = new State.Team();
            t.id = state.nextId();
            t.name = name;
            t.password = password;
            t.station = st;
            t.maxPeople = st.groupMax;
            t.target = st.groupTarget;
            t.rule = st.groupRule;
            t.createTime = state.now();
            t.expireTime = t.createTime + 7 * State.DAY;
            for (int i = 0; i < members; i++) {
                State.User u = state.newUser("1990" + String.format(java.util.Locale.ROOT, "%07d", state.nextId()), "+86", "");
                if (i == 0) t.creatorId = u.id;
                t.spend.put(u.id, 0L);
            }
            state.teams.add(t);
            return t.id;
        }
    }

    /**
     * Publishes an app release: the update check answers its version and notes, and the apk (null: none, the
     * answer's url is then empty) is served for download.
     */
    public void releaseApp(String version, String notes, byte[] apk) {
        synchronized (state) {
            state.apkVersion = version;
            state.apkNotes = notes;
            state.apkFile = apk == null ? null : "czpowerpile-" + version + ".apk";
            if (apk != null) state.files.put(state.apkFile, apk);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            byte[] body = readAll(ex.getRequestBody());
            if (!path.startsWith(BASE)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(BASE.length());
            if (name.startsWith("files/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(name.substring(6));
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", file);
                return;
            }
            if (name.startsWith("page/advert/")) {
                sendPage(ex, name.substring(12));
                return;
            }
            String reply;
            if (name.equals("upload/img")) {
                reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body, host);
            } else {
                reply = call(name, body, host);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    envelope(-500, "服务器内部错误", null).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String call(String name, byte[] body, String host) {
        Route route = routes.get(name);
        if (route == null) return envelope(-404, "接口不存在: " + name, null);
        JsonObject root;
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement e = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            root = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return envelope(-1000, "请求格式错误", null);
        }
        synchronized (state) {
            try {
                state.refresh();
                Req r = new Req(state, host, root);
                if (route.signedIn) r.me();
                return envelope(100, "ok", route.api.call(r));
            } catch (ApiError e) {
                return envelope(e.ret, e.getMessage(), null);
            }
        }
    }

    private String envelope(int ret, String msg, Object data) {
        return "{\"ret\":" + ret + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + gson.toJson(data) + "}";
    }

    /** Keeps each "files" part of a multipart body (or the whole body when it is not multipart) and answers their URLs. */
    private String upload(String contentType, byte[] body, String host) {
        List<byte[]> parts = new ArrayList<>();
        String boundary = null;
        if (contentType != null) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            if (body.length > 0) parts.add(body);
        } else {
            byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, marker, 0);
            while (pos >= 0) {
                int start = pos + marker.length;
                int next = indexOf(body, marker, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    if (head.contains("name=\"files\"") || head.contains("filename=")) {
                        int from = headEnd + 4, to = next - 2;
                        if (to > from) parts.add(java.util.Arrays.copyOfRange(body, from, to));
                    }
                }
                pos = next;
            }
        }
        if (parts.isEmpty()) return envelope(-10002, "没有收到文件", null);
        List<String> urls = new ArrayList<>();
        synchronized (state) {
            for (byte[] part : parts) {
                String fileName = "img" + state.nextId() + ".jpg";
                state.files.put(fileName, part);
                urls.add("http://" + host + BASE + "files/" + fileName);
            }
        }
        return envelope(100, "ok", urls);
    }

    private void sendPage(HttpExchange ex, String id) throws IOException {
        State.Advert a = null;
        synchronized (state) {
            for (State.Advert x : state.adverts) if (String.valueOf(x.id).equals(id)) a = x;
        }
        if (a == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h2>"
                + a.title + "</h2><p>" + a.content + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
