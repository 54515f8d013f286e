/*
 * Checks how the SDK's user calls report failures. Each test starts a local HttpServer that gives
 * one fixed status and body to every request, writes its address into the app's API URL setting,
 * makes a call and reads the code and message from the Host.Answer. The calls counter, raised by
 * the server's handler, tells an error made on the device apart from one made from a reply.
 */
package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.view.LoginActivity;
import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The rules the sign-in rests on: how the SDK's requests (AbstractRequest, BaseRequest) turn what a server answers
 * into the error a screen shows, and the SDK's own check of empty parameters. The app's API address points at a
 * server on this machine that answers every call one fixed way.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkErrorTest {
    /**
     * Stays null when a test fails before answering() has created a server, which is why stop()
     * checks it.
     */
    private HttpServer http;
    /**
     * An AtomicInteger because the handler runs on the server's own thread while the test reads
     * the count.
     */
    private final AtomicInteger calls = new AtomicInteger();

    @After
    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    @Test
    public void anHttpErrorIsAServerError() {
        // A 500 with an HTML body gives code -1003 and a fixed English text, nothing taken from
        // the body.
        answering(500, "text/html", "<html>Internal Server Error</html>");
        Host.Answer login = login("13920000001");
        assertEquals(-1003, login.error.getCode());
        assertEquals("server error", login.error.getMessage());
    }

    @Test
    public void anAnswerThatIsNotJsonIsAParseError() {
        // Status 200 with a body that is not JSON: the failure comes from parsing (-10000), not
        // from the HTTP status.
        answering(200, "text/html", "<html>maintenance</html>");
        Host.Answer login = login("13920000001");
        assertEquals(-10000, login.error.getCode());
        assertEquals("数据解析失败", login.error.getMessage());
    }

    @Test
    public void aRetOtherThan100GivesTheServersMessage() {
        // Valid JSON whose ret is not 100: ret becomes the error code and msg the message,
        // unchanged.
        answering(200, "application/json", "{\"ret\":-1101,\"msg\":\"手机号或密码错误\",\"data\":null}");
        Host.Answer login = login("13920000001");
        assertEquals(-1101, login.error.getCode());
        assertEquals("手机号或密码错误", login.error.getMessage());
    }

    @Test
    public void aRejectedTokenSignsOutToTheLoginScreen() {
        // Signs in before answering() runs, so the sign-in cannot reach this test's server, which
        // does not exist yet.
        Host.signedIn("13920000002", "secret123");
        assertFalse(GarteVexNetSDK.isNeedLogin());
        // With -109 the failed call also marks the app as needing login and starts LoginActivity
        // with FLAG_ACTIVITY_CLEAR_TASK, as the asserts below check.
        answering(200, "application/json", "{\"ret\":-109,\"msg\":\"用户身份验证不正确\",\"data\":null}");
        Host.Answer logout = new Host.Answer();
        GarteVexNetSDK.getUserManager().userLogout(logout);
        Host.until(() -> logout.done);
        assertEquals(-109, logout.error.getCode());
        assertTrue(GarteVexNetSDK.isNeedLogin());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anEmptyParameterFailsOnTheDeviceAndSendsNothing() {
        // The server would answer success, so any failure here comes from the SDK's own check of
        // the empty password.
        answering(200, "application/json", "{\"ret\":100,\"msg\":\"ok\",\"data\":null}");
        Host.Answer login = new Host.Answer();
        GarteVexNetSDK.getUserManager().userLogin("13920000001", "", "+86", login);
        // done is already true without waiting, so the check runs inside userLogin itself.
        assertTrue("answered at once", login.done);
        assertEquals(-1004, login.error.getCode());
        assertEquals("request parameter error", login.error.getMessage());
        // Leaves a second for a request to arrive had one been sent, then proves none did.
        Host.wait(1000);
        assertEquals(0, calls.get());
    }

    /** Points the app's API address setting at a server that answers every call with this status and body. */
    private void answering(int status, String type, String body) {
        try {
            // Port 0 lets the system pick a free port, read back below with
            // getAddress().getPort().
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        http.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            // The length is counted in UTF-8 bytes, not chars, so the Chinese message bodies get a
            // correct Content-Length.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        // commit() writes synchronously, so the new URL is stored before configureHost() runs on
        // the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE).edit()
                .putString("ql_sdk_api_url", "http://127.0.0.1:" + http.getAddress().getPort()).commit();
        GarteVexApplication.configureHost();
    }

    private Host.Answer login(String phone) {
        Host.Answer login = new Host.Answer();
        GarteVexNetSDK.getUserManager().userLogin(phone, "secret123", "+86", login);
        Host.until(() -> login.done);
        // Exactly one request must have reached the server: the SDK neither answered on its own
        // nor repeated the call.
        assertEquals(1, calls.get());
        return login;
    }
}
