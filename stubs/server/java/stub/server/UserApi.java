/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Req.map;

/** User and account endpoints: SMS, sign-in and registration, third-party bindings, profile, closing. */
final class UserApi {
    private UserApi() {}

    static void register(StandInServer s) {
        s.route("user/query_sms", false, UserApi::querySms);
        s.route("user/set_login", false, UserApi::login);
        s.route("user/phone_login", false, UserApi::phoneLogin);
        s.route("user/set_register", false, UserApi::registerUser);
        s.route("user/set_reset_account_pwd", false, UserApi::resetPassword);
        s.route("user/qq_status", false, UserApi::qqStatus);
        s.route("user/qq_login", false, r -> thirdLogin(r, 1, r.need("qqOpenId")));
        s.route("user/wx_info", false, UserApi::wxInfo);
        s.route("user/wx_login", false, r -> thirdLogin(r, 2, r.need("wxUnionid")));
        s.route("user/apk_update", false, UserApi::apkUpdate);
        s.route("user/set_login_out", true, r -> {
            r.state.dropToken(r.me());
            return null;
        });
        s.route("user/set_modify_account_pwd", true, UserApi::modifyPassword);
        s.route("user/set_modify_account_name", true, r -> {
            r.me().nickName = r.need("name");
            return null;
        });
        s.route("user/set_modify_account_phone", true, r -> {
            String phone = r.need("phone");
            State.User holder = r.state.userByPhone(phone);
            if (holder != null && holder != r.me()) throw new ApiError(-1103, "该手机号已绑定其他账号");
            r.me().phone = phone;
            return null;
        });
        s.route("user/set_modify_account_head", true, r -> {
            r.me().headImg = r.need("headimgurl");
            return null;
        });
        s.route("user/query_account_info", true, r -> {
            State.User u = r.me();
            return map("userId", u.id, "nickName", u.nickName, "tel", u.phone, "headimag", u.headImg,
                    "areaCode", u.zone, "authId", "", "regTime", u.regTime);
        });
        s.route("user/query_account_status", true, r -> {
            State.User u = r.me();
            return map("userId", u.id, "nickName", u.nickName, "tel", u.phone, "status", u.closing ? 1 : -1);
        });
        s.route("user/set_close_account", true, UserApi::closeAccount);
        s.route("user/set_cancel_close_account", true, r -> {
            r.me().closing = false;
            return null;
        });
        s.route("user/query_thire_bundling_status", true, r -> {
            State.User u = r.me();
            List<Object> list = new ArrayList<>();
            list.add(map("type", 1, "status", u.qqOpenId != null, "name", u.qqOpenId != null ? u.qqName : ""));
            list.add(map("type", 2, "status", u.wxUnionid != null, "name", u.wxUnionid != null ? u.wxName : ""));
            return list;
        });
        s.route("user/thire_bundling", true, UserApi::bindThird);
        s.route("user/thire_unbundling", true, r -> {
            State.User u = r.me();
            if (r.integer("type", 0) == 1) u.qqOpenId = null;
            else if (r.integer("type", 0) == 2) u.wxUnionid = null;
            else throw new ApiError(-1004, "绑定类型无效");
            return true;
        });
    }

    private static Object querySms(Req r) {
        String phone = r.need("phone"), type = r.str("type", "1");
        if (!phone.matches("\\d{5,15}")) throw new ApiError(-1107, "手机号格式不正确");
        State.User u = r.state.userByPhone(phone);
        if ((type.equals("2") || type.equals("4")) && u == null) throw new ApiError(-1100, "该手机号未注册");
        String code = r.state.issueSms(phone, type);
        // In this stub the verification code is only printed to standard output. A real SMS
        // endpoint sends it to the phone as a text message.
        System.out.println("SMS to " + phone + " (type " + type + "): " + code);
        return null;
    }

    private static Map<String, Object> session(State state, State.User u, boolean idAsString) {
        String token = state.issueToken(u);
        return map("userId", idAsString ? (Object) String.valueOf(u.id) : (Object) u.id, "userToken", token);
    }

    private static Object login(Req r) {
        State.User u = r.state.userByPhone(r.need("phone"));
        if (u == null) throw new ApiError(-1100, "该手机号未注册");
        String password = r.str("password", "");
        if (password.isEmpty() || !password.equals(u.password)) throw new ApiError(-1101, "手机号或密码错误");
        return session(r.state, u, true);
    }

    /** SMS sign-in: a known account with a password signs in; otherwise a password is asked for (no token) and then set. */
    private static Object phoneLogin(Req r) {
        String phone = r.need("phone"), password = r.str("password", "");
        r.state.checkSms(phone, "1", r.need("smsCode"));
        State.User u = r.state.userByPhone(phone);
        if (u == null) {
            if (password.isEmpty()) return map();
            u = r.state.newUser(phone, r.str("zone"), password);
        } else if (!password.isEmpty()) {
            u.password = password;
        } else if (u.password.isEmpty()) {
            return map();
        }
        return session(r.state, u, false);
    }

