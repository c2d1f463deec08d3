package com.bralador.bralador.config;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The manifest's Application as Robolectric runs it for every test (robolectric.properties): a
 * device starts it once per process, Robolectric once per test in the same process, so the
 * container it starts is stopped after each test and the next test's Application can start its own.
 * The process-wide event buses go with it: their subscribers (the analytics managers) belong to
 * the stopped container, and a new process would start with fresh ones.
 */
public class TestBraladorApplication extends BraladorApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
        events.EventBus.instance = null;
        try {
            Field instance = com.bralador.bralador.core.event.EventBus.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
