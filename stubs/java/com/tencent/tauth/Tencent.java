/*
 * Stand-in for the QQ Connect SDK's Tencent, with QQ itself played by the stand-in (no QQ app or
 * graph.qq.com here; nothing leaves the machine). Sign-in (login) answers the listener's
 * onComplete on the main thread with a plain identity: the openid set with setSignInIdentity
 * (default "STANDINQQOPENID0000000000000001"), an access token derived from it and the app id,
 * and the usual expiry fields.
 * request(url, method), the graph request, answers get_user_info for a token this stand-in
 * issued with that identity's nickname; a wrong token gets QQ's "token check failed" answer
 * (ret 100016); other graph paths get HTTP 404.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;
import com.tencent.open.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {

    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private static volatile String signInOpenId = "STANDINQQOPENID0000000000000001";
    private static volatile String signInNickname = "QQ用户";

    /** The session (obfuscated name kept: the app reads a.isSessionValid()). */
    public final QQAuth a = new QQAuth();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Which QQ user signs in from now on. */
    public static void setSignInIdentity(String openId, String nickname) {
        signInOpenId = openId;
        signInNickname = nickname;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = signInOpenId;
        final String token = token(appId, openId);
        final long expiresAt = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", 0);
                    result.put("openid", openId);
                    result.put("access_token", token);
                    result.put("pay_token", token(token, openId));
                    result.put("expires_in", EXPIRES_IN_SECONDS);
                    result.put("pf", "");
                    result.put("pfkey", "");
                    result.put("msg", "");
                    result.put("login_cost", 0);
                    result.put("query_authority_cost", 0);
                    result.put("authority_cost", 0);
                    result.put("expires_time", expiresAt);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                    return;
                }
                a.setSession(openId, token, expiresAt);
                listener.onComplete(result);
            }
        });
        return 0;
    }

    /** The graph request (the plain SDK's request / HttpUtils.request). */
    public JSONObject request(String url, String method) throws IOException, JSONException,
            HttpUtils.NetworkUnavailableException, HttpUtils.HttpStatusException {
        Uri uri = Uri.parse(url);
        if (uri.getPath() == null || !uri.getPath().endsWith("/user/get_user_info")) {
            throw new HttpUtils.HttpStatusException("http status code error:404");
        }
        String openId = uri.getQueryParameter("openid");
        String consumerKey = uri.getQueryParameter("oauth_consumer_key");
        JSONObject info = new JSONObject();
        if (openId == null || !openId.equals(signInOpenId)
                || !token(consumerKey, openId).equals(uri.getQueryParameter("access_token"))) {
            info.put("ret", 100016);
            info.put("msg", "access token check failed");
            return info;
        }
        info.put("ret", 0);
        info.put("msg", "");
        info.put("is_lost", 0);
        info.put("nickname", signInNickname);
        info.put("gender", "");
        info.put("province", "");
        info.put("city", "");
        info.put("year", "");
        info.put("figureurl", "");
        info.put("figureurl_1", "");
        info.put("figureurl_2", "");
        info.put("figureurl_qq_1", "");
        info.put("figureurl_qq_2", "");
        info.put("is_yellow_vip", "0");
        info.put("vip", "0");
        info.put("yellow_vip_level", "0");
        info.put("level", "0");
        info.put("is_yellow_year_vip", "0");
        return info;
    }

    /** Sign-in answers go straight to the listener here, so no activity result is waiting. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static String token(String key, String openId) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest((key + ":" + openId).getBytes(Charset.forName("UTF-8")));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString((key + openId).hashCode());
        }
    }
}
