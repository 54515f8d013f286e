/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API call: its "req" and "data" parts, read by field name, and the session it carries. */
final class Req {
    final State state;
    final String host;
    private final JsonObject req, data, root;
    private State.User user;

    Req(State state, String host, JsonObject root) {
        this.state = state;
        this.host = host;
        this.root = root == null ? new JsonObject() : root;
        this.req = obj(this.root, "req");
        this.data = obj(this.root, "data");
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonElement find(String key) {
        for (JsonObject o : new JsonObject[]{data, req, root}) {
            JsonElement e = o.get(key);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    String str(String key) {
        JsonElement e = find(key);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** A field that must be present and not empty. */
    String need(String key) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(-1004, "缺少参数 " + key);
        return v.trim();
    }

    int integer(String key, int def) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(-1004, "参数格式错误 " + key);
        }
    }

    long money(String key) {
        String v = need(key);
        try {
            return Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            throw new ApiError(-1004, "参数格式错误 " + key);
        }
    }

    double number(String key) {
        try {
            return Double.parseDouble(need(key));
        } catch (NumberFormatException e) {
            throw new ApiError(-1004, "参数格式错误 " + key);
        }
    }

    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = find(key);
        if (e == null) return out;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (JsonElement x : a) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        } else {
            for (String s : e.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    int page() { return Math.max(1, integer("page", 1)); }

    int size() { return Math.max(1, integer("size", 20)); }

    /** The signed-in user named by userId/userToken; -105 when they match no session. */
    State.User me() {
        if (user != null) return user;
        String id = str("userId"), token = str("userToken");
        Integer owner = token == null ? null : state.tokens.get(token);
        if (owner == null || id == null || !String.valueOf(owner).equals(id.replaceAll("\\.0$", ""))) {
            throw new ApiError(-105, "登录已失效，请重新登录");
        }
        user = state.users.get(owner);
        return user;
    }

    String url(String path) { return "http://" + host + "/charging/v1/" + path; }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
