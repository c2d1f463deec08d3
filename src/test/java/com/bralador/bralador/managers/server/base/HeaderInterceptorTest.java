/*
 * Puts HeaderInterceptor on a plain OkHttpClient in front of MockWebServer and inspects the
 * recorded request. The device headers come from an ApplicationManager whose methods return fixed
 * values, and the token comes from a lambda reading storedJwt. Each test therefore sets that field
 * before sending.
 */
package com.bralador.bralador.managers.server.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ApplicationManager;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's header interceptor on a loopback server: what a request carries once it leaves. */
public class HeaderInterceptorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the token lambda on each request rather than captured at setUp, so a test's
     * assignment takes effect on its next send.
     */
    private String storedJwt;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Each value is checked against a header below; for example, version code 20008 is
        // expected as the text "20008" in x-build-version.
        ApplicationManager app = new ApplicationManager() {
            @Override public String getDeviceUniqueId() { return "device-1"; }
            @Override public int getApplicationVersionCode() { return 20008; }
            @Override public String getDeviceTimeZone() { return "Europe/Lisbon"; }
            @Override public String getPlatformVersion() { return "15"; }
            @Override public String getBuildEnvironment() { return "release"; }
        };
        // Every Logger call returns null, so logging has no effect here.
        Logger logger = (Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger.class}, (proxy, method, args) -> null);
        HeaderInterceptor interceptor = new HeaderInterceptor(app, () -> storedJwt, logger);
        client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one response per send, so the request taken is this call's; takeRequest returns null
     * after 5 s if nothing arrived, and the header reads then throw NullPointerException.
     */
    private RecordedRequest send(String path) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // The response is closed at once, since only the outgoing request is examined.
        client.newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void storedTokenGoesOutAsBearerWithTheDeviceHeaders() throws Exception {
        storedJwt = "jwt-abc";
        RecordedRequest request = send("/api/user/me");
        assertEquals("Bearer jwt-abc", request.getHeader("Authorization"));
        assertEquals("Android", request.getHeader("x-platform"));
        assertEquals("20008", request.getHeader("x-build-version"));
        assertEquals("device-1", request.getHeader("x-device-id"));
        assertEquals("release", request.getHeader("x-build-env"));
        assertEquals("Europe/Lisbon", request.getHeader("x-device-timezone"));
    }

    @Test
    public void noStoredTokenMeansNoAuthorizationHeader() throws Exception {
        storedJwt = null;
        assertNull(send("/api/user/me").getHeader("Authorization"));
    }

    @Test
    public void authenticateCallsGoOutWithoutTheToken() throws Exception {
        storedJwt = "jwt-abc";
        // The token is set, so its absence here comes from the path alone.
        RecordedRequest request = send("/api/auth/authenticate");
        assertNull(request.getHeader("Authorization"));
        assertEquals("device-1", request.getHeader("x-device-id"));
    }
}
