/*
 * Builds Retrofit on MockWebServer with Gson and the app's WCallAdapterFactory, which gets a
 * ThreadManagerImpl and a logger that ignores every call. MeService declares me() as returning
 * WCall so that calls go through that adapter. Each test enqueues a call and records the
 * callback's thread in an AtomicReference. awaitMain then polls, idling Robolectric's main looper
 * so callbacks posted there can run, before the thread is compared with the main looper's.
 */
package com.bralador.bralador.managers.server.base.calladapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.ThreadManagerImpl;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** A service method typed WCall goes through the app's adapter: callbacks arrive on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class WCallAdapterFactoryTest {

    /**
     * Declaring WCall as the return type is what leads Retrofit to use the app's adapter for this
     * method.
     */
    interface MeService {
        /**
         * A leading slash makes the path absolute from the host; with a base URL of "/" the result
         * is the same.
         */
        @GET("/api/user/me")
        WCall<Map<String, Object>> me();
    }

    private final MockWebServer server = new MockWebServer();
    private MeService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        Logger logger = (Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger.class}, (proxy, method, args) -> null);
        service = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new WCallAdapterFactory(
                        new ThreadManagerImpl(ApplicationProvider.getApplicationContext()), logger))
                .build()
                .create(MeService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitMain(AtomicReference<?> ref) throws InterruptedException {
        // Up to 500 passes of 10 ms, about 5 s; the loop returns early once the reference is set,
        // and on time-out leaves it null for the assertion to fail.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            // Idling runs messages posted to the main looper; under Robolectric's paused looper a
            // callback posted there would otherwise not run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void enqueueDeliversTheBodyOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":\"u1\"}"));
        AtomicReference<Thread> thread = new AtomicReference<>();
        AtomicReference<Object> id = new AtomicReference<>();

        service.me().enqueue(new Callback<Map<String, Object>>() {
            @Override public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                // Gson reads the JSON object into the Map, so "id" maps to the string u1.
                id.set(response.body().get("id"));
                // The thread is set last, so by the time awaitMain sees it the id is already
                // stored.
                thread.set(Thread.currentThread());
            }
            @Override public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                // onFailure also sets the thread so the wait ends; the id check then fails.
                thread.set(Thread.currentThread());
            }
        });
        awaitMain(thread);

        // assertSame compares thread identity, not equality.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals("u1", id.get());
    }

    @Test
    public void aFailedCallReachesOnFailureOnTheMainThread() throws Exception {
        // With the server shut down before the call, the connection fails and the failure path
        // runs.
        server.shutdown();
        AtomicReference<Thread> thread = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        service.me().enqueue(new Callback<Map<String, Object>>() {
            @Override public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                thread.set(Thread.currentThread());
            }
            @Override public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                error.set(t);
                // The error is stored before the thread, so awaitMain's exit means the error is
                // already visible.
                thread.set(Thread.currentThread());
            }
        });
        awaitMain(thread);

        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertTrue(error.get() != null);
    }
}
