package com.bralador.bralador.config;

import android.os.Looper;

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;

import com.bralador.bralador.sockets.BraladorPusherAuthorizer;
import com.bralador.bralador.sockets.PusherManager;
import com.bralador.bralador.sockets.PusherManagerImpl;
import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionState;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * The manifest's Application as Robolectric runs it for every test (robolectric.properties): a
 * device starts it once per process, Robolectric once per test in the same process, so the
 * container it starts is stopped after each test and the next test's Application can start its own.
 * The process-wide state goes with it, as a new process would start without it (see
 * {@link #dropProcessWideState()}).
 */
public class TestBraladorApplication extends BraladorApplication implements TestLifecycleApplication {

    private static final String EVENTS_PACKAGE = "com/bralador/bralador/managers/analytics/base/v2";

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        disconnectRealtime();
        GlobalContext.INSTANCE.stopKoin();
        dropProcessWideState();
    }

    /**
     * Disconnects the stopped test's realtime client, as its process would end. All the Pusher
     * clients of a JVM run their events under one lock, and a client's channel authorization waits
     * for its main thread (WCall posts each answer there): a client left connected reconnects to the
     * next test's realtime service and waits there for ever, holding every later client's events.
     * The main thread runs until the client has begun to disconnect (an authorization under way ends first);
     * an authorization still waiting after 2 s (its answer went with the stopped test) is interrupted, as the
     * process's end would stop it, and fails as a refused one does.
     */
    public static void disconnectRealtime() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        Pusher pusher;
        try {
            // Pusher is a factory: the app's connected client is the one its PusherManager single holds.
            PusherManager manager = koin == null ? null : koin.get(JvmClassMappingKt.getKotlinClass(PusherManager.class), null, null);
            Field client = PusherManagerImpl.class.getDeclaredField("pusher");
            client.setAccessible(true);
            pusher = (Pusher) client.get(manager);
        } catch (RuntimeException | ReflectiveOperationException noClient) {
            return;
        }
        if (pusher.getConnection().getState() == ConnectionState.DISCONNECTED) return;
        pusher.disconnect();
        long end = System.currentTimeMillis() + 10_000;
        long interruptAt = System.currentTimeMillis() + 2_000;
        // The disconnection waits behind the client's earlier events; once begun, the client reconnects no more.
        while (pusher.getConnection().getState() != ConnectionState.DISCONNECTING
                && pusher.getConnection().getState() != ConnectionState.DISCONNECTED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > interruptAt) interruptAuthorizations();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void interruptAuthorizations() {
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(BraladorPusherAuthorizer.class.getName())) {
                    thread.interrupt();
                    return;
                }
            }
        });
    }

    /**
     * The two event buses (their subscribers, the analytics managers, belong to the stopped
     * container), and the analytics events that are Kotlin objects: the analytics manager merges its
     * super properties (user id, role, ...) into the event it sends, so an object event keeps the
     * signed-in user's properties for the rest of the process. Each gets back the parameters its own
     * constructor gives.
     */
    public static void dropProcessWideState() {
        events.EventBus.instance = null;
        try {
            Field instance = com.bralador.bralador.core.event.EventBus.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            ClassLoader loader = AnalyticsEventType.class.getClassLoader();
            URL events = loader.getResource(EVENTS_PACKAGE);
            if (events != null && "file".equals(events.getProtocol())) {
                restoreObjectEvents(new File(events.toURI()), EVENTS_PACKAGE.replace('/', '.'), loader);
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void restoreObjectEvents(File dir, String pkg, ClassLoader loader) throws ReflectiveOperationException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                restoreObjectEvents(file, pkg + "." + name, loader);
            } else if (name.endsWith(".class")) {
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
                if (!AnalyticsEventType.class.isAssignableFrom(type)) continue;
                Field object;
                try {
                    object = type.getDeclaredField("INSTANCE");
                } catch (NoSuchFieldException notAnObject) {
                    continue;
                }
                if (!Modifier.isStatic(object.getModifiers())) continue;
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                AnalyticsEventType fresh = (AnalyticsEventType) constructor.newInstance();
                ((AnalyticsEventType) object.get(null)).setParameters(fresh.getParameters());
            }
        }
    }
}
