package com.bralador.bralador.config;

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;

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
        GlobalContext.INSTANCE.stopKoin();
        dropProcessWideState();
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