    private static Object registerUser(Req r) {
        String phone = r.need("phone"), password = r.str("password", "");
        r.state.checkSms(phone, "1", r.need("smsCode"));
        State.User u = r.state.userByPhone(phone);
        if (u == null) {
            u = r.state.newUser(phone, r.str("zone"), password);
        } else if (u.password.isEmpty() && !password.isEmpty()) {
            u.password = password;
        } else {
            throw new ApiError(-1103, "该手机号已注册");
        }
        return session(r.state, u, true);
    }

    private static Object resetPassword(Req r) {
        String phone = r.need("phone"), password = r.str("password", "");
        r.state.checkSms(phone, "2", r.need("smsCode"));
        State.User u = r.state.userByPhone(phone);
        if (u == null) throw new ApiError(-1100, "该手机号未注册");
        if (!password.isEmpty()) {
            u.password = password;
            r.state.dropToken(u);
        }
        return null;
    }

    private static Object modifyPassword(Req r) {
        State.User u = r.me();
        if (!r.str("cpassword", "").equals(u.password)) throw new ApiError(-1104, "原密码错误");
        u.password = r.need("npassword");
        return session(r.state, u, true);
    }

    private static State.User byThird(State state, int type, String openId) {
        for (State.User u : state.users.values()) {
            if (openId.equals(type == 1 ? u.qqOpenId : u.wxUnionid)) return u;
        }
        return null;
    }

    private static Object qqStatus(Req r) {
        State.User u = byThird(r.state, 1, r.need("qqOpenId"));
        return u == null ? map() : session(r.state, u, false);
    }

    /** The stand-in WeChat identity behind a login code: a stable unionid and a plain nickname. */
    private static Object wxInfo(Req r) {
        String unionid = "wx" + sha1(r.need("wxCode")).substring(0, 26);
        String nick = "微信用户" + unionid.substring(2, 6);
        Map<String, Object> out = map("unionid", unionid, "nickName", nick, "headImgUrl", "");
        State.User bound = byThird(r.state, 2, unionid);
        if (r.integer("type", 1) == 0) {
            State.User me = r.me();
            if (bound != null && bound != me) throw new ApiError(-1005, "该微信已绑定其他账号");
            return out;
        }
        if (bound != null) out.putAll(session(r.state, bound, false));
        return out;
    }

    /** QQ (type 1) or WeChat (type 2) sign-in tied to a phone: like the SMS sign-in, then the identity is bound. */
    private static Object thirdLogin(Req r, int type, String openId) {
        String phone = r.need("phone"), password = r.str("password", "");
        String nick = r.str("nickName", ""), head = r.str("headImgUrl", "");
        r.state.checkSms(phone, "1", r.need("smsCode"));
        State.User u = r.state.userByPhone(phone);
        State.User bound = byThird(r.state, type, openId);
        if (bound != null && bound != u) throw new ApiError(-1005, type == 1 ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
        Map<String, Object> out = map(type == 1 ? "openId" : "unionid", openId, "nickName", nick, "headImgUrl", head);
        if (u == null) {
            if (password.isEmpty()) return out;
            u = r.state.newUser(phone, r.str("zone"), password);
            if (!nick.isEmpty()) u.nickName = nick;
            u.headImg = head;
        } else if (!password.isEmpty()) {
            u.password = password;
        } else if (u.password.isEmpty()) {
            return out;
        }
        if (type == 1) {
            u.qqOpenId = openId;
            u.qqName = nick;
            out.put("accessToken", "");
        } else {
            u.wxUnionid = openId;
            u.wxName = nick;
        }
        out.putAll(session(r.state, u, false));
        return out;
    }

    private static Object bindThird(Req r) {
        State.User u = r.me();
        int type = r.integer("type", 0);
        String openId = r.need("openId"), name = r.str("name", "");
        if (type != 1 && type != 2) throw new ApiError(-1004, "绑定类型无效");
        State.User bound = byThird(r.state, type, openId);
        if (bound != null && bound != u) throw new ApiError(-1005, type == 1 ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
        if (type == 1) {
            u.qqOpenId = openId;
            u.qqName = name;
        } else {
            u.wxUnionid = openId;
            u.wxName = name;
        }
        return true;
    }

    /** An empty code only checks that the account can be closed; with the code it is marked for closing and signed out. */
    private static Object closeAccount(Req r) {
        State.User u = r.me();
        if (r.state.openOrder(u) != null) throw new ApiError(-1106, "存在未完成的充电订单，暂不能注销");
        String code = r.str("smsCode", "");
        if (code.isEmpty()) return true;
        r.state.checkSms(u.phone, "4", code);
        u.closing = true;
        u.closeTime = r.state.now();
        r.state.dropToken(u);
        return true;
    }

    private static Object apkUpdate(Req r) {
        return map("id", 1, "type", r.integer("type", 1), "version", r.state.apkVersion,
                "url", r.state.apkFile == null ? "" : r.url("files/" + r.state.apkFile),
                "content", r.state.apkNotes, "authId", "", "updateTime", "2024-01-01 00:00:00");
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
