/*
 * Robolectric tests for the DH SDK wiring. They cover application lifecycle calls reaching the
 * channel plugin's log, GET and POST through DHHttpUtils against a local HttpServer, failure with
 * no network, query-string encoding, and the HttpParam builder. Each test gets a fresh loopback
 * server that is started before the test and stopped after it. Its handler records each request as
 * one line, and the shared callback records outcomes in answers.
 */
package com.gartaro.flash.game;

import static com.gartaro.flash.game.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHHttpUtils;
import com.dh.framework.utils.HttpParam;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DhSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each line reads "METHOD query body channel_id=X device_model=Y", which the assertions match
     * by prefix and substring.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private HttpServer server;
    private String url;

    /**
     * Success records the body and failure records only the error number, giving answers such as
     * "[success ok]" or "[failure -1]".
     */
    private final DHHttpCallBack<String> callback = new DHHttpCallBack<String>() {
        @Override
        public void onSuccess(String body) {
            answers.add("success " + body);
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            answers.add("failure " + errorNo);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            // The line is recorded before the response is sent, so once a callback lands in
            // answers its request is already listed.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " channel_id="
                    + exchange.getRequestHeaders().getFirst("channel_id") + " device_model="
                    + exchange.getRequestHeaders().getFirst("device_model"));
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count, so the client reads the body "ok" in
            // full.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a fresh map with channel 1001, which the GET check expects in both the query and the
     * channel_id header.
     */
    private static ConcurrentHashMap<String, String> params() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("channel", "1001");
        return params;
    }

    @Test
    public void appLifecycleReachesChannelPlugin() {
        // Lifecycle calls are made directly on the application. The checks then read only messages
        // logged under the DHUnion tag.
        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DHUnion")) {
            messages.add(item.msg);
        }
        assertTrue(messages.toString(), messages.contains("local channel: attachProxyBaseContext")
                && messages.contains("local channel: onProxyCreate") && messages.contains("local channel: onProxyLowMemory")
                && messages.contains("local channel: onProxyTrimMemory(" + ComponentCallbacks2.TRIM_MEMORY_BACKGROUND + ")"));
        // Only the platform slot has meta-data, so only one plugin is looked up.
        assertEquals(1, messages.stream().filter(m -> m.startsWith("initProxyApplication:")).count());
    }

    @Test
    public void getAndPostReachServerWithVersionAndHeaders() throws Exception {
        DHHttpUtils.get(app, url, params(), callback);
        // Callbacks arrive asynchronously. Each request is awaited before the next starts, so
        // requests and answers stay in the same order.
        waitFor(() -> answers.size() == 1);
        DHHttpUtils.post(app, url, params(), callback);
        waitFor(() -> answers.size() == 2);
        assertEquals("[success ok, success ok]", answers.toString());
        // The GET query must carry both params and dhunion_version. The device_model header must
        // be present, but its value is not checked.
        assertTrue(requests.get(0), requests.get(0).startsWith("GET ") && requests.get(0).contains("dhunion_version=2.64")
                && requests.get(0).contains("channel=1001") && requests.get(0).contains("channel_id=1001 device_model="));
        // POST sends no query, so the raw query prints as null. The version must therefore travel
        // in the body.
        assertTrue(requests.get(1), requests.get(1).startsWith("POST null ") && requests.get(1).contains("dhunion_version=2.64")
                && requests.get(1).contains("channel_id=1001"));
        // With null params, only the version is in the query and channel_id is empty, which shows
        // as a space directly after "=".
        DHHttpUtils.get(app, url, null, callback);
        waitFor(() -> answers.size() == 3);
        assertTrue(requests.get(2), requests.get(2).startsWith("GET dhunion_version=2.64 ") && requests.get(2).contains("channel_id= "));
    }

    @Test
    public void noNetworkFailsWithMinusOneAndSendsNothing() {
        // With no active network, post returns null and the callback gets -1 before the assertions
        // run, with no waiting. The server records nothing.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(DHHttpUtils.post(app, url, params(), callback));
        assertEquals("[failure -1]", answers.toString());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void urlWithQueryStringEncodesParams() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("name", "a b&c");
        // Form encoding turns the space into + and & into %26, so the value cannot split into
        // extra parameters.
        assertEquals("http://h/p?name=a+b%26c", DHHttpUtils.getUrlWithQueryString("http://h/p", params));
    }

    @Test
    public void httpParamBuildsOneMapAtATime() {
        ConcurrentHashMap<String, Object> map = HttpParam.Builder().put("id", 7).put("name", "x").put("vip", true).builder();
        assertEquals(7, map.get("id"));
        assertEquals(3, map.size());
        // Builder returns the same map each time and clears it first, which is why its size drops
        // from 3 to 1. An earlier result must be used before the next build.
        assertSame(map, HttpParam.Builder().put("k", 1L).builder());
        assertEquals(1, map.size());
    }
}
