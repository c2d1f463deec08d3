package com.bralador.bralador.config;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The manifest's Application as Robolectric runs it for every test (robolectric.properties): a
 * device starts it once per process, Robolectric once per test in the same process, so the
 * container it starts is stopped after each test and the next test's Application can start its own.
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
    }
}
