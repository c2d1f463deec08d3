/*
 * LogFacade implementation whose every method does nothing. EventBus uses it as its default
 * logger, so the debug calls in register, unregister and post produce no output and need no null
 * checks until a different logger is assigned to the bus's public field.
 */
package events;

import android.os.Bundle;

import logging.LogFacade;

public final class NoOpLogger implements LogFacade {
    @Override
    public final void logBundle(Bundle b, String context) {

    }

    @Override
    public final void logMessage(String message) {

    }

    @Override
    public final void logThrowable(Throwable throwable) {

    }

    @Override
    public final void warn(String tag, String message, Throwable... throwables) {

    }

    @Override
    public final void error(String tag, String message, Throwable... throwables) {

    }

    @Override
    public final void debug(String tag, String message, Throwable... throwables) {

    }

    @Override
    public final void info(String tag, String message, Throwable... throwables) {

    }
}
