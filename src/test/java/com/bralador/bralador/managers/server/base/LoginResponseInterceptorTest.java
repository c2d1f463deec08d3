/*
 * Wraps LoginResponseInterceptor around a plain OkHttpClient and queues responses on MockWebServer
 * to count requests and read their Authorization headers. The Authenticator is a proxy whose
 * isLoggedIn returns the loggedIn field. The token comes from a PreferencesManager over
 * Robolectric's shared preferences, written through onAuthTokenUpdated and cleared with
 * onLoggedOut. No header interceptor is installed, so the first try goes out without
 * Authorization, and any bearer value seen belongs to the retry.
 */
package com.bralador.bralador.managers.server.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl;
import com.bralador.bralador.managers.PreferencesManager;
import com.bralador.bralador.managers.interfaces.Authenticator;
import com.bralador.bralador.sharedprefers.SharedPrefsUtils;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 401 rule on a loopback server, with the JWT read from the app's preference store: a 401
 * while logged in is sent once more with the stored token; logged out, the 401 comes back as is.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginResponseInterceptorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the proxy on every isLoggedIn call, so each test sets it before call().
     */
    private boolean loggedIn;
    private PreferencesManager store;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        Logger logger = (Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger.class}, (proxy, method, args) -> null);
        Authenticator authenticator = (Authenticator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Authenticator.class},
                (proxy, method, args) -> method.getName().equals("isLoggedIn") ? loggedIn : null);
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric supplies the Context and the shared preferences behind this store, so the
        // retry reads the token the way the app would persist it.
        store = new PreferencesManager(new SharedPreferencesFactoryImpl(), context,
                new SharedPrefsUtils(context, logger), logger);
        LoginResponseInterceptor interceptor =
                new LoginResponseInterceptor(LazyKt.lazyOf(authenticator), store, logger);
        client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private int call() throws Exception {
        // try-with-resources closes the response; only the final status code is returned, after
        // any retry.
        try (Response response = client.newCall(new Request.Builder().url(server.url("/api/user/me")).build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void loggedInRetriesA401OnceWithTheStoredToken() throws Exception {
        loggedIn = true;
        store.onAuthTokenUpdated("jwt-stored");
        // Queued responses are served in order: the 401 answers the first try and the 200 answers
        // the retry.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{}"));

        assertEquals(200, call());
        // The first try carries no token; the second carries the stored one.
        assertNull(server.takeRequest(5, TimeUnit.SECONDS).getHeader("Authorization"));
        assertEquals("Bearer jwt-stored", server.takeRequest(5, TimeUnit.SECONDS).getHeader("Authorization"));
    }

    @Test
    public void aSecond401IsReturnedWithoutAThirdTry() throws Exception {
        loggedIn = true;
        store.onAuthTokenUpdated("jwt-stored");
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(401));
        // The third response stays queued; a third try would have received it and returned 200.
        server.enqueue(new MockResponse().setBody("{}"));

        assertEquals(401, call());
        // Two requests: the original and a single retry.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void loggedOutA401IsNotRetried() throws Exception {
        loggedIn = false;
        store.onAuthTokenUpdated("jwt-stored");
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{}"));

        assertEquals(401, call());
        // Only the original request went out.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void afterLogoutTheStoreHoldsNoTokenSoTheRetryGoesOutUnchanged() throws Exception {
        loggedIn = true;
        store.onAuthTokenUpdated("jwt-stored");
        // Clears the stored token while loggedIn stays true.
        store.onLoggedOut();
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{}"));

        // The retry still happens and receives the 200.
        assertEquals(200, call());
        // Discards the first recorded request, leaving the retry to be taken next.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertNull(server.takeRequest(5, TimeUnit.SECONDS).getHeader("Authorization"));
    }
}
